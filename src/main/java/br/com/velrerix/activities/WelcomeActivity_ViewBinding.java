/*
 * Connects WelcomeActivity to its inflated layout. The constructor finds the required search view
 * and sends its debounced clicks to onPressedSearch, and unbind undoes that exactly once.
 */
package br.com.velrerix.activities;

import android.view.View;

import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding extends BaseOldActivity_ViewBinding {
	private WelcomeActivity target;

	private View viewSearch;

	public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
		super(target, source);

		this.target = target;

		View view;
		// Throws if the layout lacks this id, and the description names the bound method in the
		// error.
		view = Utils.findRequiredView(source, R.id.welcome_view_search, "method 'onPressedSearch'");
		viewSearch = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPressedSearch();
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind finds target already null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;

		viewSearch.setOnClickListener(null);
		viewSearch = null;

		// Clears this class's references before the superclass releases its own bindings.
		super.unbind();
	}
}

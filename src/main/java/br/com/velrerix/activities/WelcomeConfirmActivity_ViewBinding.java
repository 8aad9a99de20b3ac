/*
 * Wires WelcomeConfirmActivity to its layout. The constructor looks up four required views into
 * the activity's fields, then attaches debounced click listeners that call onPressedConfirm,
 * onPressedNotConfirm and onPressedBack. It keeps each clickable view so that unbind can detach
 * its listener. unbind nulls the activity fields and the listeners, then defers to the superclass,
 * and it may run only once.
 */
package br.com.velrerix.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeConfirmActivity_ViewBinding extends BaseOldActivity_ViewBinding {
	private WelcomeConfirmActivity target;

	private View viewConfirm;

	private View viewNotConfirm;

	private View viewBack;

	public WelcomeConfirmActivity_ViewBinding(final WelcomeConfirmActivity target, View source) {
		super(target, source);

		this.target = target;

		// One local holds each clickable view in turn while its listener is set and it is stored
		// in its own field.
		View view;
		// Throws if the id is missing or the view is not of the given type; the quoted text names
		// the field in that error.
		target.mViewImageLogoContainer = Utils.findRequiredViewAsType(source, R.id.welcome_confirm_container_logo, "field 'mViewImageLogoContainer'", FrameLayout.class);
		target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.welcome_confirm_img_logo, "field 'mImgLogo'", ImageView.class);
		target.mTxtName = Utils.findRequiredViewAsType(source, R.id.welcome_confirm_txt_name, "field 'mTxtName'", TextView.class);
		target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.welcome_confirm_txt_address, "field 'mTxtAddress'", TextView.class);
		view = Utils.findRequiredView(source, R.id.welcome_confirm_btn_confirm, "method 'onPressedConfirm'");
		viewConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPressedConfirm();
			}
		});
		view = Utils.findRequiredView(source, R.id.welcome_confirm_txt_not_confirm, "method 'onPressedNotConfirm'");
		viewNotConfirm = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPressedNotConfirm();
			}
		});
		view = Utils.findRequiredView(source, R.id.welcome_confirm_img_back, "method 'onPressedBack'");
		viewBack = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPressedBack();
			}
		});
	}

	@Override
	public void unbind() {
		// Copied to a local so the activity's fields can still be nulled after this.target is
		// cleared.
		WelcomeConfirmActivity target = this.target;
		// A second unbind throws here, before anything else is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewImageLogoContainer = null;
		target.mImgLogo = null;
		target.mTxtName = null;
		target.mTxtAddress = null;

		viewConfirm.setOnClickListener(null);
		viewConfirm = null;
		viewNotConfirm.setOnClickListener(null);
		viewNotConfirm = null;
		viewBack.setOnClickListener(null);
		viewBack = null;

		super.unbind();
	}
}

/*
 * Base activity that sets the subclass's layout, binds its views with ButterKnife and sets the
 * title when one is given. onDestroy unbinds before the activity is torn down.
 */
package br.com.velrerix.presentation.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseOldActivity extends AppCompatActivity {
	private Unbinder unbinder;

	protected abstract int getLayoutId();

	protected abstract String getTitleText();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		// Binding has to follow setContentView, because it looks views up in the layout just set.
		unbinder = ButterKnife.bind(this);

		if (getTitleText() != null) {
			setTitle(getTitleText());
		}
	}

	@Override
	protected void onDestroy() {
		unbinder.unbind();
		super.onDestroy();
	}
}

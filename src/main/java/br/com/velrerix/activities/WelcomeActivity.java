/*
 * Entry screen for visitors who have neither a user nor a chosen group. Its search view leads on
 * to WelcomeSearchActivity.
 */
package br.com.velrerix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;

import butterknife.OnClick;

public class WelcomeActivity extends BaseOldActivity {
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, WelcomeActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected String getTitleText() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}

	/**
	 * No ids are listed here, because WelcomeActivity_ViewBinding attaches this handler to
	 * welcome_view_search with a debounced listener.
	 */
	@OnClick
	protected void onPressedSearch() {
		WelcomeSearchActivity.start(this);
	}
}

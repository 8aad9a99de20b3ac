/*
 * Splash base that calls navigateNext() right after super.onCreate, with no layout; subclasses
 * choose the next screen and call finishSplash() to close this one.
 */
package br.com.velrerix.presentation.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {
	protected abstract void navigateNext();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navigateNext();
	}

	protected void finishSplash() {
		finish();
	}
}

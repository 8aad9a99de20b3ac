/*
 * Shows the inherited personal data screen, but hides the group field every time the screen
 * starts.
 */
package br.com.velrerix.activities;

import android.view.View;

import br.com.velrerix.presentation.user.profile.PersonalDataActivity;

public class CustomPersonalDataActivity extends PersonalDataActivity {
	@Override
	protected void onStart() {
		super.onStart();

		mEdtYourGroup.setVisibility(View.GONE);
	}
}

/*
 * Decides where the splash screen leads once it is done, using the stored user and chosen group
 * id. It opens either the welcome flow or the home starter.
 */
package br.com.velrerix.activities;

import br.com.velrerix.preferences.AppPreferences;
import br.com.velrerix.preferences.StringUtils;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.presentation.base.activity.BaseSplashActivity;
import br.com.velrerix.presentation.home.starter.HomeStarterActivity;

public class SplashActivity extends BaseSplashActivity {
	@Override
	protected void navigateNext() {
		BasicUserPerson user = AppPreferences.getInstance().getUser();
		String chosenGroup = AppPreferences.getInstance().getString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID);

		// Without a user and without a chosen group, let the visitor pick a church first
		if (user == null && !StringUtils.isNotEmpty(chosenGroup)) {
			WelcomeActivity.start(this);
			finish();
		} else {
			HomeStarterActivity.start(this);
			finishSplash();
		}
	}
}

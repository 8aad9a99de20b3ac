/*
 * Reuses the tertiary group search screen, supplying its own click listener so that picking a
 * group opens WelcomeConfirmActivity for that group.
 */
package br.com.velrerix.activities;

import android.app.Activity;
import android.content.Intent;

import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupActivity;
import br.com.velrerix.presentation.tertiarygroup.ChooseYourGroupAdapter;

import org.jetbrains.annotations.NotNull;

public class WelcomeSearchActivity extends ChooseTertiaryGroupActivity {
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, WelcomeSearchActivity.class);
		activity.startActivity(intent);
	}

	@NotNull
	@Override
	protected ChooseYourGroupAdapter.OnGroupClickListener createOnGroupClickListener() {
		// The base class asks for this listener, and the method reference passes each clicked
		// group to onGroupSelected.
		return this::onGroupSelected;
	}

	private void onGroupSelected(TertiaryGroup group) {
		WelcomeConfirmActivity.start(this, group);
	}
}

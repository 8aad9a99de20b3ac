/*
 * Shows the stored user's personal data. onCreate reads the user from AppPreferences once and
 * copies the name, e-mail and group name into the form fields.
 */
package br.com.velrerix.presentation.user.profile;

import android.os.Bundle;
import android.widget.EditText;

import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.preferences.AppPreferences;

public class PersonalDataActivity extends BaseOldActivity {
	protected EditText mEdtYourGroup;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal_data;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.personal_data_title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A stored user is a precondition here, since getName is called on the result right away.
		BasicUserPerson user = AppPreferences.getInstance().getUser();
		((EditText) findViewById(R.id.personal_data_edt_name)).setText(user.getName());
		((EditText) findViewById(R.id.personal_data_edt_email)).setText(user.getEmail());
		mEdtYourGroup = findViewById(R.id.personal_data_edt_your_group);
		// Without a group, the group field keeps whatever text its layout gives it.
		if (user.getTertiaryGroup() != null) {
			mEdtYourGroup.setText(user.getTertiaryGroup().getName());
		}
	}
}

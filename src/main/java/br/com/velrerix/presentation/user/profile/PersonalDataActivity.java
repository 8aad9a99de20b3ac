package br.com.velrerix.presentation.user.profile;

import android.os.Bundle;
import android.widget.EditText;

import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.preferences.AppPreferences;

public class PersonalDataActivity extends BaseOldActivity {
	protected EditText mEdtName;
	protected EditText mEdtEmail;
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

		mEdtName = findViewById(R.id.personal_data_edt_name);
		mEdtEmail = findViewById(R.id.personal_data_edt_email);
		mEdtYourGroup = findViewById(R.id.personal_data_edt_your_group);

		BasicUserPerson user = AppPreferences.getInstance().getUser();
		mEdtName.setText(user.getName());
		mEdtEmail.setText(user.getEmail());
		if (user.getTertiaryGroup() != null) {
			mEdtYourGroup.setText(user.getTertiaryGroup().getName());
		}
	}
}

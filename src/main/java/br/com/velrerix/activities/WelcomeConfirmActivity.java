/*
 * Shows a chosen tertiary group so the visitor can confirm it. The group arrives serialized under
 * EXTRA_TERTIARY_GROUP, either in the intent from start() or in saved state after recreation, and
 * onSaveInstanceState writes it back under the same key so both paths read alike. Confirming posts
 * a TertiaryGroupChangedEvent, stores the group and its id in AppPreferences, and opens the home
 * starter. Back and "not confirm" only close the screen.
 */
package br.com.velrerix.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.velrerix.preferences.AppPreferences;
import br.com.velrerix.preferences.StringUtils;
import br.com.velrerix.event.model.group.TertiaryGroupChangedEvent;
import br.com.velrerix.igrejapresbiterianaapp.R;
import br.com.velrerix.models.TertiaryGroup;
import br.com.velrerix.presentation.base.activity.BaseOldActivity;
import br.com.velrerix.presentation.base.module.GlideApp;
import br.com.velrerix.presentation.home.starter.HomeStarterActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.greenrobot.event.EventBus;

public class WelcomeConfirmActivity extends BaseOldActivity {
	@BindView(R.id.welcome_confirm_container_logo) FrameLayout mViewImageLogoContainer;
	@BindView(R.id.welcome_confirm_img_logo) ImageView mImgLogo;
	@BindView(R.id.welcome_confirm_txt_name) TextView mTxtName;
	@BindView(R.id.welcome_confirm_txt_address) TextView mTxtAddress;

	/**
	 * Set in onCreate before showGroup runs; showGroup and onPressedConfirm both dereference it,
	 * so it must not be null.
	 */
	private TertiaryGroup group;

	public static void start(Activity activity, TertiaryGroup group) {
		Intent intent = new Intent(activity, WelcomeConfirmActivity.class);
		intent.putExtra("EXTRA_TERTIARY_GROUP", group);
		activity.startActivity(intent);
	}

	@Override
	protected String getTitleText() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Saved state takes priority, so a recreated screen keeps the group it last saved instead
		// of rereading the intent.
		if (savedInstanceState != null) {
			restoreGroup(savedInstanceState);
		} else {
			restoreGroup(getIntent().getExtras());
		}

		showGroup();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome_confirm;
	}

	/**
	 * The click wiring for these handlers lives in WelcomeConfirmActivity_ViewBinding, keyed by
	 * layout ids.
	 */
	@OnClick
	protected void onPressedBack() {
		finish();
	}

	@OnClick
	protected void onPressedConfirm() {
		EventBus.getDefault().post(new TertiaryGroupChangedEvent());

		AppPreferences preferences = AppPreferences.getInstance();
		// The group object goes to a Paper book, and its id goes to shared preferences as a
		// string; SplashActivity only checks that id string for emptiness.
		preferences.setTertiaryGroup(group);
		preferences.saveString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID, String.valueOf(group.getId()));
		HomeStarterActivity.start(this);
	}

	@OnClick
	protected void onPressedNotConfirm() {
		finish();
	}

	private void restoreGroup(Bundle savedInstanceState) {
		group = (TertiaryGroup) savedInstanceState.getSerializable("EXTRA_TERTIARY_GROUP");
	}

	private void showGroup() {
		mTxtName.setText(group.getName());
		mTxtAddress.setText(group.getAddressFull());

		// With no logo URL, the whole logo container is hidden rather than left as an empty frame.
		if (StringUtils.isNotEmpty(group.getLogo())) {
			// DiskCacheStrategy.ALL lets Glide keep both the downloaded image and its resized form
			// on disk.
			GlideApp.with(this).load(group.getLogo()).diskCacheStrategy(DiskCacheStrategy.ALL).into(mImgLogo);
		} else {
			mViewImageLogoContainer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putSerializable("EXTRA_TERTIARY_GROUP", group);
	}
}

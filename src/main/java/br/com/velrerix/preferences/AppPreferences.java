/*
 * Process-wide settings store. init must run once with any Context before getInstance, which
 * throws otherwise. Plain values go to a SharedPreferences file named after the package. The user
 * and tertiary group are kept in Paper books, and the subgroup is kept as Gson JSON in
 * preferences. Each object getter loads lazily into a static cache, and the matching setter
 * refreshes that cache.
 */
package br.com.velrerix.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.velrerix.models.BasicUserPerson;
import br.com.velrerix.models.SubGroup;
import br.com.velrerix.models.TertiaryGroup;

import com.google.gson.Gson;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.util.Calendar;

import timber.log.Timber;

public final class AppPreferences {
	public static final String PREFERENCES_BUNDLE_ID = "PREFERENCES_BUNDLE_ID";
	public static final String PREFERENCES_TERTIARY_GROUP = "PREFERENCES_TERTIARY_GROUP";
	public static final String PREFERENCES_TERTIARY_GROUP_ID = "PREFERENCES_TERTIARY_GROUP_ID";
	public static final String PREFERENCES_AUTHORIZATION_KEY = "PREFERENCES_AUTHORIZATION_KEY";
	public static final String PREFERENCES_SUBGROUP = "PREFERENCES_SUBGROUP";
	public static final String PREFERENCES_SUBGROUP_LAST_TIME_CACHE = "PREFERENCES_SUBGROUP_LAST_TIME_CACHE";

	private static final String USER_BOOK = "USER_BOOK";
	// The trailing space is part of the stored key
	private static final String USER_KEY = "BASIC_USER_PERSON_KEY ";
	private static final String TERTIARY_GROUP_BOOK = "TERTIARY_GROUP_BOOK";

	/**
	 * The constructor assigns the static preferences, so every instance method depends on init
	 * having run first.
	 */
	private static AppPreferences instance;
	private static SharedPreferences preferences;

	/**
	 * In-memory caches; null means either not loaded yet or nothing stored, so a getter retries
	 * its read on each call while the field stays null.
	 */
	private static String bundleId;
	private static BasicUserPerson user;
	private static TertiaryGroup tertiaryGroup;
	private static SubGroup subGroup;

	private AppPreferences(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static void init(Context context) {
		// Using the application context keeps no Activity alive, and any later init calls are
		// ignored.
		if (instance == null) instance = new AppPreferences(context.getApplicationContext());
	}

	public static AppPreferences getInstance() {
		if (instance == null) throw new IllegalStateException("Preferences Wrapper wasn't initialized. Call init(Context context) to initialize this.");

		return instance;
	}

	private void putLong(String key, long value) {
		// apply updates the in-memory map at once and writes to disk in the background, so reads
		// right after this see the new value.
		preferences.edit().putLong(key, value).apply();
	}

	private void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	private void putString(String key, String value) {
		preferences.edit().putString(key, value).apply();
	}

	private void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	// Drops the session, the chosen group and the cached user
	public void clear() {
		// Stores empty strings rather than removing keys; getString returns "" in both cases, so
		// readers treat these keys as unset. The subgroup and its cache time are left as they are.
		AppPreferences.getInstance().saveString(PREFERENCES_AUTHORIZATION_KEY, "");
		AppPreferences.getInstance().saveString(PREFERENCES_TERTIARY_GROUP_ID, "");
		// Passing null removes the stored key and clears the cache, so the next getBundleId falls
		// back to the built-in id.
		setBundleId(null);

		Paper.book(USER_BOOK).destroy();
		Paper.book(TERTIARY_GROUP_BOOK).destroy();
		tertiaryGroup = null;
		user = null;
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public String getBundleId() {
		// Example: nothing stored, so getString gives "", isNotEmpty fails, and the built-in id is
		// cached and returned until setBundleId changes it.
		if (bundleId == null) {
			String bundle = getString(PREFERENCES_BUNDLE_ID);

			if (StringUtils.isNotEmpty(bundle)) {
				bundleId = bundle;
			} else {
				bundleId = "br.com.velrerix.igrejapresbiterianaapp";
			}
		}

		return bundleId;
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public long getLong(String key) {
		return preferences.getLong(key, 0L);
	}

	public String getString(String key) {
		// A missing key yields "", never null.
		return preferences.getString(key, "");
	}

	public String getStringOrDefault(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public synchronized SubGroup getSubGroup() {
		if (subGroup == null) {
			// A null default tells an absent key apart from stored JSON, so Gson parses only when
			// something was saved.
			String json = getStringOrDefault(PREFERENCES_SUBGROUP, null);

			if (json != null) {
				subGroup = new Gson().fromJson(json, SubGroup.class);
			}
		}

		return subGroup;
	}

	public synchronized TertiaryGroup getTertiaryGroup() {
		if (tertiaryGroup == null) {
			// Paper returns null for a key never written, which leaves the cache empty so the read
			// repeats next time.
			tertiaryGroup = Paper.book(TERTIARY_GROUP_BOOK).read(PREFERENCES_TERTIARY_GROUP);
		}

		return tertiaryGroup;
	}

	public synchronized BasicUserPerson getUser() {
		if (user == null) {
			user = Paper.book(USER_BOOK).read(USER_KEY);
		}

		return user;
	}

	public void saveBoolean(String key, boolean value) {
		putBoolean(key, value);
	}

	public void saveInt(String key, int value) {
		putInt(key, value);
	}

	public void saveLong(String key, long value) {
		putLong(key, value);
	}

	public void saveString(String key, String value) {
		putString(key, value);
	}

	public void setBundleId(String bundle) {
		putString(AppPreferences.PREFERENCES_BUNDLE_ID, bundle);
		bundleId = bundle;
	}

	public synchronized void setSubGroup(SubGroup subGroup) {
		putString(PREFERENCES_SUBGROUP, new Gson().toJson(subGroup));
		// Records the write time in milliseconds under PREFERENCES_SUBGROUP_LAST_TIME_CACHE,
		// alongside the JSON.
		putLong(PREFERENCES_SUBGROUP_LAST_TIME_CACHE, Calendar.getInstance().getTimeInMillis());

		AppPreferences.subGroup = subGroup;
	}

	public synchronized void setTertiaryGroup(TertiaryGroup tertiaryGroup) {
		// The cache is updated before the disk write, so readers in this process see the group
		// even while Paper is still writing it.
		AppPreferences.tertiaryGroup = tertiaryGroup;

		Paper.book(TERTIARY_GROUP_BOOK).write(AppPreferences.PREFERENCES_TERTIARY_GROUP, tertiaryGroup);
	}

	public synchronized void setUser(BasicUserPerson user) {
		AppPreferences.user = user;
		// Saving a user also replaces the stored tertiary group with the user's own group. The
		// nested synchronized call re-enters the same lock.
		setTertiaryGroup(user.getTertiaryGroup());

		try {
			Book book = Paper.book(USER_BOOK);
			// Any failure in the delete or the write is logged at debug level and swallowed, and
			// the in-memory user set above stays in place.
			book.delete(USER_KEY);
			book.write(USER_KEY, user);
		} catch (Exception ex) {
			Timber.d(ex, "Error setting user");
		}
	}
}

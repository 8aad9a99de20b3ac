/*
 * Base for app tests under Robolectric. Before each test it clears AppPreferences and points the
 * app at the stub backend. It offers helpers to choose a church by id, launch an activity, and
 * read the simple class name of the next started activity.
 */
package br.com.velrerix

import android.app.Activity
import br.com.velrerix.preferences.AppPreferences
import br.com.velrerix.stub.AndroidLauncher
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val prefs: AppPreferences get() = AppPreferences.getInstance()

    @Before
    fun startClean() {
        prefs.clear()
        AndroidLauncher.useBackend()
    }

    protected fun chooseChurch(id: String) = prefs.saveString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID, id)

    protected fun <T : Activity> open(activityClass: Class<T>) = AndroidLauncher.launch<T>(AndroidLauncher.intentFor(activityClass))

    protected fun started() = AndroidLauncher.nextStarted()?.component?.className?.substringAfterLast('.')
}

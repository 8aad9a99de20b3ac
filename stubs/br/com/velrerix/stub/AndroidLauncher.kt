// Stand-in for Android's launcher and activity manager under Robolectric: starts the app's screens as Android would.
package br.com.velrerix.stub

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import br.com.velrerix.VelreRixApp
import br.com.velrerix.preferences.AppPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object AndroidLauncher {
    val backend: ChurchBackend by lazy { ChurchBackend().also { it.start() } }

    // Points the app's base-URL setting at the backend stand-in.
    fun useBackend() {
        AppPreferences.getInstance().saveString(VelreRixApp.PREFERENCES_BASE_URL, backend.server.url("/").toString())
    }

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    fun intentFor(activityClass: Class<out Activity>) = Intent(RuntimeEnvironment.getApplication(), activityClass)

    // A finger's tap: the click, then the main looper runs what it posted.
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): ActivityController<T> {
        // Only intents with a component are launched, and an implicit intent fails here with a
        // NullPointerException. Android instead resolves an implicit intent through the package
        // manager.
        val activityClass = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    // The next activity that a screen asked to start, or null.
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun <T : Activity> launchNext(): ActivityController<T> = launch(nextStarted()!!)

    // Runs the main looper until the condition holds or the time is up, letting network and image threads answer.
    fun idleUntil(timeoutMillis: Long = 5000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition() || System.currentTimeMillis() > deadline) return
            Thread.sleep(10)
        }
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

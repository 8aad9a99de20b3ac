/*
 * Tests the app's welcome flow under Robolectric: which screen the splash opens, the welcome
 * screen's search button, narrowing the church list by text, and confirming a church. Each test
 * drives screens through AndroidLauncher by launching an activity from an intent, tapping views
 * (each tap also runs the main looper), and launching the next intent a screen asked for. Checks
 * then cover which screen came next, what the screen shows and what the preferences hold.
 * Preferences and the queue of started activities carry state from step to step, so the order of
 * steps inside a test matters.
 */
package br.com.velrerix

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.activities.*
import br.com.velrerix.event.model.group.TertiaryGroupChangedEvent
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.TertiaryGroup
import br.com.velrerix.preferences.AppPreferences
import br.com.velrerix.stub.AndroidLauncher
import de.greenrobot.event.EventBus
import org.junit.Assert.*
import org.junit.Test

class WelcomeFlowTest : AppTest() {
    /**
     * A church with id 2 and a null logo; the confirm test relies on both to check that the logo
     * container is hidden and that "2" is stored.
     */
    private val noLogo = TertiaryGroup(2, "Igreja do Bairro Alto", "Avenida Brasil, 2500", null)

    private fun startedFromSplash(): String? {
        // The splash must finish itself right after setup, having handed over to another screen,
        // whose simple name the checks below compare with started().
        assertTrue(AndroidLauncher.launch<SplashActivity>(AndroidLauncher.launcherIntent()).get().isFinishing)
        return started()
    }

    @Test
    fun splashOpensWelcomeWithoutChoiceAndHomeWithGroupOrUser() {
        // With nothing chosen, the splash goes to Welcome; after choosing church "2" it goes to
        // Home.
        assertEquals("WelcomeActivity", startedFromSplash())
        chooseChurch("2")
        assertEquals("HomeActivity", startedFromSplash())
        // Clearing the choice and storing only a user whose group is noLogo must still lead to
        // Home.
        prefs.clear()
        prefs.setUser(BasicUserPerson("Maria", "maria@exemplo.com", noLogo))
        assertEquals("HomeActivity", startedFromSplash())
    }

    @Test
    fun welcomeSearchOpensChurchSearchAndUnbindsOnce() {
        val welcome = open(WelcomeActivity::class.java).get()
        AndroidLauncher.tap(welcome.findViewById(R.id.welcome_view_search))
        assertEquals("WelcomeSearchActivity", started())

        // A second binding over the same decor view: its unbind is allowed once, and a repeat call
        // must throw IllegalStateException.
        val binding = WelcomeActivity_ViewBinding(welcome, welcome.window.decorView)
        binding.unbind()
        assertTrue(runCatching { binding.unbind() }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun searchNarrowsChurchesByTextAndPickOpensConfirmWithoutStoring() {
        val search = open(WelcomeSearchActivity::class.java).get()
        val list = search.findViewById<RecyclerView>(R.id.choose_group_list)
        // The list fills from a network answer, so its count is polled; the assertion below is
        // still needed because idleUntil also returns on timeout without failing.
        AndroidLauncher.idleUntil { list.adapter!!.itemCount == 3 }
        assertEquals(3, list.adapter!!.itemCount)
        search.findViewById<EditText>(R.id.choose_group_edt_search).setText("vila")
        // Waiting on childCount as well makes sure the one row is laid out before it is tapped,
        // since the adapter count can change before layout.
        AndroidLauncher.idleUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        AndroidLauncher.tap(list.getChildAt(0))

        val confirm = AndroidLauncher.launchNext<WelcomeConfirmActivity>().get()
        assertEquals("Igreja Presbiteriana de Vila Nova", confirm.findViewById<TextView>(R.id.welcome_confirm_txt_name).text)
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.welcome_confirm_container_logo).visibility)
        // Picking a church opens the confirm screen but must not yet store its id.
        assertEquals("", prefs.getString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID))
        AndroidLauncher.tap(confirm.findViewById(R.id.welcome_confirm_img_back))
        assertTrue(confirm.isFinishing)
    }

    @Test
    fun confirmShowsChurchKeepsItAndStoresItOnConfirm() {
        WelcomeConfirmActivity.start(open(WelcomeActivity::class.java).get(), noLogo)
        // recreate() rebuilds the activity, so the checks below prove the church passed to start()
        // survives recreation.
        val controller = AndroidLauncher.launchNext<WelcomeConfirmActivity>().recreate()
        val confirm = controller.get()
        assertEquals("Avenida Brasil, 2500", confirm.findViewById<TextView>(R.id.welcome_confirm_txt_address).text)
        // The null logo must hide the logo container.
        assertEquals(View.GONE, confirm.findViewById<View>(R.id.welcome_confirm_container_logo).visibility)

        val events = mutableListOf<TertiaryGroupChangedEvent>()
        // greenrobot EventBus finds the handler by its name onEvent. Registering before the tap
        // and unregistering after it catches exactly what the confirm click posts.
        val subscriber = object { fun onEvent(event: TertiaryGroupChangedEvent) = events.add(event) }
        EventBus.getDefault().register(subscriber)
        AndroidLauncher.tap(confirm.findViewById(R.id.welcome_confirm_btn_confirm))
        EventBus.getDefault().unregister(subscriber)
        assertEquals(1, events.size)
        // Confirming stores the church's id as the string "2" and its group, then opens Home.
        assertEquals("2", prefs.getString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID))
        assertEquals(noLogo.name, prefs.tertiaryGroup.name)
        assertEquals("HomeActivity", started())

        // The "not confirm" text closes the screen.
        AndroidLauncher.tap(confirm.findViewById(R.id.welcome_confirm_txt_not_confirm))
        assertTrue(confirm.isFinishing)
    }
}

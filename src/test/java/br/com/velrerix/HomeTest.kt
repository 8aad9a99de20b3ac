/*
 * Drives HomeActivity and the screens it opens, using the stub backend. openHome stores a church,
 * launches the launcher intent and returns the activity started next, so each test begins on that
 * church's home screen. The tests cover the notification icon and visitor drawer, the
 * change-church dialog, the menu grid targets, login followed by personal data, and the
 * notification list.
 */
package br.com.velrerix

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.home.HomeMenuFragment
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.models.TertiaryGroup
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.notification.NotificationListActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.preferences.AppPreferences
import br.com.velrerix.stub.AndroidLauncher
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class HomeTest : AppTest() {
    /**
     * Church 1 has notifications on the stub backend and church 2 has none, and the tests below
     * rely on that.
     */
    private fun openHome(id: Long): ActivityController<HomeActivity> {
        prefs.setTertiaryGroup(TertiaryGroup(id, "Igreja $id", "Rua $id", null))
        chooseChurch(id.toString())
        AndroidLauncher.launch<HomeActivity>(AndroidLauncher.launcherIntent())
        // Returns the controller for the activity that the launched one starts, which here is
        // HomeActivity.
        return AndroidLauncher.launchNext()
    }

    private fun HomeActivity.item(id: Int) = findViewById<NavigationView>(R.id.navigation_view).menu.findItem(id)

    private fun HomeActivity.iconIs(drawable: Int) =
        findViewById<ImageView>(R.id.home_content_notification_icon).drawable.constantState == AppCompatResources.getDrawable(this, drawable)!!.constantState

    private fun HomeActivity.answerChangeChurch(button: Int): AlertDialog {
        // This item opens a confirmation dialog while the handler returns false. The dialog is
        // then taken as the latest one and answered with the given button.
        assertFalse(onNavigationItemSelected(item(R.id.nav_change_church)))
        return (ShadowDialog.getLatestDialog() as AlertDialog).also { AndroidLauncher.tap(it.getButton(button)) }
    }

    @Test
    fun homeShowsChurchNotificationsAndVisitorDrawer() {
        val home = openHome(1).get()
        // The icon turns on only after the notification count arrives asynchronously, so the test
        // waits before asserting.
        AndroidLauncher.idleUntil { home.iconIs(R.drawable.ic_notification_on) }
        assertTrue(home.iconIs(R.drawable.ic_notification_on))
        assertEquals("Principal", home.title)
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.home_content_container) is HomeMenuFragment)
        assertEquals("Igreja 1", home.findViewById<TextView>(R.id.nav_header_name).text)
        // With no one logged in, the drawer offers login and change church but hides personal
        // data.
        assertTrue(home.item(R.id.nav_login).isVisible && home.item(R.id.nav_change_church).isVisible && !home.item(R.id.nav_data).isVisible)

        AndroidLauncher.tap(home.findViewById(R.id.home_content_notification_icon))
        assertEquals("NotificationListActivity", started())

        val withoutNotifications = openHome(2).get()
        // A condition that is never true idles for the full 1000 ms, giving the off state time to
        // settle.
        AndroidLauncher.idleUntil(1000) { false }
        assertTrue(withoutNotifications.iconIs(R.drawable.ic_notification_off))
    }

    @Test
    fun changeChurchAsksAndOnlyYesClearsTheSession() {
        val home = openHome(2).get()
        val dialog = home.answerChangeChurch(DialogInterface.BUTTON_NEGATIVE)
        // No dismisses the dialog and keeps both the home screen and the stored church.
        assertFalse(dialog.isShowing || home.isFinishing)
        assertEquals("2", prefs.getString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID))

        home.answerChangeChurch(DialogInterface.BUTTON_POSITIVE)
        // Yes finishes home, clears the church id and starts the welcome search screen.
        assertTrue(home.isFinishing)
        assertEquals("", prefs.getString(AppPreferences.PREFERENCES_TERTIARY_GROUP_ID))
        assertEquals("WelcomeSearchActivity", started())
    }

    @Test
    fun menuGridOpensEachEntryAndNewsButtonOpensNews() {
        val home = openHome(2).get()
        val grid = home.findViewById<GridView>(R.id.menu_grid_view)
        assertEquals(3, grid.numColumns)
        // Clicking each grid position in turn records the activity it starts, which yields the
        // nine targets below.
        val targets = (0 until grid.count).map { grid.performItemClick(null, it, 0); started() }
        assertEquals(listOf("PreachHomeActivity", "BibleActivity", "NotesActivity", "PrayerRequestActivity", "DonationsActivity",
            "EventHomeActivity", "EventCalendarActivity", "SmallGroupsActivity", "LiveHomeActivity"), targets)
        assertEquals("Ao vivo", open(LiveHomeActivity::class.java).get().supportActionBar!!.title)

        AndroidLauncher.tap(home.findViewById(R.id.custom_news_button))
        assertEquals("CustomNewsActivity", started())
    }

    @Test
    fun loginChecksPasswordThenHomeShowsUserLogoAndPersonalData() {
        val controller = openHome(2)
        val home = controller.get()
        home.onNavigationItemSelected(home.item(R.id.nav_login))
        // Home is paused and stopped as if covered by the login screen, so the later restart
        // replays its return.
        controller.pause().stop()
        val login = AndroidLauncher.launchNext<LoginActivity>().get()
        login.findViewById<EditText>(R.id.login_edt_email).setText("maria@exemplo.com")
        login.findViewById<EditText>(R.id.login_edt_password).setText("errada")
        AndroidLauncher.tap(login.findViewById(R.id.login_btn_enter))
        AndroidLauncher.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // A wrong password produces the error toast and stores no user.
        assertTrue(ShadowToast.getTextOfLatestToast() == "E-mail ou senha inválidos" && prefs.user == null)

        login.findViewById<EditText>(R.id.login_edt_password).setText("senha123")
        AndroidLauncher.tap(login.findViewById(R.id.login_btn_enter))
        AndroidLauncher.idleUntil { login.isFinishing }
        // After a correct password the login screen finishes and the returned token is stored.
        assertEquals("token-maria", prefs.getString(AppPreferences.PREFERENCES_AUTHORIZATION_KEY))

        // After the restart the drawer is in its logged-in state: personal data visible, login
        // hidden, and the user's name in the header.
        val loggedIn = controller.restart().resume().get()
        assertTrue(loggedIn.item(R.id.nav_data).isVisible && !loggedIn.item(R.id.nav_login).isVisible)
        assertEquals("Maria Souza", loggedIn.findViewById<TextView>(R.id.nav_header_name).text)
        val logo = loggedIn.findViewById<ImageView>(R.id.home_content_logo)
        AndroidLauncher.idleUntil { logo.drawable != null }
        assertNotNull(logo.drawable)

        loggedIn.onNavigationItemSelected(loggedIn.item(R.id.nav_data))
        val request = shadowOf(loggedIn).nextStartedActivityForResult
        // Personal data is opened for a result, with request code 10000.
        assertEquals(10000, request.requestCode)
        val data = AndroidLauncher.launch<Activity>(request.intent)
        assertEquals("maria@exemplo.com", data.get().findViewById<EditText>(R.id.personal_data_edt_email).text.toString())
        // After a full stop-and-restart cycle, the group field is expected to be GONE.
        data.pause().stop().restart().resume()
        assertEquals(View.GONE, data.get().findViewById<View>(R.id.personal_data_edt_your_group).visibility)
    }

    @Test
    fun notificationListShowsTheChurchNotifications() {
        chooseChurch("1")
        val list = open(NotificationListActivity::class.java).get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Waits for church 1's three notifications. Each row is the title and the message joined
        // by a newline.
        AndroidLauncher.idleUntil { list.adapter?.count == 3 }
        assertEquals("Escala de louvor\nA escala de dezembro já está disponível.", list.adapter.getItem(0))
    }
}

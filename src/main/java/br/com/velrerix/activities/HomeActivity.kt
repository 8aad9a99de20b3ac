/*
 * Customizes the home starter screen for a church selected by logged-out visitors or tied to a
 * logged-in user. It sets the notification icon, loads the church logo, and shows drawer items and
 * the header name according to whether a user is stored in AppPreferences. The change church and
 * login drawer items are handled here, and every other item goes to the base class. Changing
 * church asks for confirmation first, then clears the session and returns to the welcome search
 * screen.
 */
package br.com.velrerix.activities

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import br.com.velrerix.VelreRixApp
import br.com.velrerix.home.HomeMenuFragment
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.ui.base.extensions.hide
import br.com.velrerix.ui.base.extensions.show
import br.com.velrerix.presentation.base.module.GlideApp
import br.com.velrerix.presentation.home.starter.HomeStarterActivity
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageMenu.InstitutionalPageItem
import br.com.velrerix.presentation.notification.NotificationListActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import br.com.velrerix.presentation.utils.DialogUtils
import br.com.velrerix.preferences.AppPreferences
import br.com.velrerix.preferences.StringUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy

class HomeActivity : HomeStarterActivity() {

    private fun openNotifications(view: View) {
        NotificationListActivity.start(this)
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Wired to the "Yes" label of the change church dialog. It clears the session and finishes
     * this screen, so going back does not return to the old church.
     */
    private fun confirmChurchChange(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        VelreRixApp.clearSession()
        finish()
        WelcomeSearchActivity.start(this)
    }

    override fun openPersonalData() {
        // Opens the personal data screen with request code 10000, so any result comes back through
        // onActivityResult.
        startActivityForResult(Intent(this, CustomPersonalDataActivity::class.java), 10000)
    }

    override fun createInstitutionalPageItem(): InstitutionalPageItem =
        InstitutionalPageItem("Principal", HomeMenuFragment())

    override fun updateNotificationIcon(hasNotification: Boolean) {
        if (hasNotification) {
            binding.homeViewContent.homeContentNotificationIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_notification_on))
        } else {
            binding.homeViewContent.homeContentNotificationIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_notification_off))
        }
    }

    override fun loadLogo() {
        val appPreferences = AppPreferences.getInstance()
        // The user's own group logo takes priority. If it is null or empty, the logo of the group
        // stored in preferences is used. If both are missing, nothing is loaded and the view keeps
        // its current image.
        var logo: String? = ""
        appPreferences.user?.let {
            if (it.tertiaryGroup != null && StringUtils.isNotNullOrEmpty(it.tertiaryGroup!!.logo)) {
                logo = it.tertiaryGroup!!.logo
            }
        }

        if (logo.isNullOrEmpty() && appPreferences.tertiaryGroup != null) {
            logo = appPreferences.tertiaryGroup.logo
        }

        if (StringUtils.isNotNullOrEmpty(logo)) {
            GlideApp.with(this)
                .load(logo)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.homeViewContent.homeContentLogo)
        }
    }

    override fun updateMenu() {
        super.updateMenu()

        val user = AppPreferences.getInstance().user

        val isUserLoggedIn = user != null

        // Logged-out visitors can change church or log in, and only logged-in users see personal
        // data. For example, a null user shows change church and login and hides personal data.
        binding.navigationView.let {
            it.menu.findItem(R.id.nav_change_church).isVisible = !isUserLoggedIn
            it.menu.findItem(R.id.nav_login).isVisible = !isUserLoggedIn
            it.menu.findItem(R.id.nav_data).isVisible = isUserLoggedIn
        }

        // The header shows the stored group name only when logged out. The `!!` throws if
        // headerNameView returns null.
        if (!isUserLoggedIn) {
            headerNameView()!!.let {
                it.text = AppPreferences.getInstance().tertiaryGroup.name
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The total count badge stays hidden and the icon starts in the off state.
        // updateNotificationIcon later switches it between the on and off drawables.
        binding.homeViewContent.homeContentTextTotalNotifications.hide()
        binding.homeViewContent.homeContentNotificationIcon.let {
            it.show()
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.setImageDrawable(AppCompatResources.getDrawable(it.context, R.drawable.ic_notification_off))
            it.setOnClickListener { v -> openNotifications(v) }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.drawerLayout.closeDrawer(Gravity.START)

        // Change church only opens the dialog. "No" just dismisses it, and "Yes" runs
        // confirmChurchChange.
        if (item.itemId == R.id.nav_change_church) {
            DialogUtils.createDialog(
                this,
                getString(R.string.label_attention),
                getString(R.string.home_msg_change_church_confirm),
                { dialog, which -> dismissDialog(dialog, which) },
                getString(R.string.label_no),
                { dialog, which -> confirmChurchChange(dialog, which) },
                getString(R.string.label_yes)
            ).show()
            // Returning false keeps the tapped item from being shown as the selected drawer item.
            return false
        } else if (item.itemId == R.id.nav_login) {
            LoginActivity.start(this)
            return false
        }

        // Every other item, personal data included, is handled by the base class.
        return super.onNavigationItemSelected(item)
    }
}

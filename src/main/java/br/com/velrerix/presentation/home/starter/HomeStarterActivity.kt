/*
 * Base home activity with a navigation drawer. onCreate inflates the layout, wires the drawer
 * toggle and its menu, shows the institutional page fragment the subclass chooses, and loads the
 * notification count. Subclasses supply that page, logo loading, the notification icon and the
 * personal data screen. onResume refreshes the drawer header name and the logo each time the
 * activity comes back to the front.
 */
package br.com.velrerix.presentation.home.starter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import br.com.velrerix.VelreRixApp
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.binding.animateNumberText
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.mapper.HomeMapper
import br.com.velrerix.data.repository.HomeRepositoryImpl
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.igrejapresbiterianaapp.databinding.ActivityHomeStarterBinding
import br.com.velrerix.presentation.institutionalpage.InstitutionalPageMenu.InstitutionalPageItem
import br.com.velrerix.preferences.AppPreferences
import com.google.android.material.navigation.NavigationView
import kotlinx.coroutines.launch

abstract class HomeStarterActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    protected lateinit var binding: ActivityHomeStarterBinding
    private lateinit var drawerToggle: ActionBarDrawerToggle

    companion object {
        @JvmStatic
        fun start(activity: Activity) = activity.startActivity(Intent(activity, HomeActivity::class.java))
    }

    protected abstract fun createInstitutionalPageItem(): InstitutionalPageItem

    protected abstract fun updateNotificationIcon(hasNotification: Boolean)

    protected abstract fun loadLogo()

    protected abstract fun openPersonalData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the XML root's layout params are ignored; setContentView
        // then attaches the view.
        binding = ActivityHomeStarterBinding(layoutInflater.inflate(R.layout.activity_home_starter, null))
        setContentView(binding.root)

        drawerToggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.drawer_open, R.string.drawer_close)
        binding.drawerLayout.addDrawerListener(drawerToggle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // syncState matches the toggle icon to the drawer's current open or closed state.
        drawerToggle.syncState()
        binding.navigationView.setNavigationItemSelectedListener(this)

        val page = createInstitutionalPageItem()
        title = page.title
        // Runs only on first creation; after recreation the fragment manager restores the
        // fragment, and replacing it again would add a fresh copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.home_content_container, page.fragment).commit()
        }

        // A new repository on each onCreate, sharing the application's single service.
        val repository = HomeRepositoryImpl(VelreRixApp.service(this), HomeMapper())
        // The job is cancelled when this activity's lifecycle is destroyed, so the update below
        // never runs after that.
        lifecycle.coroutineScope.launch {
            val result = repository.retrieveHomeStarter()
            // A failed load leaves the count and icon as they were.
            if (result is Result.Success) {
                binding.homeViewContent.homeContentTextTotalNotifications.animateNumberText(result.data.totalNotifications, null, 99)
                // The icon shows a notification only for a total above zero; a total of 0 passes
                // false.
                updateNotificationIcon(result.data.totalNotifications > 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updateMenu()
        loadLogo()
    }

    /**
     * The toggle handles the home button first, opening or closing the drawer; other items fall
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_data) {
            openPersonalData()
        }
        // Returning true marks every item as handled, including items that do nothing.
        return true
    }

    protected open fun updateMenu() {
        // Nothing changes when no user is stored or the header has no name view.
        AppPreferences.getInstance().user?.let { headerNameView()?.text = it.name }
    }

    /**
     * Looks in the navigation view's first header.
     */
    protected fun headerNameView(): TextView? = binding.navigationView.getHeaderView(0).findViewById(R.id.nav_header_name)
}

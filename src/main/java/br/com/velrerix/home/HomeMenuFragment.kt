/*
 * Customises the base home fragment: it supplies a fixed list of nine menu entries, each linking
 * an icon and string label to the activity class it opens. It also wires a custom news button,
 * separates recycler rows with vertical dividers, and lays the menu grid out in three stretched
 * columns. setupClickListeners and setupGridLayout run the base setup first and then add to it,
 * while setupRecyclerDecoration replaces it.
 */
package br.com.velrerix.home

import android.graphics.Color
import android.view.View
import android.widget.ArrayAdapter
import android.widget.GridView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import br.com.velrerix.activities.CustomNewsActivity
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.models.MenuItem
import br.com.velrerix.presentation.base.adapters.MenuAdapter
import br.com.velrerix.presentation.bible.BibleActivity
import br.com.velrerix.presentation.donation.options.DonationsActivity
import br.com.velrerix.presentation.event.pages.calendar.EventCalendarActivity
import br.com.velrerix.presentation.event.pages.home.EventHomeActivity
import br.com.velrerix.presentation.home.starter.HomeMainFragment
import br.com.velrerix.presentation.live.home.LiveHomeActivity
import br.com.velrerix.presentation.notes.NotesActivity
import br.com.velrerix.presentation.prayer.PrayerRequestActivity
import br.com.velrerix.presentation.preach.pages.preach_home.PreachHomeActivity
import br.com.velrerix.presentation.smallgroup.SmallGroupsActivity
import br.com.velrerix.presentation.utils.DimensionUtils

class HomeMenuFragment : HomeMainFragment() {
    override fun createMenuAdapter(): ArrayAdapter<*> {
        // Entries carry ids 1 to 9 and a black colour; only the live entry passes the extra
        // trailing true argument.
        val menuItems = ArrayList<MenuItem>()
        menuItems.add(MenuItem(1, R.drawable.ic_preach_colored, getString(R.string.home_menu_option_3), PreachHomeActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(2, R.drawable.ic_bible_colored, getString(R.string.home_menu_option_1), BibleActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(3, R.drawable.ic_notes_colored, getString(R.string.home_menu_option_2), NotesActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(4, R.drawable.ic_prayer_colored, getString(R.string.home_menu_option_9), PrayerRequestActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(5, R.drawable.ic_donation_colored, getString(R.string.home_menu_option_8), DonationsActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(6, R.drawable.ic_enrollment_colored, getString(R.string.home_menu_option_12), EventHomeActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(7, R.drawable.ic_agenda_colored, getString(R.string.home_menu_option_5), EventCalendarActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(8, R.drawable.ic_involved_colored, getString(R.string.home_menu_option_10), SmallGroupsActivity::class.java, Color.BLACK))
        menuItems.add(MenuItem(9, R.drawable.ic_live_colored, getString(R.string.live_home_title), LiveHomeActivity::class.java, Color.BLACK, true))
        // Built against the hosting activity, so requireActivity throws if the fragment is not
        // attached.
        return MenuAdapter(requireActivity(), R.layout.item_home_main_menu, menuItems)
    }
    
    override fun setupClickListeners() {
        super.setupClickListeners()
        
        // Added after the base listeners are in place. The clicked view is not used, and the news
        // screen is launched from the host activity.
        getBinding().customNewsButton.setOnClickListener { openCustomNews(it) }
    }
    
    override fun setupRecyclerDecoration() {
        // Overrides the base decoration setup without calling super, adding one vertical divider
        // between rows.
        getBinding().recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }
    
    override fun setupGridLayout() {
        super.setupGridLayout()
        
        // Padding is 8 dp top and bottom and 6 dp left and right, converted to pixels for the
        // current context.
        val gridSpace = DimensionUtils.dpToPx(requireContext(), 8)
        val gridHorizontalSpace = DimensionUtils.dpToPx(requireContext(), 6)
        
        getBinding().menuGridView.run {
            
            setPadding(
                gridHorizontalSpace,
                gridSpace,
                gridHorizontalSpace,
                gridSpace
            )
            
            // There are no gaps between cells, and with STRETCH_COLUMN_WIDTH the three columns
            // share the width left after padding.
            verticalSpacing = 0
            horizontalSpacing = 0
            numColumns = 3
            stretchMode = GridView.STRETCH_COLUMN_WIDTH
            setBackgroundResource(R.color.bg_menu)
            
            (layoutParams as ConstraintLayout.LayoutParams).also {
                // Assumes the grid sits in a ConstraintLayout, otherwise the cast throws. The
                // margin is changed on the existing params object.
                it.topMargin = 0
            }
            
            // Needed because changing layoutParams in place does not by itself trigger a new
            // layout pass.
            requestLayout()
        }
    }
    
    private fun openCustomNews(view: View) = CustomNewsActivity.launch(requireActivity())
}

/*
 * Opens the news screen for a chosen church. It checks the filled list, the empty view, and that
 * the list library's view ids equal the app's generated R ids.
 */
package br.com.velrerix

import android.view.View
import br.com.elvolix.powerfulrecyclerview.*
import br.com.velrerix.activities.CustomNewsActivity
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.stub.AndroidLauncher
import org.junit.Assert.assertEquals
import org.junit.Test

class NewsTest : AppTest() {
    /**
     * chooseChurch finishes before open runs, so the church id is stored before the activity
     * starts.
     */
    private fun openNews(churchId: String) = chooseChurch(churchId).let { open(CustomNewsActivity::class.java) }

    @Test
    fun newsOfTheChurchShowInTheListWithDividersAndRecreationKeepsOneFragment() {
        val controller = openNews("1")
        val list = controller.get().findViewById<PowerfulRecyclerView>(R.id.news_recycler_view).recyclerView
        AndroidLauncher.idleUntil { list.adapter!!.itemCount == 2 }
        // Expects two news items, one divider decoration and a visible list.
        assertEquals(listOf(2, 1, View.VISIBLE), listOf(list.adapter!!.itemCount, list.itemDecorationCount, list.visibility))

        controller.recreate()
        // Recreating the activity must not add a second fragment tagged NewsFragment.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it.tag == "NewsFragment" })
    }

    @Test
    fun churchWithoutNewsShowsTheEmptyView() {
        val news = openNews("2").get()
        AndroidLauncher.idleUntil { news.findViewById<View>(Ids.view_empty) != null }
        // Church 2 has no news, so the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, news.findViewById<View>(Ids.view_empty).visibility)
        assertEquals(View.GONE, news.findViewById<PowerfulRecyclerView>(R.id.news_recycler_view).recyclerView.visibility)
    }

    @Test
    fun powerfulRecyclerViewIdsAgreeWithR() {
        assertEquals(listOf(Ids.view_empty, Ids.stub_view_empty, Ids.item_touch_helper_previous_elevation, Layouts.template_layout),
            listOf(R.id.view_empty, R.id.stub_view_empty, R.id.item_touch_helper_previous_elevation, R.layout.template_layout))
    }
}

/*
 * Opens the news list screen through an explicit intent and fills it with a news list fragment
 * tagged "NewsFragment".
 */
package br.com.velrerix.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import br.com.velrerix.home.NewsListFragment
import br.com.velrerix.presentation.news.list.NewsListActivity
import br.com.velrerix.presentation.utils.FragmentUtils

class CustomNewsActivity : NewsListActivity() {

	companion object {
		fun launch(activity: Activity) = activity.startActivity(
			Intent(
				activity,
				CustomNewsActivity::class.java
			)
		)
	}

	override fun addInitialFragment(savedInstanceState: Bundle?) {

		// Only on a fresh start; on recreation the fragment manager restores the existing
		// fragment, and adding again would stack a duplicate.
		if (savedInstanceState == null) {
			FragmentUtils.addFragment(
				supportFragmentManager,
				NewsListFragment.Factory.create(),
				"NewsFragment"
			)
		}
	}
}

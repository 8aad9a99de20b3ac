/*
 * Holds the news fragment's root and its PowerfulRecyclerView, found once after inflation.
 */
package br.com.velrerix.igrejapresbiterianaapp.databinding

import android.view.View
import br.com.elvolix.powerfulrecyclerview.PowerfulRecyclerView
import br.com.velrerix.igrejapresbiterianaapp.R

class FragmentNewsBinding(val root: View) {
    val newsRecyclerView: PowerfulRecyclerView = root.findViewById(R.id.news_recycler_view)
}

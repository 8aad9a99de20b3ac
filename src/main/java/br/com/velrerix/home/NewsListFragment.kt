/*
 * A home-screen variant of NewsFragment that is created with an empty argument bundle and draws
 * vertical dividers between news rows, without calling the base decoration setup.
 */
package br.com.velrerix.home

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import br.com.velrerix.presentation.news.list.NewsFragment

class NewsListFragment : NewsFragment() {
    companion object Factory {
        fun create(): NewsListFragment {
            return NewsListFragment().apply { arguments = bundleOf() }
        }
    }
    
    override fun setupRecyclerDecoration() {
        getBinding().newsRecyclerView.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
    }
}

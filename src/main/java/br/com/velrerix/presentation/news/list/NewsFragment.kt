/*
 * Shows news in a PowerfulRecyclerView. It sets up a vertical list with a two-line adapter, then
 * fetches the news on the view's lifecycle scope and hands the result to setPowerfulItems.
 */
package br.com.velrerix.presentation.news.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.velrerix.VelreRixApp
import br.com.velrerix.binding.setPowerfulItems
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.igrejapresbiterianaapp.databinding.FragmentNewsBinding
import br.com.velrerix.models.News
import br.com.velrerix.presentation.base.adapters.TwoLineAdapter
import kotlinx.coroutines.launch

open class NewsFragment : Fragment() {

    private lateinit var binding: FragmentNewsBinding

    fun getBinding() = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding(inflater.inflate(R.layout.fragment_news, container, false))
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().newsRecyclerView.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Title on the first line, summary on the second; taps do nothing.
            adapter = TwoLineAdapter<News>({ it.title }, { it.summary }, {})
        }
        setupRecyclerDecoration()

        val service = VelreRixApp.service(requireContext())
        // This scope is cancelled when the fragment's view is destroyed, so the callback does not
        // touch a binding from a destroyed view.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // A thrown exception and a missing body both give null, which orEmpty turns into an
            // empty list.
            val news = runCatching { service.getNews().body() }.getOrNull()
            getBinding().newsRecyclerView.setPowerfulItems(news.orEmpty())
        }
    }

    /**
     * Hook for subclasses to add item decorations; it does nothing here.
     */
    protected open fun setupRecyclerDecoration() {
    }
}

/*
 * Base home fragment that inflates its layout into a binding, fills the menu grid with an adapter
 * the subclass creates, and starts the activity named by a tapped MenuItem. onViewCreated runs the
 * grid, decoration and click setup in that order, and subclasses may override any of these steps.
 */
package br.com.velrerix.presentation.home.starter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.igrejapresbiterianaapp.databinding.FragmentHomeMainBinding
import br.com.velrerix.models.MenuItem

abstract class HomeMainFragment : Fragment() {

    /**
     * Set in onCreateView; calling getBinding() before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentHomeMainBinding

    fun getBinding() = binding

    protected abstract fun createMenuAdapter(): ArrayAdapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeMainBinding(inflater.inflate(R.layout.fragment_home_main, container, false))
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGridLayout()
        setupRecyclerDecoration()
        setupClickListeners()
    }

    protected open fun setupGridLayout() {
        getBinding().menuGridView.adapter = createMenuAdapter()
    }

    protected open fun setupRecyclerDecoration() {
    }

    protected open fun setupClickListeners() {
        // The cast expects the adapter's items to be MenuItem; an adapter holding any other type
        // fails when an item is tapped.
        getBinding().menuGridView.setOnItemClickListener { parent, _, position, _ ->
            startActivity(Intent(requireContext(), (parent.getItemAtPosition(position) as MenuItem).activityClass))
        }
    }
}

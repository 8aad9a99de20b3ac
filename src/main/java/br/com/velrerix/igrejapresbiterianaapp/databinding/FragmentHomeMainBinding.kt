/*
 * Holds the home fragment's news button, menu grid and list, found once in the inflated root so
 * the fragment need not look them up again.
 */
package br.com.velrerix.igrejapresbiterianaapp.databinding

import android.view.View
import android.widget.Button
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.igrejapresbiterianaapp.R

class FragmentHomeMainBinding(val root: View) {
    val customNewsButton: Button = root.findViewById(R.id.custom_news_button)
    val menuGridView: GridView = root.findViewById(R.id.menu_grid_view)
    val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
}

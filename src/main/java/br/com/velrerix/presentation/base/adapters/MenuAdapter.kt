/*
 * Fills a grid or list with MenuItems, inflating layoutRes for each entry and setting its icon,
 * title and title color.
 */
package br.com.velrerix.presentation.base.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import br.com.velrerix.igrejapresbiterianaapp.R
import br.com.velrerix.models.MenuItem

class MenuAdapter(context: Context, private val layoutRes: Int, items: List<MenuItem>) :
    ArrayAdapter<MenuItem>(context, layoutRes, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused when one is given; the layout must contain item_menu_icon and
        // item_menu_title.
        val view = convertView ?: LayoutInflater.from(context).inflate(layoutRes, parent, false)
        // getItem returns a non-null item for every position below getCount, so the assertion
        // holds for the positions the list asks for.
        val item = getItem(position)!!
        view.findViewById<ImageView>(R.id.item_menu_icon).setImageResource(item.iconRes)
        view.findViewById<TextView>(R.id.item_menu_title).apply {
            text = item.title
            setTextColor(item.color)
        }
        return view
    }
}

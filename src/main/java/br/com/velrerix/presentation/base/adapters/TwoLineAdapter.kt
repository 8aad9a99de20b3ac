package br.com.velrerix.presentation.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.velrerix.binding.BindableAdapter

// A list of items shown as two lines each; a tap on a row hands its item to onClick.
open class TwoLineAdapter<T>(
    private val firstLine: (T) -> String?,
    private val secondLine: (T) -> String?,
    private val onClick: (T) -> Unit = {}
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<T>> {

    private var items: List<T> = emptyList()

    override fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = firstLine(item)
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = secondLine(item)
        holder.itemView.setOnClickListener { onClick(item) }
    }
}

/*
 * A RecyclerView adapter that shows each item in the platform two-line list layout. The text of
 * each line and the click action come from the functions it is given. setItems replaces the whole
 * list and redraws every row.
 */
package br.com.velrerix.presentation.base.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.velrerix.binding.BindableAdapter;

import java.util.ArrayList;
import java.util.List;

public class TwoLineAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BindableAdapter<List<T>> {
	public interface Line<T> {
		String of(T item);
	}

	public interface OnItemClick<T> {
		void onClick(T item);
	}

	private final Line<T> firstLine;
	private final Line<T> secondLine;
	private final OnItemClick<T> onClick;
	/**
	 * Starts empty, so getItemCount is zero before setItems; setItems keeps the caller's list
	 * itself rather than a copy.
	 */
	private List<T> items = new ArrayList<>();

	public TwoLineAdapter(Line<T> firstLine, Line<T> secondLine, OnItemClick<T> onClick) {
		this.firstLine = firstLine;
		this.secondLine = secondLine;
		this.onClick = onClick;
	}

	@Override
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
		return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		T item = items.get(position);
		View view = holder.itemView;
		((TextView) view.findViewById(android.R.id.text1)).setText(firstLine.of(item));
		((TextView) view.findViewById(android.R.id.text2)).setText(secondLine.of(item));
		// The listener captures this row's item, so rebinding a recycled view replaces it with the
		// new item.
		view.setOnClickListener(v -> onClick.onClick(item));
	}
}

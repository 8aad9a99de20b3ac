/*
 * A FrameLayout that inflates a template holding a RecyclerView as its first child and switches
 * between that list and an empty view. showEmptyView() and showRecyclerView() each hide one of the
 * two and show the other.
 */
package br.com.elvolix.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an empty view kept in a stub until it first shows.
 */
public class PowerfulRecyclerView extends FrameLayout {
  private final RecyclerView recyclerView;

  public PowerfulRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(Layouts.template_layout, this, true);
    // The cast relies on the template putting the RecyclerView first; any other first child throws
    // ClassCastException.
    recyclerView = (RecyclerView) getChildAt(0);
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  // inflates the empty view from its stub the first time
  public void showEmptyView() {
    recyclerView.setVisibility(View.GONE);
    // After the first call the stub id may no longer be found, so the lookup falls back to
    // view_empty.
    View stub = findViewById(Ids.stub_view_empty);
    (stub != null ? stub : findViewById(Ids.view_empty)).setVisibility(View.VISIBLE);
  }

  // an empty view never shown stays a stub
  public void showRecyclerView() {
    recyclerView.setVisibility(View.VISIBLE);
    View empty = findViewById(Ids.view_empty);
    if (empty != null) empty.setVisibility(View.GONE);
  }
}

package br.com.elvolix.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an empty view that is inflated from its stub the first time it shows.
 */
public class PowerfulRecyclerView extends FrameLayout {
  private final RecyclerView recyclerView;

  public PowerfulRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(Layouts.template_layout, this, true);
    recyclerView = (RecyclerView) getChildAt(0);
  }

  public RecyclerView getRecyclerView() {
    return recyclerView;
  }

  // shows the empty view
  public void r() {
    recyclerView.setVisibility(View.GONE);
    emptyView().setVisibility(View.VISIBLE);
  }

  // shows the list
  public void e() {
    recyclerView.setVisibility(View.VISIBLE);
    emptyView().setVisibility(View.GONE);
  }

  private View emptyView() {
    View stub = findViewById(Ids.stub_view_empty);
    return stub instanceof ViewStub ? ((ViewStub) stub).inflate() : findViewById(Ids.view_empty);
  }
}

/*
 * Abstract binding for a layout holding a TextView emptyText, two RecyclerViews (gridView and
 * listView), a SwipeRefreshLayout, an inner LinearLayout named rootLayout and a titleBar. The
 * generated subclass passes these in through the constructor, and they are exposed as final
 * non-null fields; no data variables are declared.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivityGameBinding extends ViewDataBinding {
  protected ActivityGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText,
      RecyclerView gridView,
      RecyclerView listView,
      SwipeRefreshLayout refreshLayout,
      LinearLayout rootLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.gridView = gridView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rootLayout is an inner view with an id, separate from the binding's real root at slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;
}

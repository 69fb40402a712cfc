/*
 * Holds typed references for a list screen: a title bar, a SwipeRefreshLayout and a RecyclerView,
 * each assigned once in the constructor.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivityRecyclerListBinding extends ViewDataBinding {
  /**
   * Argument order matches slots 1 to 3 of the bindings array in ActivityRecyclerListBindingImpl.
   */
  protected ActivityRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;
}

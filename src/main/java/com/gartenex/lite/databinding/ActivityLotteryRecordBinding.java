/*
 * Declares typed references to the lottery record layout's views: a title bar, a pull-to-refresh
 * container and two RecyclerViews, which are told apart by field name alone.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivityLotteryRecordBinding extends ViewDataBinding {
  /**
   * Parameters come in the slot order used by ActivityLotteryRecordBindingImpl. recyclerView and
   * tabRecyclerView are both RecyclerView, so mixing them up would still compile.
   */
  protected ActivityLotteryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout,
      RecyclerView tabRecyclerView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabRecyclerView = tabRecyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TitleBar titleBar;
}

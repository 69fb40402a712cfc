/*
 * Declares typed references to the task screen's views and one BalanceObject variable, and leaves
 * the binding logic to a subclass. The constructor stores each resolved view in a public final
 * field, in parameter order. mBalance keeps the last balance handed to setBalance.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.object.BalanceObject;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  /**
   * Arguments are matched by position only. The four RecyclerView parameters sit next to each
   * other, so swapping two still compiles and silently mixes up the lists.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avatarImage,
      ImageView backImage,
      LinearLayout balanceLayout,
      LinearLayout contentLayout,
      FrameLayout emptyLayout,
      RecyclerView finishedList,
      RecyclerView historyList,
      RecyclerView pendingList,
      RecyclerView recordList,
      SwipeRefreshLayout refreshLayout,
      NestedScrollView scrollContainer,
      ImageView shareImage,
      LinearLayout tipLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.backImage = backImage;
    this.balanceLayout = balanceLayout;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.finishedList = finishedList;
    this.historyList = historyList;
    this.pendingList = pendingList;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.scrollContainer = scrollContainer;
    this.shareImage = shareImage;
    this.tipLayout = tipLayout;
    this.titleText = titleText;
  }

  @NonNull
  public final TextView avatarImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final RecyclerView finishedList;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView pendingList;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView titleText;

  /**
   * This may be null before setBalance runs or after null is passed. The binding pass then writes
   * null to the two balance text views.
   */
  @Nullable
  protected BalanceObject mBalance;

  /**
   * Implementations record the value and request a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setBalance(@Nullable BalanceObject balance);
}

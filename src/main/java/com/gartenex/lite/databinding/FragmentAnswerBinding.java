/*
 * Declares typed fields for the answer fragment layout: two FrameLayouts, a RecyclerView, a
 * LinearLayout, three TextViews and a plain View, all assigned once in the constructor.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAnswerBinding extends ViewDataBinding {
  /**
   * container and rootLayout are both FrameLayout, and the three text fields all share TextView,
   * so argument order alone decides which view each field gets.
   */
  protected FragmentAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView countText,
      View divider,
      LinearLayout iconView,
      RecyclerView recyclerView,
      FrameLayout rootLayout,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countText = countText;
    this.divider = divider;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView countText;

  /**
   * Typed only as View, so no widget-specific methods are reachable without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;
}

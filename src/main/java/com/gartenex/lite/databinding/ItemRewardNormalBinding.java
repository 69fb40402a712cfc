/*
 * Gives typed, final access to a layout's views: the TextView descView, the ImageViews
 * leftImageView and rightImageView, the StrokeTextView rewardView, and the ConstraintLayout
 * rootLayout. A subclass finds them after inflation and passes them to the protected constructor.
 * Unlike the other fields, rootLayout is the layout's root view itself, as
 * ItemRewardNormalBindingImpl shows by passing it slot 0.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.ui.custom_view.StrokeTextView;

public abstract class ItemRewardNormalBinding extends ViewDataBinding {
  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final StrokeTextView rewardView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ItemRewardNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descView,
      ImageView leftImageView,
      StrokeTextView rewardView,
      ImageView rightImageView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descView = descView;
    this.leftImageView = leftImageView;
    this.rewardView = rewardView;
    this.rightImageView = rightImageView;
    this.rootLayout = rootLayout;
  }
}

/*
 * Holds typed references to four views of a reward popup: two text views, a FrameLayout and an
 * image. The subclass constructor assigns them once. The layout declares no variables, so their
 * content comes from whatever code reads these fields.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPopupCatFoodRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  protected LayoutPopupCatFoodRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, FrameLayout frame, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.frame = frame;
    this.imageView = imageView;
    this.titleText = titleText;
  }
}

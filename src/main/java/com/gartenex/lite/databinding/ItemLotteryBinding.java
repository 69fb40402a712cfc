/*
 * Declares the views of a lottery row, two images and two texts, and the LotteryObject setter. The
 * implementing subclass keeps the object in mLotteryObject and fills only titleView from it,
 * leaving the images and subtitle for callers to set through these public fields.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.LotteryObject;

public abstract class ItemLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Nullable
  protected LotteryObject mLotteryObject;

  protected ItemLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImageView,
      ImageView rightImageView,
      TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Null is accepted; the implementation then clears the title on its next bind.
   */
  public abstract void setLotteryObject(@Nullable LotteryObject lotteryObject);
}

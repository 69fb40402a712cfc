/*
 * Declares the public views of a lottery record row (the extra-prize and hint texts and two
 * images) plus the LotteryRecordObject the implementing subclass reads. Among these, only
 * extraPrizeView is written by the binding; the other three are left to callers. The subclass
 * holds further texts of the row privately.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.LotteryRecordObject;

public abstract class ItemLotteryRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView extraPrizeView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView leftImageView;

  @NonNull
  public final ImageView rightImageView;

  @Nullable
  protected LotteryRecordObject mLotteryRecordObject;

  protected ItemLotteryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView extraPrizeView,
      TextView hintView,
      ImageView leftImageView,
      ImageView rightImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extraPrizeView = extraPrizeView;
    this.hintView = hintView;
    this.leftImageView = leftImageView;
    this.rightImageView = rightImageView;
  }

  public abstract void setLotteryRecordObject(@Nullable LotteryRecordObject lotteryRecordObject);
}

/*
 * Declares the single description text view of a lottery tab and the LotteryObject setter that the
 * implementing subclass uses to fill it.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.LotteryObject;

public abstract class ItemLotteryTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView descView;

  @Nullable
  protected LotteryObject mLotteryObject;

  protected ItemLotteryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descView = descView;
  }

  /**
   * Null is accepted; the description is then cleared on the next bind.
   */
  public abstract void setLotteryObject(@Nullable LotteryObject lotteryObject);
}

/*
 * Gives typed, final access to three views of a layout: the TextViews rankText and rewardNum and
 * the LinearLayout redpacketView. A subclass finds them after inflation and passes them to the
 * protected constructor, which stores each one once.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRankRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankText;

  @NonNull
  public final LinearLayout redpacketView;

  @NonNull
  public final TextView rewardNum;

  protected ItemRankRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankText,
      LinearLayout redpacketView,
      TextView rewardNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankText = rankText;
    this.redpacketView = redpacketView;
    this.rewardNum = rewardNum;
  }
}

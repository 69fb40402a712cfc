/*
 * Gives typed, final access to the five views of a layout: the CircleImageView headImage, the
 * TextViews nickname, rankMoney and rankNumber, and the ImageView rankIcon. A subclass finds these
 * views after inflation and hands them to the protected constructor, so callers can set their
 * content directly without looking them up by id.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.ui.custom_view.CircleImageView;

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankMoney;

  @NonNull
  public final TextView rankNumber;

  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headImage,
      TextView nickname,
      ImageView rankIcon,
      TextView rankMoney,
      TextView rankNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nickname = nickname;
    this.rankIcon = rankIcon;
    this.rankMoney = rankMoney;
    this.rankNumber = rankNumber;
  }
}

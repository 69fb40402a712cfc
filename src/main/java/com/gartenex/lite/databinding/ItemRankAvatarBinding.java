/*
 * Exposes the avatar, icon, rank text and root ConstraintLayout of a rank avatar item as public
 * fields. No data variable is declared, so the caller sets all content. rootLayout is the same
 * view as the binding's root, which the implementation passes in from slot 0.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.ui.custom_view.CircleImageView;

public abstract class ItemRankAvatarBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected ItemRankAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView,
      ImageView iconImage,
      TextView rankText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.iconImage = iconImage;
    this.rankText = rankText;
    this.rootLayout = rootLayout;
  }
}

/*
 * Abstract binding that exposes an icon ImageView and a subtitle TextView and holds one game
 * object in mGame, which subclasses bind through the abstract setGame.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.DuoyouGameObject;

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Null until setGame is called; subclasses read it only when rebinding views.
   */
  @Nullable
  protected DuoyouGameObject mGame;

  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setGame(@Nullable DuoyouGameObject game);
}

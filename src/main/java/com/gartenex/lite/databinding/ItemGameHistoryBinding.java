/*
 * Abstract binding that exposes an icon ImageView and holds one game object in mGame, set through
 * the abstract setGame.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.DuoyouGameObject;

public abstract class ItemGameHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  /**
   * Stays null until setGame runs; the subclass reads it only in its binding pass.
   */
  @Nullable
  protected DuoyouGameObject mGame;

  protected ItemGameHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setGame(@Nullable DuoyouGameObject game);
}

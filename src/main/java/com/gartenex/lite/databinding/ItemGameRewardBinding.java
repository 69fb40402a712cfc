/*
 * Abstract binding with no id-mapped views that holds one game object in mGameObject, set through
 * the abstract setGameObject.
 */
package com.gartenex.lite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.DuoyouGameObject;

public abstract class ItemGameRewardBinding extends ViewDataBinding {
  /**
   * Null until setGameObject is called; the subclass reads it only when rebinding.
   */
  @Nullable
  protected DuoyouGameObject mGameObject;

  protected ItemGameRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGameObject(@Nullable DuoyouGameObject gameObject);
}

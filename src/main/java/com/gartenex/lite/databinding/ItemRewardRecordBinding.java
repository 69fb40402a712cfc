/*
 * Declares a binding for a layout driven by one nullable RewardRecordObject, kept in mItem, and
 * leaves setItem for subclasses to implement. No view is exposed as a field.
 */
package com.gartenex.lite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.RewardRecordObject;

public abstract class ItemRewardRecordBinding extends ViewDataBinding {
  @Nullable
  protected RewardRecordObject mItem;

  protected ItemRewardRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable RewardRecordObject item);
}

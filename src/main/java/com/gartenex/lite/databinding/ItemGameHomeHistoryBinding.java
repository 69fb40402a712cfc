/*
 * Abstract binding that exposes only an icon ImageView, which the subclass finds by id and passes
 * to the protected constructor.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGameHomeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  protected ItemGameHomeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }
}

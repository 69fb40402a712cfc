/*
 * Exposes the single ImageView of a page indicator item; the binding holds no data variable, so
 * callers set the image themselves.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPageIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicatorView;

  protected ItemPageIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorView = indicatorView;
  }
}

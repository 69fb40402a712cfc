/*
 * Exposes the single progress bar of a progress popup so callers can drive it directly; the layout
 * binds no variables.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupMyProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressAnimation;

  protected PopupMyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressAnimation = progressAnimation;
  }
}

/*
 * Holds typed references to six views of a popup: an ad container, a close image and four text
 * views. The subclass constructor assigns them once and they stay final afterwards. The layout
 * declares no binding variables, so any text or child views they show are applied by code that
 * reads these fields.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPopupEnergyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView luckText;

  @NonNull
  public final TextView useButton;

  protected LayoutPopupEnergyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, ImageView closeButton, TextView countText, TextView descText, TextView luckText, TextView useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.countText = countText;
    this.descText = descText;
    this.luckText = luckText;
    this.useButton = useButton;
  }
}

/*
 * Holds direct references to the six views of an open-lottery popup: an ad container, amount and
 * info texts, open and detail buttons, and a close icon. Callers fill and wire them themselves, as
 * no variables are declared.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupOpenLotteryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView openButton;

  protected PopupOpenLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView amountText, ImageView closeButton, TextView detailButton, TextView infoText, TextView openButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.amountText = amountText;
    this.closeButton = closeButton;
    this.detailButton = detailButton;
    this.infoText = infoText;
    this.openButton = openButton;
  }
}

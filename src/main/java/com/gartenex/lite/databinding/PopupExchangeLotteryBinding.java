/*
 * Holds direct references to the six views of an exchange lottery popup: an ad container, a close
 * icon, and money and video buttons, each with a progress text. Callers fill and wire these views
 * themselves; no variables are declared, so nothing here updates them.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupExchangeLotteryBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's lookup and never replaced.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView moneyButton;

  @NonNull
  public final TextView moneyProgressText;

  @NonNull
  public final TextView videoButton;

  @NonNull
  public final TextView videoProgressText;

  protected PopupExchangeLotteryBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, ImageView closeButton, TextView moneyButton, TextView moneyProgressText, TextView videoButton, TextView videoProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.closeButton = closeButton;
    this.moneyButton = moneyButton;
    this.moneyProgressText = moneyProgressText;
    this.videoButton = videoButton;
    this.videoProgressText = videoProgressText;
  }
}

package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupRewardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final LinearLayout confirmButton;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoText;

  protected PopupRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, ImageView adIcon, TextView amountText, TextView balanceText, TextView buttonText, LinearLayout confirmButton, ImageView maskView, TextView messageText, ImageView videoIcon, TextView videoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adIcon = adIcon;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.buttonText = buttonText;
    this.confirmButton = confirmButton;
    this.maskView = maskView;
    this.messageText = messageText;
    this.videoIcon = videoIcon;
    this.videoText = videoText;
  }
}

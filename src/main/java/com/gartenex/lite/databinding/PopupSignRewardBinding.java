package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.gartenex.lite.ui.custom_view.ResizableImageView;

public abstract class PopupSignRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final ImageView maskView;

  @NonNull
  public final ResizableImageView titleImage;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentBox;

  @NonNull
  public final ConstraintLayout confirmButton;

  @NonNull
  public final ConstraintLayout rewardLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView videoText;

  protected PopupSignRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adIcon, ImageView coinImage, ImageView maskView, ResizableImageView titleImage,
      ImageView videoIcon, FrameLayout adContainer, CardView cardView, ConstraintLayout contentBox,
      ConstraintLayout confirmButton, ConstraintLayout rewardLayout, LottieAnimationView lottieView,
      RecyclerView signRecyclerView, TextView amountText, TextView buttonText, TextView hintText,
      TextView successText, TextView videoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adIcon = adIcon;
    this.coinImage = coinImage;
    this.maskView = maskView;
    this.titleImage = titleImage;
    this.videoIcon = videoIcon;
    this.adContainer = adContainer;
    this.cardView = cardView;
    this.contentBox = contentBox;
    this.confirmButton = confirmButton;
    this.rewardLayout = rewardLayout;
    this.lottieView = lottieView;
    this.signRecyclerView = signRecyclerView;
    this.amountText = amountText;
    this.buttonText = buttonText;
    this.hintText = hintText;
    this.successText = successText;
    this.videoText = videoText;
  }
}

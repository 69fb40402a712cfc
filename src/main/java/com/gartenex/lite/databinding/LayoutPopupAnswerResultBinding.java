/*
 * Holds typed references to eleven views of a popup layout, which the subclass constructor hands
 * in with one call; they are fixed from then on as final fields. The layout declares no binding
 * variables, so nothing here changes what the views show. Any text, images or listeners must be
 * applied by code that reads these fields.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutPopupAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView answerThebestButton;

  @NonNull
  public final TextView catFood;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView continueAnswer;

  @NonNull
  public final TextView quiz;

  @NonNull
  public final TextView receiveReward;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultIv;

  @NonNull
  public final ImageView rewardIcon;

  /**
   * The subclass picks each argument out of its bindings array by slot, in exactly this parameter
   * order; if the parameters are reordered here, its super call must be reordered to match.
   */
  protected LayoutPopupAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, TextView answerText, TextView answerThebestButton, TextView catFood, ImageView closeIv, TextView continueAnswer, TextView quiz, TextView receiveReward, ImageView resultImage, TextView resultIv, ImageView rewardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.answerText = answerText;
    this.answerThebestButton = answerThebestButton;
    this.catFood = catFood;
    this.closeIv = closeIv;
    this.continueAnswer = continueAnswer;
    this.quiz = quiz;
    this.receiveReward = receiveReward;
    this.resultImage = resultImage;
    this.resultIv = resultIv;
    this.rewardIcon = rewardIcon;
  }
}

/*
 * Holds typed references to ten views of a result popup: a BannerViewPager, four images, four text
 * views and a FrameLayout. The subclass constructor sets them all once. No binding variables are
 * declared, so banner pages, images and texts are applied by code that reads these fields; the
 * class itself only keeps the references.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zhpan.bannerview.BannerViewPager;

public abstract class LayoutPopupSolitaireAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The subclass passes views from its bindings array in exactly this parameter order, so
   * reordering the parameters here requires a matching change there.
   */
  protected LayoutPopupSolitaireAnswerResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImage, ImageView badgeImage, BannerViewPager bannerPager, ImageView closeImage, TextView contentText, ImageView coverImage, FrameLayout frameContainer, TextView scoreText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.badgeImage = badgeImage;
    this.bannerPager = bannerPager;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.coverImage = coverImage;
    this.frameContainer = frameContainer;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}

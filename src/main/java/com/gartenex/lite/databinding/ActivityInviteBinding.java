/*
 * Abstract binding for a layout of eleven id views: two ImageViews, six TextViews, a
 * BannerViewPager, the LinearLayout posterLayout and a titleBar. The generated subclass hands each
 * one in through the constructor, and each is exposed as a non-null final field. No data variables
 * are declared, so callers fill these views directly.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.ui.custom_view.TitleBar;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      BannerViewPager bannerViewPager,
      TextView copyLinkView,
      TextView inviteCodeText,
      TextView nicknameText,
      LinearLayout posterLayout,
      ImageView qrCodeImage,
      TextView saveImageView,
      TextView shareImageView,
      TextView shareView,
      TitleBar titleBar) {
    // The parent constructor runs first, and the assignments below then fill each final field
    // exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.bannerViewPager = bannerViewPager;
    this.copyLinkView = copyLinkView;
    this.inviteCodeText = inviteCodeText;
    this.nicknameText = nicknameText;
    this.posterLayout = posterLayout;
    this.qrCodeImage = qrCodeImage;
    this.saveImageView = saveImageView;
    this.shareImageView = shareImageView;
    this.shareView = shareView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final BannerViewPager bannerViewPager;

  @NonNull
  public final TextView copyLinkView;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final LinearLayout posterLayout;

  @NonNull
  public final ImageView qrCodeImage;

  /**
   * Despite its name, saveImageView is a TextView, as is shareImageView, so cast or style them as
   * text views.
   */
  @NonNull
  public final TextView saveImageView;

  @NonNull
  public final TextView shareImageView;

  @NonNull
  public final TextView shareView;

  @NonNull
  public final TitleBar titleBar;
}

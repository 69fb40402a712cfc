/*
 * Gives typed, final access to the ImageView bannerImage of a layout and holds the nullable
 * BannerObject the layout binds, in mBanner. Subclasses supply the view through the protected
 * constructor and implement setBanner.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.BannerObject;

public abstract class ItemTaskBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @Nullable
  protected BannerObject mBanner;

  protected ItemTaskBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setBanner(@Nullable BannerObject banner);
}

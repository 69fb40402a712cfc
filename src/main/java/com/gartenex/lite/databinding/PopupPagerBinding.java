/*
 * Exposes a pager popup's banner pager and image view for callers to configure directly; the
 * layout binds no variables.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zhpan.bannerview.BannerViewPager;

public abstract class PopupPagerBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ImageView imageView;

  protected PopupPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, BannerViewPager bannerPager, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.imageView = imageView;
  }
}

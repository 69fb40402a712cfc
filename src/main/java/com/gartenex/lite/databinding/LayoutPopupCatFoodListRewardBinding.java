/*
 * Holds typed references to a popup's close image, title image and reward RecyclerView, assigned
 * once by the subclass constructor. The layout declares no variables, so the list's adapter and
 * the images' content are set by code that uses these fields.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutPopupCatFoodListRewardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RecyclerView rewardList;

  protected LayoutPopupCatFoodListRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, ImageView imgTitle, RecyclerView rewardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.imgTitle = imgTitle;
    this.rewardList = rewardList;
  }
}

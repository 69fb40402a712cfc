/*
 * Holds typed references to the solitaire screen's views and has no data variable, so this binding
 * only replaces manual view lookups. The constructor stores each view it is given, in parameter
 * order, into a public final field.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSolitaireBinding extends ViewDataBinding {
  /**
   * The two RecyclerView parameters, cardList and itemList, are easy to swap by mistake, as are
   * the two FrameLayout ones. A swapped call still compiles.
   */
  protected FragmentSolitaireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backImage,
      FrameLayout cardFrame,
      RecyclerView cardList,
      FrameLayout contentLayout,
      View divider,
      RecyclerView itemList,
      TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.cardFrame = cardFrame;
    this.cardList = cardList;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.itemList = itemList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public final LinearLayout backImage;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final RecyclerView cardList;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;
}

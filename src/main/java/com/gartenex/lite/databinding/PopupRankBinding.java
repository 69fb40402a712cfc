/*
 * Exposes a rank popup's two lists, each with a text view, for callers to fill and attach adapters
 * to directly; the layout binds no variables.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView secondaryText;

  protected PopupRankBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView primaryList, TextView primaryText, RecyclerView secondaryList, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryList = primaryList;
    this.primaryText = primaryText;
    this.secondaryList = secondaryList;
    this.secondaryText = secondaryText;
  }
}

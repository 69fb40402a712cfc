/*
 * Abstract binding for a layout with a RecyclerView and a title TextView; it exposes both as final
 * fields that a subclass passes up through the protected constructor.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeadGameTabBinding extends ViewDataBinding {
  /**
   * A subclass must locate both views in the inflated root before calling this.
   */
  protected HeadGameTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;
}

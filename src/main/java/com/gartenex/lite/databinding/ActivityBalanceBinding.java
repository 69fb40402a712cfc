/*
 * Abstract binding for a layout with a contentLayout frame and a titleBar, plus one nullable
 * BalanceObject variable. The field holds the object for the subclass to read while binding, and
 * callers set it through setBalanceObject, which also schedules a rebind.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivityBalanceBinding extends ViewDataBinding {
  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentLayout,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TitleBar titleBar;

  @Nullable
  protected BalanceObject mBalanceObject;

  public abstract void setBalanceObject(@Nullable BalanceObject balanceObject);
}

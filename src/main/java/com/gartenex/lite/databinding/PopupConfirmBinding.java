/*
 * Declares the state of a confirm popup: cancel and confirm TextViews supplied by the subclass
 * constructor, and nullable title and message strings that the abstract setters store for the
 * subclass to show.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  /**
   * Read by the subclass at each binding pass rather than when set.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  protected PopupConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelView, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);
}

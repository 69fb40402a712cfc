/*
 * Declares the state of an alert popup: one action TextView handed in by a subclass constructor,
 * and nullable title, message and action-text strings. The abstract setters store these strings,
 * and a subclass pushes them into the views.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  /**
   * Stored here and only read when the subclass next rewrites the views, not at set time.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mActionText;

  protected PopupAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);

  public abstract void setActionText(@Nullable String actionText);
}

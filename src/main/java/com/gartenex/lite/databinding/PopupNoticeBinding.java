/*
 * Declares a notice popup's state: an icon ImageView supplied by the subclass constructor, and
 * nullable title and message strings that the abstract setters store for the subclass to show.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PopupNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  protected PopupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);
}

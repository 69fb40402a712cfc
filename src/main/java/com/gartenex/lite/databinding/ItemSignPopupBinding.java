/*
 * Gives typed, final access to three views of a layout, the TextViews dayText and pendingView and
 * the ImageView icon. It also holds the nullable TaskSignObject the layout binds, in mSignObject.
 * Subclasses pass the located views to the protected constructor and implement setSignObject.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.TaskSignObject;

public abstract class ItemSignPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView pendingView;

  @Nullable
  protected TaskSignObject mSignObject;

  protected ItemSignPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayText,
      ImageView icon,
      TextView pendingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.icon = icon;
    this.pendingView = pendingView;
  }

  public abstract void setSignObject(@Nullable TaskSignObject signObject);
}

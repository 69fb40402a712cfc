/*
 * Gives typed, final access to a layout's views: the TextViews completedView, dayView and
 * pendingView and the ImageView icon. It also holds the nullable TaskSignObject the layout binds,
 * in mSignObject. A subclass passes the found views to the protected constructor and implements
 * setSignObject.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.TaskSignObject;

public abstract class ItemSignBinding extends ViewDataBinding {
  @NonNull
  public final TextView completedView;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView pendingView;

  @Nullable
  protected TaskSignObject mSignObject;

  protected ItemSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView completedView,
      TextView dayView,
      ImageView icon,
      TextView pendingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completedView = completedView;
    this.dayView = dayView;
    this.icon = icon;
    this.pendingView = pendingView;
  }

  public abstract void setSignObject(@Nullable TaskSignObject signObject);
}

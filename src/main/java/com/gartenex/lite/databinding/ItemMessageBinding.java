/*
 * Declares the public icon and subtitle views of a message row and the MessageObject setter. The
 * implementing subclass writes the title and creation time into two private text views, so neither
 * public view is filled by binding and callers set them directly.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.MessageObject;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @Nullable
  protected MessageObject mMessageObject;

  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setMessageObject(@Nullable MessageObject messageObject);
}

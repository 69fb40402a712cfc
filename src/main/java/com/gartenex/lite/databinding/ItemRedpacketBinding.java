/*
 * Gives typed, final access to four views of a layout: the TextViews availableView, countdownView
 * and redpacketName, and the ImageView redpacketView. A subclass locates them after inflation and
 * passes them, in that order, to the protected constructor, so callers can set their content
 * without looking them up by id.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final TextView availableView;

  @NonNull
  public final TextView countdownView;

  @NonNull
  public final TextView redpacketName;

  @NonNull
  public final ImageView redpacketView;

  protected ItemRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView availableView,
      TextView countdownView,
      TextView redpacketName,
      ImageView redpacketView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableView = availableView;
    this.countdownView = countdownView;
    this.redpacketName = redpacketName;
    this.redpacketView = redpacketView;
  }
}

/*
 * Declares the view field and data setter for a game tab row: one text view for the name, plus the
 * held tab object that the implementing subclass reads when it rebinds.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.GameTabObject;

public abstract class ItemGameTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @Nullable
  protected GameTabObject mGameTabObject;

  protected ItemGameTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
  }

  /**
   * Implementations store the object and schedule a rebind; passing null clears the name text on
   * the next pass.
   */
  public abstract void setGameTabObject(@Nullable GameTabObject gameTabObject);
}

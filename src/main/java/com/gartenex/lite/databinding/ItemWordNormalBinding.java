/*
 * Declares the two views of a single-word item, a FrameLayout root and the TextView that shows the
 * word, plus the nullable word variable. Subclasses receive both views from their bindings array
 * and implement setWord to store the string and schedule a rebind.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWordNormalBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView wordView;

  @Nullable
  protected String mWord;

  protected ItemWordNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootLayout,
      TextView wordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.wordView = wordView;
  }

  public abstract void setWord(@Nullable String word);
}

/*
 * Abstract binding that holds one answer string in mAnswer, set through the abstract setAnswer and
 * shown by the subclass.
 */
package com.gartenex.lite.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAnswerBinding extends ViewDataBinding {
  @Nullable
  protected String mAnswer;

  protected ItemAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAnswer(@Nullable String answer);
}

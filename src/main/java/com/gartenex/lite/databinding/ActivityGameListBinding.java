/*
 * Abstract binding for a layout with no id views and no variables; it only passes the root
 * through.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameListBinding extends ViewDataBinding {
  protected ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

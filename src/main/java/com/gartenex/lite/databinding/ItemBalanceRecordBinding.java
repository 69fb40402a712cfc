/*
 * Abstract binding that exposes a titleView and holds one balance record in mRecord, filled
 * through the abstract setRecord.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.object.BalanceRecordObject;

public abstract class ItemBalanceRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * Null until setRecord runs; it is read only during the subclass's binding pass.
   */
  @Nullable
  protected BalanceRecordObject mRecord;

  protected ItemBalanceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setRecord(@Nullable BalanceRecordObject record);
}

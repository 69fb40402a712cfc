/*
 * Abstract binding for the user-agreement popup. Its constructor receives eight views from
 * PopupUserAgreementBindingImpl, in that subclass's cast order, and keeps the title, content,
 * agree and cancel views as public final fields that callers reach directly.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.ui.custom_view.MaxHeightNestedScrollView;

public abstract class PopupUserAgreementBinding extends ViewDataBinding {
  protected PopupUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightNestedScrollView contentScrollView, TextView titleText1, TextView contentText1,
      TextView titleText, TextView contentText, TextView divider, AppCompatTextView agreeText,
      AppCompatTextView cancelText) {
    // The subclass passes 0 as the local field count, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
  }

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final AppCompatTextView cancelText;
}

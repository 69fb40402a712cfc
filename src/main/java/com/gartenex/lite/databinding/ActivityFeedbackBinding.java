/*
 * Abstract binding for a layout with two EditTexts (contactInput and contentInput), three
 * TextViews (counterText, hintText and submitText) and a titleBar. The generated subclass passes
 * each view in through the constructor, and each stays exposed as a non-null final field. No data
 * variables are declared, so all updates go through these view references.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactInput,
      EditText contentInput,
      TextView counterText,
      TextView hintText,
      TextView submitText,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactInput = contactInput;
    this.contentInput = contentInput;
    this.counterText = counterText;
    this.hintText = hintText;
    this.submitText = submitText;
    this.titleBar = titleBar;
  }

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TitleBar titleBar;
}

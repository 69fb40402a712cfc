/*
 * Declares the password login layout's views as typed final fields, each filled from the slot
 * mapBindings found for it. Callers reach the inputs, the login control and the text links through
 * these fields instead of findViewById.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginWithPasswordBinding extends ViewDataBinding {
  /**
   * Views arrive already cast, in the order the subclass passes them. The three EditText
   * parameters share a type, so swapping any two of them would still compile.
   */
  protected ActivityLoginWithPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText captchaInput,
      TextView forgotPasswordText,
      CheckBox loginButton,
      EditText passwordInput,
      ImageView passwordToggleImage,
      EditText phoneInput,
      TextView registerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaInput = captchaInput;
    this.forgotPasswordText = forgotPasswordText;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.passwordToggleImage = passwordToggleImage;
    this.phoneInput = phoneInput;
    this.registerText = registerText;
  }

  @NonNull
  public final EditText captchaInput;

  @NonNull
  public final TextView forgotPasswordText;

  /**
   * Declared as a CheckBox, so the login control carries a checked state as well as click
   * handling.
   */
  @NonNull
  public final CheckBox loginButton;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final ImageView passwordToggleImage;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextView registerText;
}

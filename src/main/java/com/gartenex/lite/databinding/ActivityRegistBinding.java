/*
 * Declares the registration form's views as typed fields: phone, code, nickname and password
 * inputs, the password's TextInputLayout, an agreement text, and a submit control of type
 * AgreementCheckView.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.ui.custom_view.AgreementCheckView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRegistBinding extends ViewDataBinding {
  /**
   * Four parameters are EditText, so their position against the subclass's slot casts is what
   * decides which input lands in which field.
   */
  protected ActivityRegistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText,
      EditText codeInput,
      EditText nicknameInput,
      EditText passwordInput,
      TextInputLayout passwordLayout,
      EditText phoneInput,
      AgreementCheckView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.codeInput = codeInput;
    this.nicknameInput = nicknameInput;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final EditText phoneInput;

  /**
   * The submit control is exposed as an AgreementCheckView, not as a plain Button.
   */
  @NonNull
  public final AgreementCheckView submitButton;
}

/*
 * Exposes the views of an invite page (avatar, invite code, nickname, QR code and thumbnail) as
 * public fields with no bound data, so callers fill each view directly. The static bind method
 * lets code that holds only the page's root view get this typed binding.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.ui.custom_view.CircleImageView;

public abstract class ItemPageInviteBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView inviteCodeView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final ImageView thumbView;

  protected ItemPageInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView,
      TextView inviteCodeView,
      TextView nicknameView,
      ImageView qrCodeView,
      ImageView thumbView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.inviteCodeView = inviteCodeView;
    this.nicknameView = nicknameView;
    this.qrCodeView = qrCodeView;
    this.thumbView = thumbView;
  }

  /**
   * Returns the binding already attached to the view, or binds it now, so a recycled page
   * can be bound again.
   */
  @NonNull
  public static ItemPageInviteBinding bind(@NonNull View view) {
    // The generic return type of DataBindingUtil.bind is inferred from this method's declared
    // return type, so no cast is written here.
    return DataBindingUtil.bind(view);
  }
}

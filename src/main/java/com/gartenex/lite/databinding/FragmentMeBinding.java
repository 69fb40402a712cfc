/*
 * Declares typed references to the profile screen's views plus one UserObject variable, and leaves
 * the binding logic to a subclass. The constructor copies each resolved view into a public final
 * field in parameter order. mUser keeps the last user passed to setUser, for the subclass to read
 * when it binds.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.object.UserObject;

public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Views must be passed in exactly this order. Several neighbors share the TextView type, so a
   * swapped argument still compiles and puts the wrong view in a field.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage,
      LinearLayout balanceLayout,
      TextView balanceListLayout,
      FrameLayout bannerContainer,
      TextView copyInviteCodeLayout,
      TextView inviteLayout,
      LinearLayout messageLayout,
      TextView privacyLayout,
      SwipeRefreshLayout refreshLayout,
      TextView settingLayout,
      View unreadDot,
      TextView userAgreementLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.balanceLayout = balanceLayout;
    this.balanceListLayout = balanceListLayout;
    this.bannerContainer = bannerContainer;
    this.copyInviteCodeLayout = copyInviteCodeLayout;
    this.inviteLayout = inviteLayout;
    this.messageLayout = messageLayout;
    this.privacyLayout = privacyLayout;
    this.refreshLayout = refreshLayout;
    this.settingLayout = settingLayout;
    this.unreadDot = unreadDot;
    this.userAgreementLayout = userAgreementLayout;
  }

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceListLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView copyInviteCodeLayout;

  @NonNull
  public final TextView inviteLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView privacyLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView settingLayout;

  @NonNull
  public final View unreadDot;

  @NonNull
  public final TextView userAgreementLayout;

  /**
   * This is null until setUser runs, and null is allowed afterwards too. In that case the binding
   * pass writes null text to every view backed by the user.
   */
  @Nullable
  protected UserObject mUser;

  /**
   * Implementations record the user and request a rebind, so views change on the next binding pass
   * rather than during this call.
   */
  public abstract void setUser(@Nullable UserObject user);
}

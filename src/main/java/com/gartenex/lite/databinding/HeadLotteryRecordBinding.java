/*
 * Abstract binding for a layout with an avatar ImageView and text fields that show one user
 * record, held in mUser and set through the abstract setUser.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.object.LotteryRecordResponse;

public abstract class HeadLotteryRecordBinding extends ViewDataBinding {
  protected HeadLotteryRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }

  @NonNull
  public final ImageView avatarView;

  /**
   * Null until setUser is called; the subclass reads it only inside executeBindings.
   */
  @Nullable
  protected LotteryRecordResponse.UserBean mUser;

  public abstract void setUser(@Nullable LotteryRecordResponse.UserBean user);
}

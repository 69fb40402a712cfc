/*
 * Exposes the settings screen's four text entries and its title bar as typed final fields.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * All four entry parameters are TextView, so only their position ties each one to the right view
   * in the slot table.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutView,
      TextView clearCacheView,
      TextView feedbackView,
      TextView logoutView,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutView = aboutView;
    this.clearCacheView = clearCacheView;
    this.feedbackView = feedbackView;
    this.logoutView = logoutView;
    this.titleBar = titleBar;
  }

  @NonNull
  public final TextView aboutView;

  @NonNull
  public final TextView clearCacheView;

  @NonNull
  public final TextView feedbackView;

  @NonNull
  public final TextView logoutView;

  @NonNull
  public final TitleBar titleBar;
}

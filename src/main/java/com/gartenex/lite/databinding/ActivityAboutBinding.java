/*
 * Abstract binding for a layout whose views with ids contentText, footerText and titleBar are
 * passed in by the generated subclass and exposed as non-null final fields; it declares no data
 * variables.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.ui.custom_view.TitleBar;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText,
      TextView footerText,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.footerText = footerText;
    this.titleBar = titleBar;
  }

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TitleBar titleBar;
}

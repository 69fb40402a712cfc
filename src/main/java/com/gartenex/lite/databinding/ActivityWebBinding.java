/*
 * Declares typed fields for the web screen's progress bar, title bar and WebView, each assigned
 * once in the constructor.
 */
package com.gartenex.lite.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.gartenex.lite.ui.custom_view.TitleBar;

/**
 * Layout of Html5Activity: a title bar, a page-load progress bar and the web view.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Argument order follows slots 1 to 3 of ActivityWebBindingImpl: progress bar, then title bar,
   * then web view.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar,
      TitleBar titleBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;
}

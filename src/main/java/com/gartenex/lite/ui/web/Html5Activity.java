package com.gartenex.lite.ui.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartenex.lite.R;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.MvvmBaseViewModel;
import com.gartenex.lite.databinding.ActivityWebBinding;

/**
 * Shows the page at the "url" extra in a WebView under a title bar with the "title" extra.
 */
public class Html5Activity extends MvvmBaseActivity<ActivityWebBinding, MvvmBaseViewModel> {

    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, Html5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // NEW_TASK lets callers start this from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected MvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void initData() {
        viewDataBinding.titleBar.setTitle(getIntent().getStringExtra("title"));
        WebSettings settings = viewDataBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page rather than in an outside browser.
        viewDataBinding.webView.setWebViewClient(new WebViewClient());
        // The bar under the title shows the load progress and hides once the page is loaded.
        viewDataBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                viewDataBinding.progressBar.setProgress(newProgress);
                viewDataBinding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        viewDataBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void initEvent() {
        setBackListener(viewDataBinding.titleBar);
    }

    @Override
    public void onChanged(Object o) {

    }
}

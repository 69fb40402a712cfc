/*
 * Collects feedback text and contact details and submits them through FeedbackViewModel. The
 * activity is its own TextWatcher. Each edit enables counterText, which acts as the submit
 * control, only when the trimmed content is not empty, and updates hintText with the character
 * count. A throttled tap opens the progress dialog and submits both trimmed fields. When the view
 * model reports SHOW_CONTENT, the activity shows a toast and finishes.
 */
package com.gartenex.lite.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.R;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.databinding.ActivityFeedbackBinding;
import com.gartenex.lite.state.ClickThrottle;

public class FeedbackActivity extends MvvmBaseActivity<ActivityFeedbackBinding, FeedbackViewModel> implements TextWatcher {
    @Override
    protected FeedbackViewModel getViewModel() {
        return new ViewModelProvider(this).get(FeedbackViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {
        ColorSpanBuilder builder = ColorSpanBuilder.create("问题和意见{*}");
        builder.setPlaceholder("{}");
        builder.setHighlightColor(Color.parseColor("#ff3e3e"));
        builder.setNormalColor(Color.parseColor("#333333"));

        CharSequence text = builder.build();
        viewDataBinding.submitText.setText(text);
        // Submitting stays disabled until an edit leaves content that is not just whitespace.
        viewDataBinding.counterText.setEnabled(false);
    }

    @Override
    public void initEvent() {
        viewDataBinding.contentInput.addTextChangedListener(this);
        viewDataBinding.counterText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickThrottle reports a fast click on this view, so that tap
                // sends nothing.
                if (ClickThrottle.getInstance().isFastClick(v)) {
                    return;
                }
                ProgressDialogHelper.showProgressDialog(FeedbackActivity.this);
                // Both fields are trimmed before sending, while the inputs keep their untrimmed
                // text.
                viewModel.submitFeedback(viewDataBinding.contentInput.getText().toString().trim(), viewDataBinding.contactInput.getText().toString().trim());
            }
        });
        setBackListener(viewDataBinding.titleBar);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onChanged(Object data) {
        if (data instanceof ViewStatus) {
            // Only success is handled. On failure the view model just closes the dialog, so the
            // screen stays open with the text kept for another try.
            if (data == ViewStatus.SHOW_CONTENT) {
                ToastUtils.showTextToast("提交成功");
                finish();
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only input counts as empty, so "   " keeps submitting disabled.
        viewDataBinding.counterText.setEnabled(!TextUtils.isEmpty(viewDataBinding.contentInput.getText().toString().trim()));

        // The count uses the untrimmed text, so "  hi" shows 4/200 and also enables submitting.
        int length = viewDataBinding.contentInput.getText().toString().length();
        viewDataBinding.hintText.setText(String.format("%d/200", length));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
}

/*
 * A dismissable alert popup that shows a title, a message and one action button. Callers may set
 * the public text fields before showing it, and onShowing copies them into the data binding. A
 * click on the action button first runs the optional confirm listener and then dismisses the
 * popup. updateContent changes the title and message after creation.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.databinding.PopupAlertBinding;

public class AlertPopUp extends BasePopup<PopupAlertBinding> {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public String title = "";
    public String message="";
    public String buttonTxt = "知道了";
    private OnConfirmListener listener;

    public AlertPopUp(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_alert;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // The fields are read again on every show, so values assigned while the popup is hidden
        // take effect the next time it appears.
        binding.setTitle(title);
        binding.setMessage(message);
        binding.setActionText(buttonTxt);
    }
    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // 添加确定按钮点击事件
        binding.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup dismisses whether or not a listener was set.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
    }
    // 更新弹出框内容的方法
    public void updateContent(String newTitle, String newMessage) {
        this.title = newTitle;
        this.message = newMessage;
        // If the popup is hidden, the new text stays in the fields and onShowing applies it on the
        // next show.
        if (isShowing()) {
            binding.setTitle(title);
            binding.setMessage(message);
            binding.setActionText(buttonTxt);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }
}

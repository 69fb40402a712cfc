/*
 * A yes/no dialog whose title and message are kept in plain fields. They are copied into the
 * binding on each showing, or at once by setContent while the dialog is visible. Confirm runs the
 * optional listener and then dismisses; cancel only dismisses.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.databinding.PopupConfirmBinding;

public class ConfirmPopUp extends BasePopup<PopupConfirmBinding> {
    private OnConfirmListener listener;
    public String title="";
    public String message="";

    public ConfirmPopUp(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_confirm;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        binding.setMessage(message);
        binding.setTitle(title);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        binding.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed, and the dialog is dismissed after the callback
                // either way.
                if (listener!=null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        binding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setContent(String title,String message) {
        this.title=title;
        this.message=message;
        // When the dialog is hidden, only the fields change and onShowing applies them later, so
        // the binding is written only in the visible case.
        if (isShowing()) {
            binding.setMessage(message);
            binding.setTitle(title);
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}

/*
 * A progress popup with no controls of its own; on dismissal it clears the animation on its
 * progress view after the base dismissal has run.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;

import com.gartenex.lite.R;
import com.gartenex.lite.databinding.PopupMyProgressBinding;

public class MyProgressDialog extends BasePopup<PopupMyProgressBinding> {
    public MyProgressDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_my_progress;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        binding.progressAnimation.clearAnimation();
    }
}

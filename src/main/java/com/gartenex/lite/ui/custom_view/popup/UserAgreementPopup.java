/*
 * Shows the user agreement dialog with links to two web pages and records consent. Agreeing closes
 * the dialog and stores 1 under "user_agreement" with MmkvHelper, while cancelling only closes it,
 * so nothing is stored. Each link opens Html5Activity with the shared base address plus a page
 * route and a page title.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.util.MmkvHelper;
import com.gartenex.lite.databinding.PopupUserAgreementBinding;
import com.gartenex.lite.ui.web.Html5Activity;

public class UserAgreementPopup extends BasePopup<PopupUserAgreementBinding> implements View.OnClickListener{

    public UserAgreementPopup(Context context) {
        super(context);

    }

    @Override
    public void onClick(View v) {
        // Shared base address; each link case appends its own page route.
        String url = "https://h5.example/#/";
        switch (v.getId()){
            case R.id.titleText:
                Html5Activity.startActivity(getContext(), url + "privacyAgreement", "用户隐私政策");
                break;
            case R.id.cancelText:
                dismiss();
                break;
            case R.id.agreeText:
                dismiss();
                // The stored value is the only record of consent; cancel writes nothing, so the
                // key stays unset.
                MmkvHelper.putInt("user_agreement", 1);
                break;
            case R.id.textView:
                Html5Activity.startActivity(getContext(), url + "userAgreement", "用户服务协议");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_user_agreement;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        // Click handling is wired once per created view; every tap goes through the switch in
        // onClick.
        binding.titleText.setOnClickListener(this);
        binding.contentText.setOnClickListener(this);
        binding.agreeText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
    }
}

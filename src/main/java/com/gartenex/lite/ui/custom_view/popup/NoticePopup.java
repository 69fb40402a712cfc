/*
 * Shows an announcement with a title and body. Tapping the icon records the notice id in MMKV
 * under "notice_info_id" and closes the popup.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.util.MmkvHelper;
import com.gartenex.lite.databinding.PopupNoticeBinding;

public class NoticePopup extends BasePopup<PopupNoticeBinding> {

    private String title="",content="";
    private String noticeId="";

    public NoticePopup(Context context,String id,String title,String content) {
        super(context);
        this.noticeId=id;
        this.title=title;
        this.content=content;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_notice;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        binding.setMessage(content);
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the built-in
        // default title.
        binding.setTitle(TextUtils.isEmpty(title)?"示例应用公告":title);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is written before dismiss, and only on this tap.
                MmkvHelper.putString("notice_info_id",noticeId);
                dismiss();
            }
        });
    }

}

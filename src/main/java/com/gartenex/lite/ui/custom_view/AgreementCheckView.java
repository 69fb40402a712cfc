package com.gartenex.lite.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 注册页的协议勾选：勾选框加说明文字，点文字也能勾选。
 */
public class AgreementCheckView extends LinearLayout {
    private final CheckBox checkBox;
    private final TextView textView;

    public AgreementCheckView(Context context) {
        this(context, null);
    }

    public AgreementCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setOnClickListener(v -> checkBox.toggle());
        addView(checkBox);
        addView(textView);
    }

    public void setAgreeText(String text) {
        textView.setText(text + "《用户服务协议》和《隐私政策》");
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }
}

/*
 * Builds a title bar by reading styled XML attributes, inflating a fixed layout into this
 * LinearLayout and binding a title, a back button, an image and a right-side slot that shows
 * either text or an icon. The constructor reads attributes into fields first, because findViews
 * then applies those fields to the inflated views. Clicks on the back view and both right views go
 * through onClick, which drops throttled clicks and forwards the rest to the registered listener
 * interfaces.
 */
package com.gartenex.lite.ui.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.gartenex.lite.R;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.util.ImageLoader;

public class TitleBar extends LinearLayout implements View.OnClickListener {

    private static int defaultTextColor = R.color.sign_day_tint;
    private TextView titleView, rightTextView;
    private ImageButton backButton, rightButton;
    private ImageView imageView;
    private OnBackClickListener backListener;
    private OnRightClickListener rightListener;
    /**
     * Whether the right slot is shown at all; updateRightView combines it with rightTitle and
     * rightIconRes.
     */
    private boolean rightEnable;
    private  int backIconRes;
    private int rightIconRes;
    private int backgroundRes;
    private int imageRes;
    private String title = "";
    private String rightTitle = "";


    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These steps must stay in this order: the views looked up in init exist only after inflation,
     * and they are filled from fields that readAttributes sets.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar, this);
        init();
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        try {
            // Read the TitleBar attributes.
            TypedArray attrs = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBar);
            // The text colour is read but not used.
            attrs.getResourceId(R.styleable.TitleBar_tb_textColor, defaultTextColor);
            // Each getResourceId or getBoolean call falls back to its given default when the
            // attribute is absent, so a bar declared without attributes gets the back arrow, the
            // more icon, the default background and the logo.
            rightEnable = attrs.getBoolean(R.styleable.TitleBar_tb_enableRight, false);
            backIconRes = attrs.getResourceId(R.styleable.TitleBar_tb_backIcon, R.drawable.ic_title_back);
            rightIconRes = attrs.getResourceId(R.styleable.TitleBar_tb_rightIcon, R.drawable.ic_title_more);
            title = attrs.getString(R.styleable.TitleBar_tb_title);
            rightTitle = attrs.getString(R.styleable.TitleBar_tb_rightText);
            backgroundRes = attrs.getResourceId(R.styleable.TitleBar_tb_background, R.drawable.bg_title_bar);
            imageRes = attrs.getResourceId(R.styleable.TitleBar_tb_image, R.drawable.logo);
            attrs.recycle();
        } catch (Exception e) {

        }
    }

    private void init() {
        findViews();
        setListeners();
    }

    private void setListeners() {
        rightTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    private void findViews() {
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_title_right);
        backButton = findViewById(R.id.btn_back);
        rightButton = findViewById(R.id.btn_right);
        imageView = findViewById(R.id.iv_title_bar);
        // The default logo is not loaded through ImageLoader but tinted in primaryColor with
        // SRC_IN; for example, a bar without tb_image keeps imageRes equal to R.drawable.logo and
        // takes the else branch.
        if(imageRes!=R.drawable.logo){
            ImageLoader.loadResource(getContext(),imageRes,imageView);
        }else {
            imageView.setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.primaryColor), PorterDuff.Mode.SRC_IN));
        }
        // A background resource is applied only when it differs from the default, and it is set on
        // the image view.
        if(backgroundRes!=R.drawable.bg_title_bar){
            imageView.setBackgroundResource(backgroundRes);
        }
        titleView.setText(title);
        backButton.setImageResource(backIconRes);
        updateRightView();
    }

    /**
     * Text wins over the icon: a non-empty right title shows the text view and hides the button,
     * while a null or empty title shows the icon button instead; with the slot disabled, both are
     * hidden.
     */
    private void updateRightView() {
        if (rightEnable) {
            if (!TextUtils.isEmpty(rightTitle)) {
                rightTextView.setVisibility(VISIBLE);
                rightButton.setVisibility(GONE);
                rightTextView.setText(rightTitle);
            } else {
                rightButton.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                rightButton.setImageResource(rightIconRes);
            }
        } else {
            rightTextView.setVisibility(GONE);
            rightButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A click that the throttle reports as too fast is dropped before any listener runs.
        if (ClickThrottle.getInstance().isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                if (null != backListener) {
                    backListener.onBackClick();
                }
                break;
            // The right text and the right icon button fall through to the same listener, so
            // callers need not know which one is visible.
            case R.id.tv_title_right:
            case R.id.btn_right:
                if (null != rightListener) {
                    rightListener.onRightClick();
                }
        }
    }

    public void setBackIcon(@DrawableRes int resId) {
        backButton.setImageResource(resId);
    }

    public void setOnBackClickListener(OnBackClickListener backClickListener) {
        this.backListener = backClickListener;
    }

    public void setOnRightClickListener(OnRightClickListener rightClickListener) {
        this.rightListener = rightClickListener;
    }

    /**
     * enable or disable the right view
     *
     * @param enable whether the right text or button is shown
     */
    public void setRightEnable(boolean enable) {
        this.rightEnable = enable;
        updateRightView();
    }

    /**
     * Stores the icon and reapplies the visibility rules, so it only appears while the slot is
     * enabled and no right title is set.
     */
    public void setRightIcon(@DrawableRes int rightIconRes) {
        this.rightIconRes = rightIconRes;
        updateRightView();
    }

    public void setRightTitle(String title) {
        this.rightTitle = title;
        updateRightView();
    }

    /**
     * Sets only the shown text; the title field still holds the value read from XML.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}

/*
 * Shows the remaining daily uses of one of two kinds from a UserConfig and lets the user spend
 * one. type 0 selects the idiom fields and any other value selects the answer fields. updateView
 * fills the count, description and luck text, and enables the use button only while the day count
 * is above zero. Tapping use reports the type to the listener without dismissing, so the caller
 * can pass fresh data through update, which redraws in place.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.databinding.LayoutPopupEnergyBinding;
import com.gartenex.lite.object.UserConfig;

import java.math.BigDecimal;

public class EnergyPopUp extends BasePopup<LayoutPopupEnergyBinding> implements View.OnClickListener {

    private int type;
    private UserConfig config;
    private OnEnergyUseListener listener;

    public EnergyPopUp(Context context, int type, UserConfig config, OnEnergyUseListener listener) {
        super(context);
        this.type = type;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_popup_energy;
    }

    private void updateView() {
        if (type == 0) {
            binding.countText.setText(String.format(getContext().getString(R.string.n_coins),config.day_video_idiom_num));
            binding.descText.setText(config.idiom_desc);
            // The count is compared as a BigDecimal, so 0 or any negative value disables the
            // button and shows the no-usage message instead of the luck value; a count of 3
            // enables it and shows the luck value.
            if (new BigDecimal(config.day_video_idiom_num).compareTo(BigDecimal.ZERO) > 0) {
                binding.useButton.setEnabled(true);
                binding.useButton.setClickable(true);
                binding.luckText.setText(String.format(getContext().getString(R.string.pp_lucky_value), config.luck_video_idiom_num));
            } else {
                binding.useButton.setEnabled(false);
                binding.useButton.setClickable(false);
                binding.luckText.setText(R.string.pp_no_usage_today);
            }
        } else {
            binding.countText.setText(String.format(getContext().getString(R.string.n_coins), config.day_video_answer_num));
            binding.descText.setText(config.answer_desc);
            if (new BigDecimal(config.day_video_answer_num).compareTo(BigDecimal.ZERO) > 0) {
                binding.useButton.setEnabled(true);
                binding.useButton.setClickable(true);
                binding.luckText.setText(String.format(getContext().getString(R.string.pp_lucky_value), config.luck_video_answer_num));
            } else {
                binding.useButton.setEnabled(false);
                binding.useButton.setClickable(false);
                binding.luckText.setText(R.string.pp_no_usage_today);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.use_button) {
            if (listener != null) {
                listener.onUse(type);
            }
        } else if (id == R.id.close_button) {
            dismiss();
        }
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.closeButton);
        binding.useButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        // The ad width is 90% of the screen width in dp minus 64; for a 400dp screen that is 360 -
        // 64 = 296.
        int width = (int) (DensityUtil.getScreenWidthDp(getContext()) * 0.9 - 64.0);
        showAd(binding.adContainer, width);
        updateView();
    }

    public interface OnEnergyUseListener {
        void onUse(int type);
    }

    /**
     * This redraws straight away without an isShowing check, so the binding must already be
     * available when it is called.
     */
    public void update(int type, UserConfig config) {
        this.type = type;
        this.config = config;
        updateView();
    }
}

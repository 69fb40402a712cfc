/*
 * Shows a reward popup. Each time it is shown it reads the current user from UserManager, sizes
 * and loads an ad into the frame, and fades in the image view. It then fills the title with the
 * reward text prefixed by "+" and the description with the user's total money.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.databinding.LayoutPopupCatFoodRewardBinding;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.UserManager;

public class CatFoodRewardPopUp extends BasePopup<LayoutPopupCatFoodRewardBinding> implements View.OnClickListener {
    private UserObject user;
    private String rewardText;

    public CatFoodRewardPopUp(Context context, String reward) {
        super(context);
        this.rewardText=reward;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_popup_cat_food_reward;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_button) {
            dismiss();
        }
    }

    @Override
    public void onShowing() {
        super.onShowing();
        this.user= UserManager.getInstance().getUser();
        binding.imageView.setOnClickListener(this);
        // The ad width is 90% of the screen width in dp minus 64, truncated to int; a 360dp screen
        // gives 324 - 64 = 260.
        int width = (int) (DensityUtil.getScreenWidthDp(getContext()) * 0.9 - 64.0);
        showAd(binding.frame, width);
        fadeInButton(binding.imageView);
        binding.titleText.setText("+" + rewardText);
        // With no user, the description keeps whatever text it already had.
        if (user!=null) {
            binding.descText.setText(String.format("我的猫粮：%s",user.getTotalMoney()));
        }
    }
}

/*
 * Shows a reward dialog for one red packet: the amount, the user's balance, a message, an ad, and
 * a confirm button that either asks to double the reward by video or closes. Each setter stores
 * its value and touches views only while isShowing; onShowing then applies what was stored.
 * updateRewardView switches the button between a video variant, enabled only while UserConfig
 * reports remaining video views, and a plain confirm variant. The user is read from UserManager in
 * onViewCreated, and updateBalance can later overwrite the balance line.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.databinding.PopupRewardBinding;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.RedpacketObject;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.object.UserObject;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.state.UserManager;

public class RewardPopUp extends BasePopup<PopupRewardBinding>{

    public interface RewardListener{
        void onRedpacketClaim(String id);
    }

    /**
     * Its hasNeedAd flag picks the button variant and also decides in the click handler whether
     * the listener is called or the popup closes.
     */
    private RedpacketObject redpacket;
    private RewardListener callback;
    /**
     * Default text shown when setMessage is never called.
     */
    private String message = "恭喜您";

    private UserObject user;
    private UserConfig userConfig;

    public RewardPopUp(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_reward;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.maskView);
        // Ad width is the screen width minus 60, for example 1080 gives 1020.0.
        float width = DensityUtil.getScreenWidth(getContext()) - 60.0F;
        showAd(binding.adContainer, width);
        if (null != redpacket && isShowing()) {
            updateRewardView(redpacket.hasNeedAd, redpacket.reward);
        }
        if (null != user) {
            binding.balanceText.setText(String.format("我的猫粮：%s", user.getTotalMoney()));
        }
        // Applied even when empty: setMessage stores an empty message and skips only the live
        // update, so it appears here on the next showing.
        binding.messageText.setText(message);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.getInstance().isFastClick(v)) {
                    return;
                }
                // The claim path needs a listener, a packet and the ad flag; it leaves the popup
                // open, so the owner must close it or push the new result through setRedpacket or
                // updateRewardView.
                if (null != callback && null != redpacket && redpacket.hasNeedAd) {
                    callback.onRedpacketClaim(String.valueOf(redpacket.id));
                    return;
                }
                dismiss();
            }
        });
        binding.maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Read once per view creation; onShowing shows its total only when it is non-null.
        user = UserManager.getInstance().getUser();
    }

    /**
     * Not stored: a balance sent while the popup is hidden is dropped, and the next showing shows
     * the user's own total instead.
     */
    public void updateBalance(BalanceObject balanceObject) {
        if (null != balanceObject && isShowing()) {
            binding.balanceText.setText(String.format("我的猫粮：%s", balanceObject.getTotalMoney()));
        }
    }

    public void setRewardListener(RewardListener listener) {
        callback = listener;
    }

    public void setRedpacket(RedpacketObject redpacket) {
        this.redpacket = redpacket;
        if (null != redpacket && isShowing()) {
            updateRewardView(this.redpacket.hasNeedAd, redpacket.reward);
        }
    }

    public void setMessage(String message) {
        this.message = message;
        if (!TextUtils.isEmpty(message) && isShowing()) {
            binding.messageText.setText(message);
        }
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }

    /**
     * Writes the flag back into redpacket, so the click handler follows the button state; both
     * callers check that redpacket is non-null first.
     */
    public void updateRewardView(boolean hasNeedAd, String reward) {
        redpacket.hasNeedAd = hasNeedAd;
        binding.amountText.setText(String.format("+%s", MoneyFormatter.format(reward)));
        if (hasNeedAd) {
            binding.adIcon.setVisibility(View.VISIBLE);
            binding.videoIcon.setVisibility(View.VISIBLE);
            binding.videoText.setVisibility(View.VISIBLE);
            binding.buttonText.setText("看视频翻倍");
            // Without a UserConfig, the count text and the enabled state keep their previous
            // values. Example: a video count of 0 disables the button and uses no_video_icon, and
            // 2 enables it with is_video_icon.
            if (null != userConfig) {
                binding.videoText.setText(String.format(getContext().getResources().getString(R.string.watch_count), userConfig.getVideoNum()));
                binding.confirmButton.setEnabled(userConfig.getVideoNum() > 0);
                binding.buttonText.setTextColor(getContext().getResources().getColor(userConfig.getVideoNum() > 0
                        ? R.color.is_video_icon : R.color.no_video_icon));
            }
        } else {
            binding.videoText.setVisibility(View.GONE);
            binding.adIcon.setVisibility(View.GONE);
            binding.videoIcon.setVisibility(View.GONE);
            binding.buttonText.setText("确定");
            // Re-enabled here since the video branch may have disabled it on an earlier call.
            binding.confirmButton.setEnabled(true);
            binding.buttonText.setTextColor(getContext().getResources().getColor(R.color.is_video_icon));
        }
    }
}

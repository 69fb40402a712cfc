/*
 * Shows a sign-in reward dialog: a seven-column grid of sign-in entries, the earned amount, a
 * streak hint with highlighted numbers, an ad, and a button that either asks to double by video or
 * closes. setSignData only stores data for the next onShowing, while setUserConfig updates the
 * video controls at once when showing. In the ad case the confirm button reports onConfirm and
 * stays open, and the mask reports onCancel; the mask always closes, and confirm closes only in
 * the plain case. onViewCreated creates the backing list that setSignData later fills.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gartenex.lite.R;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.databinding.PopupSignRewardBinding;
import com.gartenex.lite.object.TaskSignObject;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.adapter.SignPopUpAdapter;
import com.gartenex.lite.ui.custom_view.GridSpacingItemDecoration;

import java.util.ArrayList;

public class SignRewardPopUp extends BasePopup<PopupSignRewardBinding>{

    public interface SignListener{
        void onConfirm();
        void onCancel();
    }

    /**
     * Its hasNeedAd flag drives both the button variant and whether the listener is told about
     * clicks.
     */
    private TaskSignObject signObject;
    /**
     * Owned list: setSignData copies into it rather than keeping the caller's list, and
     * onViewCreated replaces it with an empty one.
     */
    private ArrayList<TaskSignObject> signList;
    private SignListener callback;
    /**
     * Stored even while hidden so updateRewardView can use it in the next onShowing.
     */
    private UserConfig userConfig;
    private SignPopUpAdapter adapter;

    public SignRewardPopUp(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_sign_reward;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.maskView);
        float width = DensityUtil.getScreenWidth(getContext()) - 60.0F;
        showAd(binding.adContainer, width);
        if (null != signObject) {
            updateRewardView(signObject.hasNeedAd, signObject.val);
            // Example: num 3 highlights 3 and 4 (3 days done, 4 to go); num 7 or more takes the
            // second text with a fixed 7.
            int countNum = signObject.num;
            ColorSpanBuilder builder = ColorSpanBuilder.create(countNum < 7 ?
                    String.format("已连续签到{%d}天，再签到{%d}天有惊喜哦～", countNum, 7 - signObject.num) : String.format("已连续签到{%d}天，继续签到会有更多惊喜哦～", 7));
            builder.setPlaceholder("{}");
            builder.setHighlightColor(Color.parseColor("#FF3E3E"));
            builder.setNormalColor(Color.parseColor("#7F521B"));
            CharSequence spanned = builder.build();
            binding.hintText.setText(spanned);
        }
        // An empty list leaves the adapter's previous rows in place.
        if (null != signList && signList.size() > 0) {
            adapter.setList(signList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);

        signList = new ArrayList<>();
        // Seven columns, the same 7 used as the streak target in onShowing.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        // Added in onViewCreated rather than onShowing, so the spacing is applied once per created
        // view.
        binding.signRecyclerView.addItemDecoration(new GridSpacingItemDecoration(getContext(), 7, 0, false));
        binding.signRecyclerView.setLayoutManager(layoutManager);
        adapter = new SignPopUpAdapter(R.layout.item_sign_popup);
        binding.signRecyclerView.setAdapter(adapter);

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.getInstance().isFastClick(v)) {
                    return;
                }
                // In the ad case the popup stays open after onConfirm, so the listener must close
                // it or update the view.
                if (null != callback && null != signObject && signObject.hasNeedAd) {
                    callback.onConfirm();
                    return;
                }
                dismiss();
            }
        });
        binding.maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears the cancel only in the ad case; the popup closes in every
                // case.
                if (null != callback && null != signObject && signObject.hasNeedAd) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setSignListener(SignListener listener) {
        callback = listener;
    }

    public void setSignData(ArrayList<TaskSignObject> signList, TaskSignObject signObject) {
        // A null or empty list keeps the previous list, and a null object keeps the previous
        // signObject; nothing is redrawn until onShowing.
        if (null != signList && signList.size() > 0) {
            this.signList.clear();
            this.signList.addAll(signList);
        }
        if (null != signObject) {
            this.signObject = signObject;
        }
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
        // Only the video controls change here; their visibility is left to updateRewardView.
        if (null != userConfig && isShowing()) {
            binding.videoText.setText(String.format(getContext().getResources().getString(R.string.watch_count), userConfig.getVideoNum()));
            binding.confirmButton.setEnabled(userConfig.getVideoNum() > 0);
            binding.buttonText.setTextColor(getContext().getResources().getColor(userConfig.getVideoNum() > 0
                    ? R.color.is_video_icon : R.color.no_video_icon));
        }
    }

    public void updateRewardView(boolean hasNeedAd, String reward) {
        // Requires a non-null signObject, as it writes the flag back; onShowing checks this before
        // calling.
        signObject.hasNeedAd = hasNeedAd;
        binding.amountText.setText(String.format("+%s", MoneyFormatter.format(reward)));
        if (hasNeedAd) {
            binding.adIcon.setVisibility(View.VISIBLE);
            binding.videoIcon.setVisibility(View.VISIBLE);
            binding.videoText.setVisibility(View.VISIBLE);
            binding.buttonText.setText("猫粮翻倍");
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
            binding.buttonText.setText("继续赚猫粮");
            binding.confirmButton.setEnabled(true);
            binding.buttonText.setTextColor(getContext().getResources().getColor(R.color.is_video_icon));
            // Set only on the plain path, so the video path leaves whatever text it had.
            binding.successText.setText("翻倍成功");
        }
    }
}

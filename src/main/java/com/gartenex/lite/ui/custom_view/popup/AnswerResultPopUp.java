/*
 * Shows the result of one quiz answer: right or wrong, the question, the answer text, any reward
 * amount and an ad below them. onShowing fills the views from the AnswerResult passed to the
 * constructor. The close icon fades in over three seconds, and the continue button counts down
 * from four seconds. showRewardResult can later switch the popup into a rewarded state, which
 * changes what the continue button does. The caller's OnContinueListener decides what happens when
 * the user continues.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gartenex.lite.R;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.databinding.LayoutPopupAnswerResultBinding;
import com.gartenex.lite.object.Answer;
import com.gartenex.lite.object.AnswerResult;

public class AnswerResultPopUp extends BasePopup<LayoutPopupAnswerResultBinding> implements View.OnClickListener {
    private AnswerResult answerResult;
    private OnContinueListener listener;
    private boolean isRewarded = false;

    public interface OnContinueListener {
        void onContinue();
    }

    public AnswerResultPopUp(Context context, Answer answer, AnswerResult answerResult, OnContinueListener listener) {
        super(context);
        this.answerResult = answerResult;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view are dropped before any branch runs.
        if (ClickThrottle.getInstance().isFastClick(v)) return;
        switch (v.getId()) {
            case R.id.continue_answer:
                // After showRewardResult has marked the reward as granted, the continue button
                // only shows a toast and no longer calls the listener.
                if(isRewarded){
                    ToastUtils.showResToast(R.string.reward_ok_toast);
                }else{
                    listener.onContinue();
                }
                break;
            case R.id.close_iv:
                dismiss();
                break;
            case R.id.receive_reward:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_popup_answer_result;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.closeIv);
        // Only is_right == 1 counts as correct; any other value takes the wrong branch, which
        // hides the reward amount, reward icon, receive button and the extra answer button.
        if (answerResult.is_right == 1) {
            binding.resultIv.setText(R.string.result_right);
            binding.resultImage.setEnabled(true);
            binding.continueAnswer.setText(R.string.receive_continue_answer);
            binding.catFood.setText("+"+answerResult.reward_num);
        } else {
            binding.resultIv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            binding.resultIv.setText(R.string.resut_wrong);
            binding.resultImage.setEnabled(false);
            binding.catFood.setVisibility(View.GONE);
            binding.rewardIcon.setVisibility(View.GONE);
            binding.continueAnswer.setText(R.string.continue_answer);
            binding.receiveReward.setVisibility(View.GONE);
            binding.answerThebestButton.setVisibility(View.GONE);
        }
        // This must come after the continue button's text is set, because startCountdown captures
        // the button's current text as the label it restores.
        startCountdown(binding.continueAnswer, 4);
        binding.quiz.setText(answerResult.quiz);
        binding.answerText.setText(answerResult.answer);
        binding.continueAnswer.setOnClickListener(this);
        binding.closeIv.setOnClickListener(this);
        binding.receiveReward.setOnClickListener(this);

        // For example, a screen width of 1080 gives 1080 * 0.9 - 64 = 908; showAd then asks for an
        // ad 908 wide and 605.33 high.
        int width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.9 - 64.0);
        showAd(binding.adContainer, width);
    }

    public void showRewardResult(String reward, boolean isRewarded) {
        // The flag is stored even when false, but the views change only when the reward was
        // granted.
        this.isRewarded = isRewarded;
        if (isRewarded) {
            binding.catFood.setText("+" + reward);
            binding.resultIv.setText(R.string.rewarded);
            binding.receiveReward.setEnabled(false);
            ToastUtils.showResToast(R.string.rewarded);
        }
    }
}

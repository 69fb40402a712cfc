/*
 * Shows the result of one answer: a banner of the puzzle's words, a right or wrong layout chosen
 * from result.is_right, a countdown on the subtitle button, and an ad. All inputs are fixed at
 * construction and read in onShowing. Tapping the subtitle calls ContinueListener unless
 * showRewardResult has marked the reward as taken, in which case a repeat toast appears instead.
 * The back image closes the popup. The owner calls showRewardResult after a claim to update the
 * amount and title.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.databinding.LayoutPopupSolitaireAnswerResultBinding;
import com.gartenex.lite.object.Solitaire;
import com.gartenex.lite.object.SolitaireAnswerResult;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.adapter.SolitaireAnswerResultPageAdapter;
import com.zhpan.bannerview.BannerViewPager;

public class SolitaireAnswerResultPopUp extends BasePopup<LayoutPopupSolitaireAnswerResultBinding> implements View.OnClickListener{

    public interface ContinueListener{
        void onContinue();
    }

    private SolitaireAnswerResultPageAdapter pageAdapter;
    private SolitaireAnswerResult result;
    private Solitaire solitaire;
    private ContinueListener listener;
    /**
     * Set by showRewardResult; while true, the subtitle shows a toast instead of calling
     * onContinue.
     */
    private boolean answered = false;

    public SolitaireAnswerResultPopUp(Context context, Solitaire solitaire,SolitaireAnswerResult result, ContinueListener listener) {
        super(context);
        this.solitaire = solitaire;
        this.result = result;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.getInstance().isFastClick(v)) {
            return;
        }
        switch (v.getId()){
            case R.id.settledText:
                dismiss();
                break;
            case R.id.backImage:
                dismiss();
                break;
            case R.id.subtitleText:
                // Blocks a second continue after a one-key claim; return skips the break with the
                // same effect.
                if (answered) {
                    ToastUtils.showResToast(R.string.repeat_answer);
                    return;
                }
                listener.onContinue();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_popup_solitaire_answer_result;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.backImage);
        // A new adapter per showing, so the banner is rebuilt from solitaire.words each time.
        pageAdapter = new SolitaireAnswerResultPageAdapter();
        BannerViewPager bannerViewPager = binding.bannerPager;
        bannerViewPager.setIndicatorSliderColor(getContext().getResources().getColor(R.color.banner_indicator),
                getContext().getResources().getColor(R.color.no_video_icon));
        bannerViewPager.setIndicatorSlideMode(4);
        bannerViewPager.setIndicatorStyle(4);
        bannerViewPager.setIndicatorSliderWidth(DensityUtil.dpToPx(8), DensityUtil.dpToPx(12));
        bannerViewPager.setIndicatorSliderGap(DensityUtil.dpToPx(4));
        bannerViewPager.setIndicatorHeight(DensityUtil.dpToPx(4));
        bannerViewPager.setAdapter(pageAdapter);
        bannerViewPager.create(solitaire.words);

        // Only 1 counts as right; any other value takes the wrong-answer branch, which hides
        // title, content, cover and badge.
        if (result.is_right == 1) {
            binding.scoreText.setText(R.string.very_good);
            binding.closeImage.setEnabled(true);
            binding.subtitleText.setText(R.string.continue_answer);

            // Shows the reward from the result; showRewardResult may later replace it with the
            // claimed number.
            binding.contentText.setText("+" + result.reward_num);
        } else {
            binding.scoreText.setTextColor(getContext().getResources().getColor(R.color.error_red));
            binding.scoreText.setText(R.string.dont_sad);
            binding.closeImage.setEnabled(false);
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setText(R.string.very_bad);
            binding.contentText.setVisibility(View.GONE);
            binding.coverImage.setVisibility(View.GONE);
            binding.badgeImage.setVisibility(View.GONE);
        }
        startCountdown(binding.subtitleText, 4);
        binding.backImage.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        // Example: a screen width of 1080 gives 1080 × 0.9 − 64 = 908.0, cast to 908.
        int width = (int) (DensityUtil.getScreenWidth(getContext()) * 0.9 - 64.0);
        showAd(binding.frameContainer, width);
    }

    public void showRewardResult(String num, boolean isOneKey) {
        // Taken straight from isOneKey, so a false call clears the flag and allows continue again.
        answered = isOneKey;
        if (isOneKey) {
            binding.contentText.setText("+" + num);
            binding.scoreText.setText(R.string.check_done);
            binding.titleText.setEnabled(false);
            ToastUtils.showResToast(R.string.check_done);
        }
    }
}

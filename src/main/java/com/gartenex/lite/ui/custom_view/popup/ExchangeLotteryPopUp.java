/*
 * Popup offering two daily exchanges, one through the money button and one through the video
 * button. Each has a progress label showing today's count over the daily limit. The config arrives
 * through setConfig, which redraws at once if the popup is visible and otherwise leaves the
 * drawing to onShowing. Both run the same rendering steps, so a change to one copy must be
 * mirrored in the other. Button taps are throttled and forwarded to the listener as onSubmit or
 * onLottery, and neither of these dismisses the popup.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.databinding.PopupExchangeLotteryBinding;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.state.ClickThrottle;

import java.math.BigDecimal;

public class ExchangeLotteryPopUp extends BasePopup<PopupExchangeLotteryBinding> implements View.OnClickListener {
    private BalanceObject balance;
    private OnExchangeListener listener;
    private UserConfig config;

    public ExchangeLotteryPopUp(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_exchange_lottery;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickThrottle judges too fast are dropped before any id is checked, including
        // taps on the close button.
        if (ClickThrottle.getInstance().isFastClick(v)) return;
        int id = v.getId();
        if (id == R.id.money_button) {
            if (listener != null) {
                listener.onSubmit();
            }
        } else if (id == R.id.video_button) {
            if (listener != null) {
                listener.onLottery();
            }
        } else if (id == R.id.close_button) {
            dismiss();
        }
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.closeButton);
        // The ad width is the screen width in dp less 60, kept as a float: a 360dp screen gives
        // 300.
        float width = DensityUtil.getScreenWidthDp(getContext()) - 60.0F;
        showAd(binding.adContainer, width);
        if (balance != null) {
            new BigDecimal(balance.money);
        }
        // Without a config, both buttons and both labels keep their layout defaults.
        if (config != null) {
            BigDecimal videoShouldBe = new BigDecimal(config.packetn_exchange_video);
            BigDecimal videoTodayAlread = new BigDecimal(config.today_exchange_video);
            // Remaining is the daily limit minus today's count. With a limit of 5 and 3 used it is
            // 2, and the button stays enabled. With 5 used it is 0, and the button is disabled and
            // given the alternate background.
            BigDecimal videoRemaining = videoShouldBe.subtract(videoTodayAlread);
            // Braces wrap today's count, and the next call tells the builder that "{}" marks that
            // part for the highlight color, with the rest in the normal color. toPlainString makes
            // a value such as "1E+1" print as "10", while the limit is printed as received.
            ColorSpanBuilder colorSpanBuilder = ColorSpanBuilder.create(String.format("{%s}/%s",new BigDecimal(config.today_exchange_video).toPlainString(), config.packetn_exchange_video));
            colorSpanBuilder.setPlaceholder("{}");
            colorSpanBuilder.setHighlightColor(Color.parseColor("#FE4B46"));
            colorSpanBuilder.setNormalColor(Color.parseColor("#BEBEBE"));
            CharSequence key = colorSpanBuilder.build();
            binding.videoProgressText.setText(key);
            if (videoRemaining.compareTo(BigDecimal.ZERO) > 0) {
                binding.videoButton.setEnabled(true);
                binding.videoButton.setBackgroundResource(R.drawable.out_lottery_big_button);
            } else {
                binding.videoButton.setEnabled(false);
                binding.videoButton.setBackgroundResource(R.drawable.out_lottery_big_button1);
            }
            // The money row repeats the video logic, using the money limit and today's money
            // count.
            BigDecimal moneyShouldBe = new BigDecimal(config.packetn_exchange_money);
            BigDecimal moneyTodayAlread = new BigDecimal(config.today_exchange_money);
            BigDecimal moneyRemaining = moneyShouldBe.subtract(moneyTodayAlread);
            ColorSpanBuilder colorSpanBuilder1 = ColorSpanBuilder.create(String.format("{%s}/%s",new BigDecimal(config.today_exchange_money).toPlainString(), config.packetn_exchange_money));
            colorSpanBuilder1.setPlaceholder("{}");
            colorSpanBuilder1.setHighlightColor(Color.parseColor("#FE4B46"));
            colorSpanBuilder1.setNormalColor(Color.parseColor("#BEBEBE"));
            key = colorSpanBuilder1.build();
            binding.moneyProgressText.setText(key);
            if (moneyRemaining.compareTo(BigDecimal.ZERO) > 0) {
                binding.moneyButton.setEnabled(true);
                binding.moneyButton.setBackgroundResource(R.drawable.out_lottery_big_button);
            } else {
                binding.moneyButton.setEnabled(false);
                binding.moneyButton.setBackgroundResource(R.drawable.out_lottery_big_button1);
            }
        }

    }

    /**
     * The three buttons are attached here rather than in onShowing, and all of them route through
     * onClick and its throttle.
     */
    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        binding.moneyButton.setOnClickListener(this);
        binding.videoButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
    }

    public void setBalance(BalanceObject balance) {
        this.balance=balance;
    }

    public void setOnExchangeListener(OnExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * The config is stored even when the popup is hidden. A null config or a hidden popup returns
     * before touching the binding, leaving onShowing to draw the stored value.
     */
    public void setConfig(UserConfig config) {
        this.config = config;
        if (config==null) return;
        if (!isShowing()) return;
        BigDecimal videoShouldBe = new BigDecimal(config.packetn_exchange_video);
        BigDecimal videoTodayAlread = new BigDecimal(config.today_exchange_video);
        BigDecimal videoRemaining = videoShouldBe.subtract(videoTodayAlread);
        ColorSpanBuilder colorSpanBuilder = ColorSpanBuilder.create(String.format("{%s}/%s",new BigDecimal(config.today_exchange_video).toPlainString(), config.packetn_exchange_video));
        colorSpanBuilder.setPlaceholder("{}");
        colorSpanBuilder.setHighlightColor(Color.parseColor("#FE4B46"));
        colorSpanBuilder.setNormalColor(Color.parseColor("#BEBEBE"));
        CharSequence key = colorSpanBuilder.build();
        binding.videoProgressText.setText(key);
        if (videoRemaining.compareTo(BigDecimal.ZERO) > 0) {
            binding.videoButton.setEnabled(true);
            binding.videoButton.setBackgroundResource(R.drawable.out_lottery_big_button);
        } else {
            binding.videoButton.setEnabled(false);
            binding.videoButton.setBackgroundResource(R.drawable.out_lottery_big_button1);
        }
        BigDecimal moneyShouldBe = new BigDecimal(config.packetn_exchange_money);
        BigDecimal moneyTodayAlread = new BigDecimal(config.today_exchange_money);
        BigDecimal moneyRemaining = moneyShouldBe.subtract(moneyTodayAlread);
        ColorSpanBuilder colorSpanBuilder1 = ColorSpanBuilder.create(String.format("{%s}/%s",new BigDecimal(config.today_exchange_money).toPlainString(), config.packetn_exchange_money));
        colorSpanBuilder1.setPlaceholder("{}");
        colorSpanBuilder1.setHighlightColor(Color.parseColor("#FE4B46"));
        colorSpanBuilder1.setNormalColor(Color.parseColor("#BEBEBE"));
        key = colorSpanBuilder1.build();
        binding.moneyProgressText.setText(key);
        if (moneyRemaining.compareTo(BigDecimal.ZERO) > 0) {
            binding.moneyButton.setEnabled(true);
            binding.moneyButton.setBackgroundResource(R.drawable.out_lottery_big_button);
        } else {
            binding.moneyButton.setEnabled(false);
            binding.moneyButton.setBackgroundResource(R.drawable.out_lottery_big_button1);
        }
    }

    /**
     * onSubmit is fired by the money button and onLottery by the video button.
     */
    public interface OnExchangeListener {
        void onSubmit();

        void onLottery();
    }
}

/*
 * Result popup for a lottery draw that shows either a lucky-winner result or the normal amount
 * together with the user's balance. The owner sets the record, balance and config. onShowing draws
 * from whatever is stored, while setBalance and setConfig also update the visible popup for
 * non-lucky records. The open button leads to one of three listener calls depending on the record
 * and the remaining chances. startCountdown is called on it with 4 for both the lucky view and the
 * retry state.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.databinding.PopupOpenLotteryBinding;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.LotteryRecordObject;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.state.ClickThrottle;

import java.math.BigDecimal;

public class OpenLotteryPopUp extends BasePopup<PopupOpenLotteryBinding> implements View.OnClickListener {
    private BalanceObject balance;
    private OnLotteryActionListener listener;
    LotteryRecordObject record;
    private UserConfig config;

    public OpenLotteryPopUp(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_open_lottery;
    }

    @Override
    public void onClick(View v) {
        if (ClickThrottle.getInstance().isFastClick(v)) return;
        // With no listener every tap here is ignored; close has its own click handler and still
        // works.
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.detail_button) {
            listener.onShowDetail(record.unit_id);
        } else if (id == R.id.open_button) {
            // A lucky record always goes to onViewLucky, before any config check.
            if (record != null && record.isLucky) {
                listener.onViewLucky();
                return;
            }
            // Without a config, the open tap does nothing.
            if (config == null) return;
            BigDecimal require = new BigDecimal(config.red_packet_num);
            // A red_packet_num of 0 or less calls onNoChance and keeps the popup open. A value of
            // 1 or more calls onOpen with the record's unit id and then dismisses.
            if (require.compareTo(BigDecimal.ZERO) <= 0) {
                listener.onNoChance();
            } else {
                listener.onOpen(record.unit_id);
                dismiss();
            }
        }
    }

    @Override
    public void onShowing() {
        super.onShowing();
        fadeInButton(binding.closeButton);
        float width = DensityUtil.getScreenWidthDp(getContext()) - 60.0F;
        showAd(binding.adContainer, width);
        if (record != null) {
            if (record.isLucky) {
                binding.openButton.setText("查看猫粮");
                startCountdown(binding.openButton, 4);
                // The lucky case shows the extra price and the lottery number, and never reads the
                // config or the balance.
                binding.amountText.setText(String.format("+%s", record.getExtralPrice()));
                binding.infoText.setText(String.format("您是第%s期拆红包的运气王", record.getLotteryNo()));
            } else {
                binding.amountText.setText(String.format("+%s", record.getAmount()));
                // Without a config, the button keeps its layout text.
                if (config != null) {
                    BigDecimal packetRequire = new BigDecimal(config.red_packet_num);
                    BigDecimal videoShouldBe = new BigDecimal(config.packetn_exchange_video);
                    BigDecimal videoTodayAlread = new BigDecimal(config.today_exchange_video);
                    BigDecimal moneyShouldBe = new BigDecimal(config.packetn_exchange_money);
                    BigDecimal moneyTodayAlread = new BigDecimal(config.today_exchange_money);
                    // The limit text and disabled button appear only when all three are exhausted:
                    // no packets left, the video count at or over its limit, and the money count
                    // at or over its limit. For example, 0 packets with video 5/5 and money 3/3
                    // disables the button, while money 2/3 instead gives the retry text and the
                    // countdown.
                    if (packetRequire.compareTo(BigDecimal.ZERO) <= 0&&videoShouldBe.compareTo(videoTodayAlread)<=0&&moneyShouldBe.compareTo(moneyTodayAlread)<=0){
                        binding.openButton.setText("今日拆红包次数已达到上限");
                        binding.openButton.setEnabled(false);
                    }else {
                        binding.openButton.setText("再拆一次");
                        startCountdown(binding.openButton, 4);
                    }
                }
                if (balance != null) {
                    binding.infoText.setText(String.format("猫粮：%s", balance.getTotalMoney()));
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.openButton.setOnClickListener(this);
        binding.detailButton.setOnClickListener(this);
    }

    public void setBalance(BalanceObject balance) {
        this.balance = balance;
        // Lucky records use infoText for the lottery number, so the balance line is written only
        // for non-lucky records and only while showing; otherwise onShowing writes it later.
        if (record != null && !record.isLucky) {
            if (balance == null) return;
            if (isShowing()) {
                binding.infoText.setText(String.format("猫粮：%s", balance.getTotalMoney()));
            }
        }
    }

    public void setRecord(LotteryRecordObject record) {
        this.record = record;
    }

    public void setOnLotteryActionListener(OnLotteryActionListener listener) {
        this.listener = listener;
    }

    /**
     * While showing, this can only switch the button to the limit-reached state, stopping its
     * countdown; it never re-enables it.
     */
    public void setConfig(UserConfig config) {
        this.config = config;
        if (record != null && !record.isLucky) {
            if (config == null) return;
            if (!isShowing()) return;
            BigDecimal packetRequire = new BigDecimal(config.red_packet_num);
            BigDecimal videoShouldBe = new BigDecimal(config.packetn_exchange_video);
            BigDecimal videoTodayAlread = new BigDecimal(config.today_exchange_video);
            BigDecimal moneyShouldBe = new BigDecimal(config.packetn_exchange_money);
            BigDecimal moneyTodayAlread = new BigDecimal(config.today_exchange_money);
            if (packetRequire.compareTo(BigDecimal.ZERO) <= 0&&videoShouldBe.compareTo(videoTodayAlread)<=0&&moneyShouldBe.compareTo(moneyTodayAlread)<=0){
                if (countDownTimer != null) countDownTimer.cancel();
                binding.openButton.setText("今日拆红包次数已达到上限");
                binding.openButton.setEnabled(false);
            }

        }
    }

    public interface OnLotteryActionListener {
        void onOpen(String unitId);

        void onViewLucky();

        void onNoChance();

        void onShowDetail(String unitId);
    }
}

/*
 * Runs the home screen: a five-column grid of red packets, a list of lottery issues with a detail
 * panel for the selected issue, and a horizontal strip of top ranks, plus popups for rewards,
 * drawing, exchanging chances and rules. Taps call methods on the activity-scoped HomeViewModel,
 * which reports back through integer codes handled in onChanged(Object); each code either rebinds
 * an adapter or opens a popup. Balance and user config live in sharedViewModel and are observed in
 * initData, which redraws the panel and forwards fresh values to any popup still showing. Rewarded
 * videos report back through onAdLoaded, keyed by the type string given when the video was
 * requested. All data is reloaded on every onResume and on pull-to-refresh.
 */
package com.gartenex.lite.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gartenex.lite.R;
import com.gartenex.lite.ad.AdCallback;
import com.gartenex.lite.ad.RewardAdManager;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.JsonUtils;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.common.mvvm.MvvmBaseFragment;
import com.gartenex.lite.databinding.FragmentHomeBinding;
import com.gartenex.lite.object.AdObject;
import com.gartenex.lite.object.AdSignObject;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.LotteryObject;
import com.gartenex.lite.object.RankList;
import com.gartenex.lite.object.RedpacketObject;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.adapter.HomeRankAdapter;
import com.gartenex.lite.ui.adapter.LotteryAdapter;
import com.gartenex.lite.ui.adapter.RedpakcetAdapter;
import com.gartenex.lite.ui.custom_view.GridSpacingItemDecoration;
import com.gartenex.lite.ui.custom_view.popup.AlertPopUp;
import com.gartenex.lite.ui.custom_view.popup.ExchangeLotteryPopUp;
import com.gartenex.lite.ui.custom_view.popup.OpenLotteryPopUp;
import com.gartenex.lite.ui.custom_view.popup.RankPopUp;
import com.gartenex.lite.ui.custom_view.popup.RewardPopUp;
import com.gartenex.lite.ui.game.GameActivity;
import com.gartenex.lite.ui.me.BalanceActivity;

import razerdp.basepopup.BasePopupFlag;

import java.math.BigDecimal;
import java.util.List;

public class HomeFragment extends MvvmBaseFragment<FragmentHomeBinding, HomeViewModel> implements View.OnClickListener, AdCallback {

    /**
     * The adapters are created in onViewCreated, so onChanged and onClick, which use them, rely on
     * the view having been created first.
     */
    RedpakcetAdapter redpacketAdapter;
    LotteryAdapter lotteryAdapter;
    HomeRankAdapter rankAdapter;

    /**
     * Each popup field holds the most recently shown instance and is replaced on every show;
     * observers and onAdLoaded touch it only while isShowing() is true, so a dismissed popup gets
     * no further updates.
     */
    RewardPopUp rewardPopUp;
    ExchangeLotteryPopUp exchangeLotteryPopUp;
    OpenLotteryPopUp openLotteryPopUp;
    RankPopUp rankPopUp;

    /**
     * Points every clickable area at onClick, where ClickThrottle filters repeated taps before the
     * view id selects the action.
     */
    @Override
    protected void initObservers() {
        super.initObservers();
        binding.balanceLayout.setOnClickListener(this);
        binding.rankLayout.setOnClickListener(this);
        binding.firstTabLayout.setOnClickListener(this);
        binding.secondTabLayout.setOnClickListener(this);
        binding.gameLayout.setOnClickListener(this);
        binding.rewardRecordLayout.setOnClickListener(this);
        binding.rulesButton.setOnClickListener(this);
        binding.lotteryRecordText.setOnClickListener(this);
        binding.lotteryMoreLayout.setOnClickListener(this);
        binding.exchangeButton.setOnClickListener(this);
        binding.openButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // LiveData observed with the fragment as lifecycle owner delivers values only while the
        // fragment is started and drops the observer when the fragment is destroyed.
        sharedViewModel.balance.observe(this, new Observer<BalanceObject>() {
            @Override
            public void onChanged(BalanceObject userBalance) {
                binding.setBalance(userBalance);

                // The new balance is copied into whichever popups are open, so the totals they
                // display stay current after a claim, draw or exchange.
                if(rewardPopUp != null && rewardPopUp.isShowing()) {
                    rewardPopUp.updateBalance(sharedViewModel.balance.getValue());
                }
                if(openLotteryPopUp != null && openLotteryPopUp.isShowing()) {
                    openLotteryPopUp.setBalance(sharedViewModel.balance.getValue());
                }
                if(exchangeLotteryPopUp != null && exchangeLotteryPopUp.isShowing()) {
                    exchangeLotteryPopUp.setBalance(sharedViewModel.balance.getValue());
                }
            }
        });
        sharedViewModel.userConfig.observe(this, new Observer<UserConfig>() {
            @Override
            public void onChanged(UserConfig config) {
                // A null config leaves the panel untouched, so the open button keeps its previous
                // text and state until a real config arrives.
                if(config != null) {
                    binding.chancesText.setText(String.format("剩余次数：%s", config.red_packet_num));

                    // BigDecimal compares the values numerically. With red_packet_num 0,
                    // packetn_exchange_video 3 against today_exchange_video 3 (not greater) and
                    // packetn_exchange_money 2 against today_exchange_money 1 (greater), the inner
                    // test is false and the button stays enabled. The user can then still reach
                    // the exchange popup. The button is disabled only when both pairs are
                    // exhausted.
                    if(new BigDecimal(config.red_packet_num).compareTo(BigDecimal.ZERO) <= 0) {
                        if(new BigDecimal(config.packetn_exchange_video).compareTo(new BigDecimal(config.today_exchange_video)) <= 0
                                && new BigDecimal(config.packetn_exchange_money).compareTo(new BigDecimal(config.today_exchange_money)) <= 0) {
                            binding.openButton.setText("今日拆红包次数已达到上限");
                            binding.openButton.setEnabled(false);
                        }
                        else {
                            binding.openButton.setText("立即拆红包");
                            binding.openButton.setEnabled(true);
                        }
                    }
                    else {
                        binding.openButton.setText("立即拆红包");
                        binding.openButton.setEnabled(true);
                    }

                    // Exchange visibility is recalculated only while the open panel is showing.
                    // For an ended issue, showLotteryDetail has already hidden the button, and it
                    // stays hidden. The chances text is centred when the button is gone and
                    // left-aligned beside it otherwise.
                    if(binding.openLayout.getVisibility() == View.VISIBLE) {
                        if(new BigDecimal(config.packetn_exchange_video).compareTo(new BigDecimal(config.today_exchange_video)) <= 0
                                && new BigDecimal(config.packetn_exchange_money).compareTo(new BigDecimal(config.today_exchange_money)) <= 0) {
                            binding.exchangeButton.setVisibility(View.GONE);
                            binding.chancesText.setGravity(Gravity.CENTER);
                        }
                        else {
                            binding.exchangeButton.setVisibility(View.VISIBLE);
                            binding.chancesText.setGravity(Gravity.LEFT);
                        }
                    }

                    // Open popups receive the new config so their chance counts and exchange
                    // limits match the panel.
                    if(exchangeLotteryPopUp != null && exchangeLotteryPopUp.isShowing()) {
                        exchangeLotteryPopUp.setConfig(sharedViewModel.userConfig.getValue());
                    }
                    if(openLotteryPopUp != null && openLotteryPopUp.isShowing()) {
                        openLotteryPopUp.setConfig(sharedViewModel.userConfig.getValue());
                    }
                }
            }
        });
    }

    /**
     * Receives the integer codes the view model posts. Non-Integer values are ignored, and a code
     * with no case here has no effect.
     */
    @Override
    public void onChanged(Object o) {
        if(o instanceof Integer) {
            switch ((int) o) {
                case 10004:
                    // The adapter's data is replaced with the view model's current list before the
                    // selection is resolved.
                    lotteryAdapter.setNewInstance(viewModel.lotteries);
                    if(viewModel.lotteries.size() > 0) {
                        // An existing selection is kept across reloads; only an empty selectedId
                        // falls back to the first issue. Example: with selectedId "B" and a new
                        // list [A, B, C], B's detail is shown; with no selection, A is selected
                        // and shown.
                        if(TextUtils.isEmpty(lotteryAdapter.selectedId)) {
                            lotteryAdapter.selectedId = viewModel.lotteries.get(0).id;
                        }

                        // If the selected id is no longer in the list, no issue matches and the
                        // detail panel keeps its previous content.
                        for(int i = 0; i < viewModel.lotteries.size(); i++) {
                            if(lotteryAdapter.selectedId.equals(viewModel.lotteries.get(i).id)) {
                                showLotteryDetail(viewModel.lotteries.get(i));
                                break;
                            }
                        }
                    }
                    lotteryAdapter.notifyDataSetChanged();
                    break;
                // Balance and config are reloaded before the draw popup opens. The case below
                // opens the same popup without reloading.
                case 10007:
                    sharedViewModel.loadBalance();
                    sharedViewModel.loadUserConfig();
                    showOpenLotteryPopUp();
                    break;
                case 10009:
                    showOpenLotteryPopUp();
                    break;
                // This case and the next rebind the red packet grid from viewModel.redpackets in
                // the same way.
                case 10000:
                    redpacketAdapter.setNewInstance(viewModel.redpackets);
                    redpacketAdapter.notifyDataSetChanged();
                    break;
                case 10002:
                    redpacketAdapter.setNewInstance(viewModel.redpackets);
                    redpacketAdapter.notifyDataSetChanged();
                    break;
                // Refreshes the balance and opens the reward popup for viewModel.currentRedpacket.
                case 10003:
                    sharedViewModel.loadBalance();
                    showRewardPopUp();
                    break;
                case 10008: {
                    RankList data = viewModel.rankList;
                    if (data != null && data.list != null) {
                        List<RankList.Rank> ranks = data.list;
                        // 首页只展示前5名
                        if(ranks.size() > 5) {
                            ranks = ranks.subList(0, 5);
                        }
                        rankAdapter.setNewInstance(ranks);
                    }
                    // This is how a rank popup opened before the reload finished gets the newer
                    // list.
                    if(rankPopUp != null && rankPopUp.isShowing()) {
                        rankPopUp.updateRankList(viewModel.rankList);
                    }
                }
                break;
                case 10005: {
                    // After an exchange, both config and balance are reloaded so the chance count,
                    // the open button and the exchange limits all reflect it.
                    ToastUtils.showTextToast("兑换成功！");
                    sharedViewModel.loadUserConfig();
                    sharedViewModel.loadBalance();
                }
                break;
            }
        }
    }

    /**
     * 排行榜列表上的触摸抬起时，转为点击排行榜入口
     */
    private boolean onListTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the list still scrolls. Only the lift of
        // a touch is forwarded, and performClick runs onClick for rankLayout, including its
        // throttle.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            binding.rankLayout.performClick();
        }
        return false;
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onClick(View view) {
        // A tap that ClickThrottle reports as too fast after an earlier one is dropped before any
        // action runs.
        if(ClickThrottle.getInstance().isFastClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.lottery_more_entry:
            case R.id.lottery_record_entry: {
                // Opens the records for the issue currently selected in the lottery list, not for
                // the issue that was tapped.
                LotteryRecordActivity.start(getContext(), lotteryAdapter.selectedId);
            }
            break;
            case R.id.reward_record_entry: {
                MyRewardRecordActivity.startActivity(getContext());
            }
            break;
            case R.id.balance_entry: {
                BalanceActivity.startActivity(getContext());
            }
            break;
            case R.id.game_entry: {
                GameActivity.startActivity(getContext());
            }
            break;
            case R.id.solitaire_tab_entry: {
                MainActivity.startActivity(getContext(), 1);
            } break;
            case R.id.answer_tab_entry: {
                MainActivity.startActivity(getContext(), 2);
            }
            break;
            case R.id.rank_entry:
            case R.id.rank_avatar_list: {
                // The rank popup opens only after a rank list has been loaded at least once; a tap
                // before that does nothing.
                if(viewModel.rankList != null) {
                    showRankPopUp();
                }
            }
            break;
            case R.id.exchange_chances_button: {
                showExchangePopUp();
            }
            break;
            case R.id.redpacket_rules_button: {
                showRedpacketRules();
            }
            break;
            case R.id.open_redpacket_button: { // 立即拆红包，没有次数时先兑换次数
                // Waits for userConfig to be loaded. Zero or negative chances go to the exchange
                // popup instead of drawing.
                if(sharedViewModel.userConfig.getValue() == null) return;
                if(new BigDecimal(sharedViewModel.userConfig.getValue().red_packet_num).compareTo(BigDecimal.ZERO) <= 0) {
                    showExchangePopUp();
                    return;
                }
                // The button's tag is the id of the running issue, set by showLotteryDetail. The
                // draw result comes back as an integer code in onChanged.
                ProgressDialogHelper.showProgressDialog(getContext());
                viewModel.drawLottery((String) view.getTag());
            } break;
        }
    }

    /**
     * 显示兑换拆红包次数的弹窗
     */
    private void showExchangePopUp() {
        // A fresh popup is built on each call and stored in the field, so the balance and config
        // observers update this instance.
        exchangeLotteryPopUp = new ExchangeLotteryPopUp(getContext());
        exchangeLotteryPopUp.setOnExchangeListener(new ExchangeLotteryPopUp.OnExchangeListener() {
            @Override
            public void onSubmit() {
                // Submitting asks the view model to receive the reward; its outcome arrives
                // through onChanged.
                viewModel.receiveReward();
            }
            @Override
            public void onLottery() {
                // This type string must match the "red_redpacket_num" case in onAdLoaded.
                RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "red_redpacket_num", "", HomeFragment.this);
            }
        });
        // These are only the initial values; later changes reach the popup through the observers
        // in initData.
        exchangeLotteryPopUp.setBalance(sharedViewModel.balance.getValue());
        exchangeLotteryPopUp.setConfig(sharedViewModel.userConfig.getValue());
        exchangeLotteryPopUp.showCentered();
    }

    /**
     * 显示拆红包规则的弹窗
     */
    private void showRedpacketRules() {
        AlertPopUp rulePopUp = new AlertPopUp(getContext());
        rulePopUp.updateContent("规则",
                "1、如何获得拆红包次数\n" +
                        "每天每场赠送一次拆红包的机会\n" +
                        "观看视频增加拆红包机会\n" +
                        "使用猫粮兑换看视频次数\n" +
                        "\n" +
                        "2、运气王中奖条件\n" +
                        "红包拆完之后，拆得猫粮最高的一位用户为运气王。\n" +
                        "每场产生一个运气王，开奖后，会以弹窗形式通知用户，运气王奖励自动发放到用户猫粮账户。");
        rulePopUp.showCentered();
    }

    /**
     * 刷新并显示排行榜弹窗
     */
    private void showRankPopUp() {
        // The popup is built from the list already held. The reload's result reaches the open
        // popup through the rank case in onChanged.
        viewModel.loadRankList();
        rankPopUp = new RankPopUp(getContext(), viewModel.rankList, () -> openRankRules());
        // The popup is anchored to the bottom of the screen, laid over the navigation bar, and
        // dismissed by a tap outside it.
        rankPopUp.setPopupGravity(Gravity.BOTTOM)
                .setOverlayNavigationBar(true)
                .setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK | BasePopupFlag.OVERLAY_CONTENT)
                .setOutSideDismiss(true)
                .showPopupWindow();
    }

    private void openRankRules() {
        showRankRules();
    }

    /**
     * 显示拆红包弹窗
     */
    private void showOpenLotteryPopUp() {
        // Without a draw record there is nothing to display, so no popup opens.
        if(viewModel.lotteryRecord == null) return;

        openLotteryPopUp = new OpenLotteryPopUp(getContext());
        openLotteryPopUp.setRecord(viewModel.lotteryRecord);
        openLotteryPopUp.setBalance(sharedViewModel.balance.getValue());
        openLotteryPopUp.setConfig(sharedViewModel.userConfig.getValue());
        openLotteryPopUp.setOnLotteryActionListener(new OpenLotteryPopUp.OnLotteryActionListener() {
            @Override
            public void onNoChance() {
                // Running out of chances inside the draw popup leads to the exchange popup, which
                // replaces exchangeLotteryPopUp.
                showExchangePopUp();
            }
            @Override
            public void onOpen(String id) {
                // Drawing again from inside the popup follows the same path as the open button:
                // progress dialog first, then drawLottery with the issue id.
                ProgressDialogHelper.showProgressDialog(getContext());
                viewModel.drawLottery(id);
            }
            @Override
            public void onViewLucky() {
                BalanceActivity.startActivity(getContext());
            }
            @Override
            public void onShowDetail(String id) {
                LotteryRecordActivity.start(getContext(), id);
            }
        });
        openLotteryPopUp.showCentered();
    }

    /**
     * 显示榜单奖励规则的弹窗
     */
    private void showRankRules() {
        AlertPopUp rulePopUp = new AlertPopUp(getContext());
        rulePopUp.updateContent("榜单奖励规则",
                "1、每天凌晨00:00分，计算前一天榜单前5名奖励将在24小时内自动发放到获得奖励的用户账户。\n" +
                        "2、计入赚猫粮榜单收入的类型：包括且不限于成语接龙、答题、玩游戏、完成任务、签到等。不计入赚猫粮榜单收入的类型：前一天榜单奖励不计算在当天的榜单奖励中，拆红包运气王的额外奖励不计算在当天的榜单奖励中。\n" +
                        "3、榜单公开透明，禁止作弊，如发现有任何作弊行为，将无条件收回账户中所有猫粮，并进行封号处理。");
        rulePopUp.showCentered();
    }

    /**
     * 显示红包奖励弹窗
     */
    private void showRewardPopUp() {
        // Without a current red packet nothing is shown, and rewardPopUp keeps pointing at the
        // previous instance.
        if(viewModel.currentRedpacket == null) return;

        rewardPopUp = new RewardPopUp(getContext());
        rewardPopUp.setUserConfig(sharedViewModel.userConfig.getValue());
        rewardPopUp.setRedpacket(viewModel.currentRedpacket);
        rewardPopUp.setRewardListener(new RewardPopUp.RewardListener() {
            @Override
            public void onRedpacketClaim(String redpacketId) {
                // This type string must match the "activity_red_packet_speed" case in
                // onAdLoaded. redpacketId is passed through to the ad manager.
                RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "activity_red_packet_speed", redpacketId, HomeFragment.this);
            }
        });
        rewardPopUp.showCentered();
    }

    @Override
    public void onAdLoaded(String type, String redPacketId, AdObject ad) {
        // Balance and config are reloaded for every type, including types that match no case
        // below.
        Logger.log("看广告完成");
        sharedViewModel.loadBalance();
        sharedViewModel.loadUserConfig();
        switch (type) {
            case "activity_red_packet_speed": {
                // 看完视频后红包奖励翻倍
                if(rewardPopUp != null && rewardPopUp.isShowing() && ad != null) {
                    AdSignObject signInfo = ad.sign_info;
                    if(signInfo != null) {
                        rewardPopUp.updateRewardView(false, signInfo.res);
                        rewardPopUp.setMessage("翻倍成功");
                    }
                }
            }
            break;
            case "red_redpacket_num": {
                ToastUtils.showTextToast("兑换成功！");
                // Config is requested a second time here, after the unconditional reload above.
                sharedViewModel.loadUserConfig();
            }
            break;
        }
    }

    @Override
    public void onAdFailed(int code) {

    }

    @Override
    public HomeViewModel createViewModel() {
        // A provider scoped to the activity returns the same HomeViewModel to every fragment of
        // that activity and keeps it across recreation of this fragment. The field caches it after
        // the first call.
        if(viewModel == null) {
            viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
        }
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads the home data together with config and balance.
        viewModel.loadAll();
        sharedViewModel.loadUserConfig();
        sharedViewModel.loadBalance();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model's countdown is stopped while the fragment is paused.
        viewModel.stopCountdown();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Red packets are laid out in a grid of five per row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 5);
        binding.redpacketRecycler.addItemDecoration(new GridSpacingItemDecoration(getContext(), 5, 13, true));
        binding.redpacketRecycler.setLayoutManager(mGridLayoutManager);
        redpacketAdapter = new RedpakcetAdapter(R.layout.item_redpacket);
        binding.redpacketRecycler.setAdapter(redpacketAdapter);

        redpacketAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Stale positions and null items are ignored, so a tap that arrives during a data swap
            // does nothing.
            if (adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            RedpacketObject item = (RedpacketObject) adapter.getData().get(position);
            if (item == null) {
                return;
            }

            // 倒计时未结束的红包不能领取
            if(item.countdown > 0) {
                return;
            }

            // The progress dialog is shown before the open request; the result comes back as an
            // integer code in onChanged.
            ProgressDialogHelper.showProgressDialog(getActivity());
            viewModel.openRedpacket(item.id);
        });

        binding.lotteryRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.lotteryRecycler.addItemDecoration(new GridSpacingItemDecoration(getContext(), 1, 5, false));
        lotteryAdapter = new LotteryAdapter(R.layout.item_lottery);
        binding.lotteryRecycler.setAdapter(lotteryAdapter);

        lotteryAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            LotteryObject item = (LotteryObject) adapter.getData().get(position);
            if (item == null) {
                return;
            }
            // Tapping the issue that is already selected does nothing, so the detail panel is not
            // redrawn.
            if(item.id.equals(lotteryAdapter.selectedId)) {
                return;
            }
            lotteryAdapter.selectedId = item.id;
            showLotteryDetail(item);
            // Notifying the adapter rebinds the rows, so they are drawn against the new
            // selectedId.
            lotteryAdapter.notifyDataSetChanged();
        });

        rankAdapter = new HomeRankAdapter(R.layout.item_rank_avatar);
        binding.rankRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rankRecycler.setAdapter(rankAdapter);
        // Touches on the rank strip are forwarded to the rank entry through onListTouch.
        binding.rankRecycler.setOnTouchListener((view1, event) -> onListTouch(view1, event));

        binding.refreshLayout.setColorSchemeResources(R.color.theme_1);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadAll();
                sharedViewModel.loadUserConfig();
                sharedViewModel.loadBalance();

                // The spinner is hidden as soon as the loads are started; it does not wait for
                // them to finish.
                binding.refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 显示所选红包场次的详情：进行中时显示拆红包入口，已结束时显示运气王
     */
    private void showLotteryDetail(LotteryObject lottery) {
        if(lottery != null) {
            // The full issue is logged as JSON each time a detail panel is drawn.
            Logger.error("====", JsonUtils.toJson(lottery));

            binding.lotteryLayout.setVisibility(View.VISIBLE);
            binding.issueText.setText(String.format("第%s期", lottery.no));
            // status must be non-null. Only "ing" counts as running; any other value is drawn as
            // an ended issue.
            if(lottery.status.equals("ing")) {
                // The open button's tag carries this issue id to onClick; only the running branch
                // sets it.
                binding.openButton.setTag(lottery.id);
                binding.issueText.setBackgroundResource(R.drawable.bg_issue_running);
                binding.issueText.setTextColor(getResources().getColor(R.color.lottery_issue_text));
                binding.lotteryStatusLayout.setSelected(true);

                // %d needs getAvailableNum to return an integer type, otherwise String.format
                // throws IllegalFormatConversionException.
                binding.remainingText.setText(String.format("红包剩余:%d个", lottery.getAvailableNum()));
                binding.remainingText.setTextColor(getResources().getColor(R.color.lottery_remaining_text));

                // This mirrors the userConfig observer in initData apart from the limit text, and
                // the two must be kept in step. Without a config, the button and chances text keep
                // whatever they showed before.
                if(sharedViewModel.userConfig.getValue() != null) {
                    UserConfig config = sharedViewModel.userConfig.getValue();

                    binding.chancesText.setText(String.format("剩余次数：%s", config.red_packet_num));

                    if(new BigDecimal(config.red_packet_num).compareTo(BigDecimal.ZERO) <= 0) {
                        if(new BigDecimal(config.packetn_exchange_video).compareTo(new BigDecimal(config.today_exchange_video)) <= 0
                                && new BigDecimal(config.packetn_exchange_money).compareTo(new BigDecimal(config.today_exchange_money)) <= 0) {
                            binding.openButton.setText("本期拆红包次数已达到上限");
                            binding.openButton.setEnabled(false);
                        }
                        else {
                            binding.openButton.setText("立即拆红包");
                            binding.openButton.setEnabled(true);
                        }
                    }
                    else {
                        binding.openButton.setText("立即拆红包");
                        binding.openButton.setEnabled(true);
                    }

                    // Unlike the observer, this always recalculates exchange visibility, because
                    // the open panel is about to be made visible below.
                    if(new BigDecimal(config.packetn_exchange_video).compareTo(new BigDecimal(config.today_exchange_video)) <= 0
                            && new BigDecimal(config.packetn_exchange_money).compareTo(new BigDecimal(config.today_exchange_money)) <= 0) {
                        binding.exchangeButton.setVisibility(View.GONE);
                        binding.chancesText.setGravity(Gravity.CENTER);
                    }
                    else {
                        binding.exchangeButton.setVisibility(View.VISIBLE);
                        binding.chancesText.setGravity(Gravity.LEFT);
                    }
                }

                binding.lotteryRecordText.setEnabled(true);
                binding.lotteryRecordText.setText("查看拆红包记录 ");
                binding.lotteryRecordText.setTextColor(getResources().getColor(R.color.lottery_record_link));
                // The arrow gets explicit bounds because setCompoundDrawables draws nothing for a
                // drawable without bounds.
                Drawable arrow = getResources().getDrawable(R.drawable.ic_arrow_right);
                arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                binding.lotteryRecordText.setCompoundDrawables(null, null, arrow, null);

                binding.winnerLayout.setVisibility(View.GONE);
                binding.openLayout.setVisibility(View.VISIBLE);
            }
            else {
                // An ended issue disables the record link, hides the exchange button, swaps in the
                // ended colours and shows the winner panel in place of the open panel.
                binding.lotteryRecordText.setEnabled(false);
                binding.exchangeButton.setVisibility(View.GONE);
                binding.lotteryStatusLayout.setSelected(false);
                binding.issueText.setBackgroundResource(R.drawable.bg_issue_over);
                binding.issueText.setTextColor(getResources().getColor(R.color.lottery_over_text));

                binding.remainingText.setText("红包已抽完");
                binding.remainingText.setTextColor(getResources().getColor(R.color.lottery_over_text));

                // %d needs lottery.num to be an integer type, as with getAvailableNum above.
                binding.lotteryRecordText.setText(String.format("共抽：%d", lottery.num));
                binding.lotteryRecordText.setCompoundDrawables(null, null, null, null);
                binding.lotteryRecordText.setTextColor(getResources().getColor(R.color.lottery_over_text));

                binding.winnerLayout.setVisibility(View.VISIBLE);
                binding.openLayout.setVisibility(View.GONE);

                // With no winner, the avatar and name keep whatever an earlier ended issue left
                // there.
                if(lottery.winner != null) {
                    ImageLoader.loadWithPlaceholder(getContext(), R.mipmap.ic_head_default, lottery.winner.getHead(), binding.winnerAvatar);
                    binding.winnerName.setText(lottery.winner.getNickName());
                }
            }
        }
    }
}

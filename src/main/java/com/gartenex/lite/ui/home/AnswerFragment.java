/*
 * Runs a quiz screen that shows the current question with its options, a banner and the counters
 * from the shared user config, and turns taps into view-model calls and rewarded ads. Tapping an
 * option submits its 1-based position. The answer result opens a popup, and dismissing it swaps in
 * the next question and reloads the config and the task. The icon opens an energy popup and the
 * root layout opens a task reward list. Each of these starts a reward ad with its own type string,
 * and onAdLoaded switches on that string to refresh the balance, the config or the task.
 */
package com.gartenex.lite.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartenex.lite.R;
import com.gartenex.lite.ad.AdCallback;
import com.gartenex.lite.ad.RewardAdManager;
import com.gartenex.lite.common.mvvm.MvvmBaseFragment;
import com.gartenex.lite.databinding.FragmentAnswerBinding;
import com.gartenex.lite.object.AdObject;
import com.gartenex.lite.object.Answer;
import com.gartenex.lite.object.AnswerResult;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.adapter.AnswerAdapter;
import com.gartenex.lite.ui.custom_view.SpacesItemDecoration;
import com.gartenex.lite.ui.custom_view.popup.AnswerResultPopUp;
import com.gartenex.lite.ui.custom_view.popup.CatFoodRewardListPopUp;
import com.gartenex.lite.ui.custom_view.popup.CatFoodRewardPopUp;
import com.gartenex.lite.ui.custom_view.popup.EnergyPopUp;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

public class AnswerFragment extends MvvmBaseFragment<FragmentAnswerBinding, AnswerViewModel> implements View.OnClickListener, AdCallback {
    private AnswerAdapter adapter;
    private AnswerResultPopUp resultPopUp;
    private EnergyPopUp energyPopUp;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer;
    }


    @Override
    public void onClick(View v) {
        // Fast repeated clicks are dropped before any popup or ad is started.
        if (ClickThrottle.getInstance().isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.icon_view:
                // The energy popup opens only once a question has loaded; its selection starts an
                // ad only for type 1.
                if (viewModel.question.getValue() != null) {
                    energyPopUp = new EnergyPopUp(getContext(), 1, sharedViewModel.userConfig.getValue(), type -> onEnergyAdSelected(type));
                    energyPopUp.showCentered();
                }
                break;
            case R.id.root_layout:
                // Needs the task from loadTask. The chosen item's id goes with the
                // "answer_task_speed" ad, and onAdLoaded handles that type.
                if (viewModel.gameTask.getValue() != null) {
                    CatFoodRewardListPopUp catFoodRewardListPopUp = new CatFoodRewardListPopUp(getContext(), viewModel.gameTask.getValue(), 1, new CatFoodRewardListPopUp.OnRewardSelectedListener() {
                        @Override
                        public void onRewardSelected(GameTask.Task task) {
                            // 展示广告
                            RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "answer_task_speed", task.id, AnswerFragment.this);
                        }
                    });
                    catFoodRewardListPopUp.showCentered();
                }
                break;
        }
    }

    @Override
    public AnswerViewModel createViewModel() {
        return new AnswerViewModel();
    }

    @Override
    public void onChanged(Object info) {
        // Codes -41 and -21 only close the progress dialog; -21 is the code
        // AnswerViewModel.submitAnswer sets on failure, so the dialog opened by onAnswerItemClick
        // does not stay on screen.
        if (info instanceof Integer) {
            int code = (int) info;
            switch (code) {
                case -41:
                case -21:
                    ProgressDialogHelper.dismissProgressDialog();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading the task on each resume keeps the red-dot divider current after returning from
        // another screen.
        viewModel.loadTask();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnswerAdapter(R.layout.item_answer);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(10.0F), 1));
        adapter.setOnItemClickListener((adapter1, view, position) -> onAnswerItemClick(adapter1, view, position));
        binding.iconView.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // The banner width is the screen width in dp less 16 dp on each side, so a 360 dp screen
        // gives 328.
        float bannerWidth = DensityUtil.getScreenWidthDp(getContext()) - 16 * 2;
        showBanner(binding.container, bannerWidth);
        // The first question is requested here; showQuestion fills the list when it arrives.
        viewModel.loadQuestion();
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel.question.observe(this, answer -> {
            showQuestion(answer);
        });
        viewModel.answerResult.observe(this, answerResult -> {
            showResult(answerResult);
        });
        viewModel.gameTask.observe(this, task -> {
            updateRedDot(task);
        });
        sharedViewModel.userConfig.observe(this, userConfig -> {
            updateConfig(userConfig);
        });
    }

    private void updateRedDot(GameTask task) {
        if (task != null) {
            // is_red equal to 1 shows the divider, and any other value hides it; a null task
            // leaves it unchanged.
            if (task.is_red == 1) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }
        }
    }

    private void updateConfig(UserConfig config) {
        binding.titleText.setText(config.answer_num);
        // Shows the daily answer count over the daily given count, for example 3 and 10 give "3/10
        // +".
        binding.subtitleText.setText(config.day_answer_num + "/" + config.day_answer_give_num + " +");
        // An energy popup that is already open is updated in place with the new config.
        if (energyPopUp != null && energyPopUp.isShowing()) {
            energyPopUp.update(1, config);
        }
    }

    private void onAnswerItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProgressDialogHelper.showProgressDialog(getContext());
        // Positions are sent 1-based, so the first option, at position 0, is sent as "1".
        viewModel.submitAnswer(viewModel.question.getValue().id, String.valueOf(position + 1));
    }

    private void showQuestion(Answer answer) {
        if (answer != null) {
            binding.countText.setText(answer.quiz);
            adapter.setNewInstance(answer.options);
        }
    }

    private void showResult(AnswerResult answerResult) {
        ProgressDialogHelper.dismissProgressDialog();
        // The popup's callback starts the "answer" ad; when it loads, onAdLoaded shows the reward
        // inside this popup if it is still open.
        resultPopUp = new AnswerResultPopUp(getActivity(), viewModel.question.getValue(), answerResult, () -> {
            showAnswerAd();
        });
        resultPopUp.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The question is replaced only when the result carries a next one; otherwise the
                // current question stays.
                if (answerResult.question != null) {
                    viewModel.question.setValue(answerResult.question);
                }
                sharedViewModel.loadUserConfig();
                viewModel.loadTask();
            }
        });
        resultPopUp.showCentered();
    }

    private void showAnswerAd() {
        // The question id goes with the "answer" ad, and onAdLoaded matches that type to update the
        // result popup.
        RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "answer", viewModel.question.getValue().id, this);
    }

    private void onEnergyAdSelected(int type) {
        if (type == 1) {
            // The "answer_num" ad is sent with an empty id; onAdLoaded then reloads the config and
            // shows the added energy.
            RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "answer_num", "", this);
        }
    }

    @Override
    public void onAdFailed(int code) {

    }

    @Override
    public void onAdLoaded(String adType, String redPacketId, AdObject ad) {
        // adType is the string passed to showRewardVideoWithRedPacket, so each case must match one of
        // the types used above.
        switch (adType) {
            case "answer":
                sharedViewModel.loadBalance();
                if (resultPopUp != null && resultPopUp.isShowing()) {
                    resultPopUp.showRewardResult(ad.reward, true);
                }
                break;
            case "answer_num":
                sharedViewModel.loadUserConfig();
                ToastUtils.showTextToast(String.format(getResources().getString(R.string.energy_add_result), ad.reward));
                break;
            case "answer_task_speed":
                viewModel.loadTask();
                // The reward popup appears only when an ad object came back; the task is reloaded
                // either way.
                if (ad != null) {
                    new CatFoodRewardPopUp(getContext(), ad.reward).showCentered();
                }
                break;
        }
    }
}

/*
 * Shows a word-chain puzzle as a gridSize × gridSize grid, with one word across a row and one down
 * a column, above a horizontal list of candidate answers. Tapping a candidate submits its 1-based
 * position through SolitaireViewModel. The result arrives on answerResultLiveData and opens a
 * popup. When that popup is dismissed, the next puzzle is swapped in if the result carries one,
 * and the user config and task are reloaded. The fragment is also the AdCallback for three
 * reward-ad types, which onAdLoaded tells apart by their type string.
 */
package com.gartenex.lite.ui.home;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartenex.lite.R;
import com.gartenex.lite.ad.AdCallback;
import com.gartenex.lite.ad.RewardAdManager;
import com.gartenex.lite.common.mvvm.MvvmBaseFragment;
import com.gartenex.lite.databinding.FragmentSolitaireBinding;
import com.gartenex.lite.object.AdObject;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.object.Solitaire;
import com.gartenex.lite.object.SolitaireAnswerResult;
import com.gartenex.lite.object.UserConfig;
import com.gartenex.lite.object.Word;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.adapter.PointAdapter;
import com.gartenex.lite.ui.adapter.SolitaireAdapter;
import com.gartenex.lite.ui.custom_view.SpacesItemDecoration;
import com.gartenex.lite.ui.custom_view.popup.CatFoodRewardListPopUp;
import com.gartenex.lite.ui.custom_view.popup.CatFoodRewardPopUp;
import com.gartenex.lite.ui.custom_view.popup.EnergyPopUp;
import com.gartenex.lite.ui.custom_view.popup.SolitaireAnswerResultPopUp;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.util.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 猫会接龙
 */
public class SolitaireFragment extends MvvmBaseFragment<FragmentSolitaireBinding, SolitaireViewModel> implements View.OnClickListener, AdCallback {

    /**
     * Kept so updateUserConfig can refresh the energy popup while it is open.
     */
    private EnergyPopUp energyPopUp;

    /**
     * Kept so onAdLoaded can show the "idiom" ad reward inside the result popup while it is still
     * open.
     */
    private SolitaireAnswerResultPopUp answerResultPopUp;

    private SolitaireAdapter solitaireAdapter;
    private PointAdapter pointAdapter;

    /**
     * Sets both the span count of the grid and the side length of the grid built in showSolitaire,
     * so each puzzle word must have at least this many letters.
     */
    private int gridSize = 4;

    @Override
    protected void initView() {
        super.initView();
        //单词列表
        binding.itemList.setLayoutManager(new GridLayoutManager(getContext(), gridSize));
        solitaireAdapter = new SolitaireAdapter(R.layout.item_word_normal);
        binding.itemList.setAdapter(solitaireAdapter);
        binding.itemList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(10.0F), Integer.MIN_VALUE));

        //答案列表
        binding.cardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        pointAdapter = new PointAdapter(R.layout.item_word_normal);
        binding.cardList.setAdapter(pointAdapter);
        binding.cardList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(6.0F), 0));
        // Only the candidate list is clickable, and each tap submits an answer.
        pointAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });

        binding.backImage.setOnClickListener(this);

        binding.contentLayout.setOnClickListener(this);
    }

    @Override
    protected void initObservers() {
        super.initObservers();
        // The banner gets the screen width less 32. Because LiveData keeps its last value, the
        // requested puzzle still reaches showSolitaire even if its observer is registered after
        // this call.
        float bannerWidth = DensityUtil.getScreenWidth(getContext()) - 32.0F;
        showBanner(binding.cardFrame, bannerWidth);
        //加载数据
        viewModel.loadSolitaire();
    }

    @Override
    protected void initData() {
        super.initData();
        // Every new puzzle redraws both lists, whether it comes from loadSolitaire or from the
        // result popup's dismissal.
        viewModel.solitaireLiveData.observe(this, solitaire -> {
            showSolitaire(solitaire);
        });

        viewModel.answerResultLiveData.observe(this, result -> {
            showAnswerResult(result);
        });

        viewModel.taskLiveData.observe(this, task -> {
            updateTaskVisibility(task);
        });

        sharedViewModel.userConfig.observe(this, config -> {
            updateUserConfig(config);
        });
    }

    @Override
    public void onChanged(Object o) {
        // Only two Integer codes are handled, and each closes the progress dialog; all other
        // values are ignored. -21 is the code SolitaireViewModel posts when submitAnswer fails, so
        // a failed submit does not leave the dialog opened by onItemClick on screen.
        if (o instanceof Integer) {
            int code = (int) o;
            switch (code) {
                case -21:
                    ProgressDialogHelper.dismissProgressDialog();
                    break;
                case -41:
                    ProgressDialogHelper.dismissProgressDialog();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that the throttle reports as too fast are dropped before any dispatch.
        if (ClickThrottle.getInstance().isFastClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.energyPanel) {
            // The energy popup needs the current config, so nothing opens until the config has
            // loaded.
            if (sharedViewModel.userConfig.getValue() == null) {
                return;
            }
            // The popup passes a type back to requestIdiomNum, where only type 0 starts an ad.
            energyPopUp = new EnergyPopUp(getContext(), 0, sharedViewModel.userConfig.getValue(), type -> {
                requestIdiomNum(type);
            });
            energyPopUp.showCentered();
        } else if (id == R.id.taskLayout) {
            // The task popup is built from the last loaded task. Picking a task there starts an
            // "idiom_task_speed" reward ad with that task's id, after which onAdLoaded reloads the
            // task and shows the reward.
            if (viewModel.taskLiveData.getValue() == null) {
                return;
            }
            //打开快速领取奖励列表框
            CatFoodRewardListPopUp rewardListPopUp = new CatFoodRewardListPopUp(getContext(), viewModel.taskLiveData.getValue(), 0, task -> {
                //看广告加速任务
                RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "idiom_task_speed", task.id, SolitaireFragment.this);
            });
            rewardListPopUp.showCentered();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The task is reloaded on every resume, so the divider follows the latest server state
        // whenever this screen comes back.
        viewModel.loadTask();
    }

    /**
     * 提交答案
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // The dialog stays up until showAnswerResult or the -21 code in onChanged dismisses it.
        // The answer sent is position + 1, so the first candidate sends "1". A puzzle must already
        // be loaded, because its id is read without a null check.
        ProgressDialogHelper.showProgressDialog(getContext());
        viewModel.submitAnswer(viewModel.solitaireLiveData.getValue().id, String.valueOf(position + 1));
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_solitaire;
    }

    @Override
    public SolitaireViewModel createViewModel() {
        return new SolitaireViewModel();
    }

    /**
     * 为当前题目请求激励广告
     */
    private void requestIdiom() {
        // The "idiom" ad is tied to the current puzzle id, and onAdLoaded shows its reward in the
        // result popup.
        RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "idiom", viewModel.solitaireLiveData.getValue().id, this);
    }

    /**
     * 体力弹窗回调
     */
    private void requestIdiomNum(int type) {
        // Other types do nothing here. The "idiom_num" ad is requested with an empty id.
        if (type == 0) {
            //去广告添加体力
            RewardAdManager.getInstance().showRewardVideoWithRedPacket(getActivity(), "idiom_num", "", this);
        }
    }


    /**
     * 显示题目
     */
    private void showSolitaire(Solitaire solitaire) {
        // When the puzzle is null the method returns early, so the previous grid stays on screen.
        if (solitaire == null) {
            return;
        }
        //答案列表
        List<String> pointWordList = Arrays.asList(solitaire.alternatives.split(","));

        List<Word> resultList = new ArrayList<>();

        // Pre-fills all gridSize × gridSize cells (16 with the default 4) with blank words.
        // The passes below place letters with set(), which needs the index to exist already.
        for (int i = 0; i < gridSize * gridSize; i++) {
            resultList.add(new Word());
        }

        // Needs at least two entries: the first is laid out as a row, the second as a column. Each
        // name needs at least gridSize characters, and each key_index must lie in
        // 0..gridSize-1, or substring or set throws.
        List<Solitaire.Word> words = solitaire.words;

        //x
        Solitaire.Word xword = words.get(0);

        Solitaire.Word yword = words.get(1);

        // Example with gridSize 4, yword.key_index 1 and xword.key_index 2: the row pass fills
        // flat indices 4 to 7 with xword's letters 0 to 3, and the column pass fills 2, 6, 10 and
        // 14 with yword's. Index 6 is written by both passes; the column pass runs last, so its
        // letter and its type 2 (set at i == keyinY = 1) are what the crossing cell shows.
        int keyinY = yword.key_index;
        int keyInx = xword.key_index;
        int count = 0;
        //确定x轴
        for (int i = keyinY * gridSize; i < gridSize * keyinY + gridSize; i++) {
            Word word = new Word();
            // Here i is a flat index starting at keyinY * gridSize, so it can equal keyInx only
            // when keyinY is 0; otherwise every cell in this pass gets type 1.
            if (i == keyInx) {
                //关键字
                word.type = 2;

            } else {
                word.type = 1;
            }
            // count runs from 0 to gridSize - 1 in step with i and picks the letter for each
            // column.
            word.name = xword.name.substring(count, count + 1);
            resultList.set(i, word);
            count++;
        }

        //确定y轴
        for (int i = 0; i < gridSize; i++) {
            Word word = new Word();

            if (i == keyinY) {
                word.type = 2;
            } else {
                word.type = 1;
            }
            word.name = yword.name.substring(i, i + 1);
            // keyInx + i * gridSize moves down column keyInx by one row per letter.
            resultList.set(keyInx + i * gridSize, word);
        }

        // Each adapter's list is replaced as a whole by the newly built one.
        solitaireAdapter.setNewInstance(resultList);
        pointAdapter.setNewInstance(pointWordList);
    }

    /**
     * 显示答题结果
     */
    private void showAnswerResult(SolitaireAnswerResult result) {
        // Closes the dialog opened by onItemClick.
        ProgressDialogHelper.dismissProgressDialog();
        // The popup receives the current puzzle and the result, and its callback requests the
        // "idiom" reward ad.
        answerResultPopUp = new SolitaireAnswerResultPopUp(getActivity(), viewModel.solitaireLiveData.getValue(), result, () -> requestIdiom());
        answerResultPopUp.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Setting the next puzzle fires the solitaireLiveData observer again, which
                // redraws the grid; without idiom_model the same puzzle stays. The config and task
                // are then reloaded to pick up the changes caused by the answer.
                if (result.idiom_model != null) {
                    viewModel.solitaireLiveData.setValue(result.idiom_model);
                }
                sharedViewModel.loadUserConfig();
                viewModel.loadTask();
            }
        });
        answerResultPopUp.showCentered();

    }


    /**
     * 更新任务状态
     */
    private void updateTaskVisibility(GameTask task) {
        if (task != null) {
            // is_red equal to 1 shows the divider and any other value hides it; a null task leaves
            // the divider unchanged.
            if (task.is_red == 1) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }
        }
    }

    private void updateUserConfig(UserConfig config) {
        // Expects a non-null config. The subtitle reads day_idiom_num, "/", day_idiom_give_num, "
        // +"; for example 3 and 10 give "3/10 +".
        binding.titleText.setText(config.idiom_num);
        binding.subtitleText.setText(config.day_idiom_num + "/" + config.day_idiom_give_num + " +");
        // An open energy popup is refreshed in place with the new config.
        if (energyPopUp != null && energyPopUp.isShowing()) {
            energyPopUp.update(0, config);
        }
    }

    @Override
    public void onAdLoaded(String type, String redPacketId, AdObject ad) {
        // type is the string passed to showRewardVideoWithRedPacket, so each case answers one
        // caller: "idiom" comes from requestIdiom, "idiom_num" from requestIdiomNum and
        // "idiom_task_speed" from the task popup.
        switch (type) {
            case "idiom":
                // The balance is reloaded even when the popup is already closed; ad.reward is read
                // only while the popup is still showing.
                sharedViewModel.loadBalance();
                if (answerResultPopUp != null && answerResultPopUp.isShowing()) {
                    answerResultPopUp.showRewardResult(ad.reward, true);
                }
                break;
            case "idiom_num":
                //更新数量
                sharedViewModel.loadUserConfig();
                // ad.reward is read here, so ad must be non-null for this case.
                ToastUtils.showTextToast(String.format(getResources().getString(R.string.energy_reward_tip), ad.reward));
                break;
            case "idiom_task_speed":
                //加速
                viewModel.loadTask();


                // The task reloads in every case, while the reward popup appears only when an ad
                // object came back.
                if (ad != null) {
                    new CatFoodRewardPopUp(getContext(), ad.reward).showCentered();
                }

                break;
        }
    }

    /**
     * Ad failures get no response in this fragment.
     */
    @Override
    public void onAdFailed(int code) {

    }
}

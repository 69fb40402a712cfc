/*
 * Shows the task screen: daily sign-in days, single and daily task lists, game banners and the
 * balance. All data lives in TaskViewModel, which reports each finished load or action as an
 * integer code through codeLiveData. onChanged turns each code into adapter or view updates.
 * Signing in goes through a popup, either directly via signIn or through a reward video whose
 * result comes back in onAdLoaded. Claiming a task reward ends in a reward popup, and the shared
 * balance observer keeps that popup up to date.
 */
package com.gartenex.lite.ui.task;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gartenex.lite.ad.AdCallback;
import com.gartenex.lite.ad.RewardAdManager;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.Logger;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.common.mvvm.MvvmBaseFragment;
import com.gartenex.lite.databinding.FragmentTaskBinding;
import com.gartenex.lite.object.AdObject;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.object.BannerObject;
import com.gartenex.lite.object.TaskObject;
import com.gartenex.lite.object.TaskSignObject;
import com.gartenex.lite.state.ClickThrottle;
import com.gartenex.lite.ui.MainActivity;
import com.gartenex.lite.ui.adapter.SignAdapter;
import com.gartenex.lite.ui.adapter.TaskAdapter;
import com.gartenex.lite.ui.adapter.TaskBannerAdapter;
import com.gartenex.lite.ui.custom_view.GridSpacingItemDecoration;
import com.gartenex.lite.ui.custom_view.SpacesItemDecoration;
import com.gartenex.lite.ui.custom_view.popup.RewardPopUp;
import com.gartenex.lite.ui.custom_view.popup.SignRewardPopUp;
import com.gartenex.lite.ui.game.GameActivity;
import com.gartenex.lite.ui.me.BalanceActivity;
import com.gartenex.lite.ui.web.Html5Activity;
import com.gartenex.lite.R;

import java.util.ArrayList;

public class TaskFragment extends MvvmBaseFragment<FragmentTaskBinding, TaskViewModel> implements View.OnClickListener, AdCallback {
    /**
     * Kept in a field so onAdLoaded can update the popup that started the reward video.
     */
    SignRewardPopUp signRewardPopUp;
    private SignAdapter signAdapter;
    private TaskAdapter singleTaskAdapter, dailyTaskAdapter;
    private TaskBannerAdapter bannerAdapter;
    /**
     * Kept in a field so the balance observer can refresh it while it is showing.
     */
    RewardPopUp rewardPopUp;
    /**
     * Scroll distance, in pixels, over which the header background fades from transparent to the
     * full theme colour.
     */
    int scrollThreshold = 70;
    /**
     * Theme colour with its alpha byte cleared, so a computed alpha can be ORed in.
     */
    int themeColor;
    /**
     * Builds the popup from the first six sign days in signList, with bonusSign appended last when
     * present, plus the current sign state and user config.
     */
    private void showSignRewardPopUp() {
         signRewardPopUp = new SignRewardPopUp(getContext());
        ArrayList<TaskSignObject> sources = new ArrayList<>();

        if(viewModel.signList != null && viewModel.signList.size() > 0){
            sources.addAll(viewModel.signList);
        }
        if(viewModel.bonusSign != null){
            sources.add(viewModel.bonusSign);
        }
        signRewardPopUp.setUserConfig(sharedViewModel.userConfig.getValue());
        signRewardPopUp.setSignData(sources,viewModel.signInfo);
        signRewardPopUp.setSignListener(new SignRewardPopUp.SignListener() {
            @Override
            public void onConfirm() {
                // Plays the reward video. Its result arrives in onAdLoaded under the same ad type.
                RewardAdManager.getInstance().showRewardVideo(getActivity(),"double_sign_in_speed",TaskFragment.this);
            }

            // Signs in without the video. The progress dialog shown here is dismissed when the
            // loadTaskList that signIn triggers finishes.
            @Override
            public void onCancel() {
                ProgressDialogHelper.showProgressDialog(getActivity());
                viewModel.signIn();
            }
        });
        signRewardPopUp.showCentered();
    }

    private void  showTaskRewardPopUp(){
        // Nothing is shown unless receiveReward has stored a redpacket first.
        if(viewModel.redpacket == null) return;
        rewardPopUp = new RewardPopUp(getContext());
        rewardPopUp.setMessage("任务完成");
        rewardPopUp.setRedpacket(viewModel.redpacket);
        rewardPopUp.showCentered();

    }

    /**
     * Maps a task's event string to a screen; unknown events do nothing. An "h5" event needs a
     * non-empty url and opens it with the app name as the title.
     */
    public void handleTaskEvent(TaskObject task){
        if(task == null) return;

        switch (task.event) {
            case "h5":
                if (task.extra != null && !TextUtils.isEmpty(task.extra.url)) {
                    Html5Activity.startActivity(this.getContext(), task.extra.url, this.getResources().getString(R.string.app_name));
                }
                break;
            case "idiom":
                MainActivity.startActivity(this.getContext(), 1);
                break;
            case "question":
                MainActivity.startActivity(this.getContext(), 2);
                break;
            case "game":
                GameActivity.startActivity(this.getContext());
                break;
            case "home":
                MainActivity.startActivity(this.getContext());
                break;
            default:
                break;
        }
    }
    /**
     * The view model is scoped to the activity, so it outlives this fragment's view and keeps its
     * lists across recreation.
     */
    @Override
    public TaskViewModel createViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(getActivity()).get(TaskViewModel.class);
        }
        return viewModel;
    }

    /**
     * Any completed reward video refreshes the balance and user config. Only the sign-in doubling
     * type also reloads tasks and updates the open sign popup.
     */
    @Override
    public void onAdLoaded(String adType, String redPacketId, AdObject adObject) {
         sharedViewModel.loadBalance();
         sharedViewModel.loadUserConfig();
        switch (adType){
            case "double_sign_in_speed":
                viewModel.loadTaskList();
                if(signRewardPopUp != null && signRewardPopUp.isShowing()){
                     // The popup is only updated if it is still on screen and the ad response
                     // carries sign_info.
                     if(adObject != null && adObject.sign_info != null){
                         signRewardPopUp.updateRewardView(false,adObject.sign_info.res);
                     }
                }
                break;
        }
    }

    @Override
    public void onAdFailed(int code) {
    }

    /**
     * Loading starts here; the results return through onChanged.
     */
    @Override
    protected void initObservers() {
        super.initObservers();
        viewModel.loadBanners();
        viewModel.loadTaskList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Each new balance is bound to the layout and pushed into the task reward popup if it is
        // showing. This is how the popup opened for code 10004 gets the balance that loadBalance
        // fetches.
        sharedViewModel.balance.observe(this, new Observer<BalanceObject>() {
            @Override
            public void onChanged(BalanceObject balance) {
                binding.setBalance(balance);
                if(rewardPopUp != null && rewardPopUp.isShowing()){
                    rewardPopUp.updateBalance(balance);
                }
            }
        });
    }

    /**
     * Dispatches the codes set by TaskViewModel. 10000 means banners are built, 10001 the sign
     * list, 10002 the task lists, 10003 sign-in finished and 10004 a task reward was received.
     */
    @Override
    public void onChanged(Object o) {
        if (o instanceof Integer) {
            switch ((Integer) o) {
                case 10002: // 获取任务
                    // The adapters are given the view model's own lists, and click positions later
                    // index those lists in receiveReward.
                    singleTaskAdapter.setNewInstance(viewModel.singleTasks);
                    singleTaskAdapter.notifyDataSetChanged();

                    dailyTaskAdapter.setNewInstance(viewModel.dailyTasks);
                    dailyTaskAdapter.notifyDataSetChanged();

                    // The balance area is shown only when there is at least one single task.
                    if(viewModel.singleTasks.size() > 0){
                        binding.balanceLayout.setVisibility(View.VISIBLE);
                    }else{
                        binding.balanceLayout.setVisibility(View.GONE);
                    }
                    break;
                case 10001:
                    signAdapter.setNewInstance(viewModel.signList);
                    signAdapter.notifyDataSetChanged();

                    if(viewModel.signInfo != null){
                        // Status "ing" means today's sign-in is still open. The entry is clickable
                        // only then, and the title and the two images switch with it.
                        binding.tipLayout.setEnabled(viewModel.signInfo.status.equals("ing"));
                        binding.titleText.setText(viewModel.signInfo.status.equals("ing")?"签到领奖励":"已签到");
                        binding.backImage.setVisibility(viewModel.signInfo.status.equals("ing")?View.VISIBLE:View.GONE);
                        binding.shareImage.setVisibility(viewModel.signInfo.status.equals("ing")?View.GONE:View.VISIBLE);
                    }

                    if(viewModel.bonusSign != null){
                       // The avatar image shows only once the bonus day is completed.
                       binding.avatarImage.setVisibility(viewModel.bonusSign.isCompleted?View.VISIBLE:View.GONE);
                    }
                    break;
                case  10004:
                    // The balance is reloaded before the popup opens; the balance observer fills
                    // it in when the balance arrives.
                    sharedViewModel.loadBalance();
                    showTaskRewardPopUp();
                    break;
                case 10003:
                    // Sign-in succeeded, so only the balance needs refreshing; loadTaskList was
                    // already started by signIn.
                    sharedViewModel.loadBalance();
                    break;
                case 10000:
                    bannerAdapter.setNewInstance(viewModel.bannerList);
                    bannerAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated clicks that ClickThrottle reports as too fast are dropped.
        if(ClickThrottle.getInstance().isFastClick(v)){
            return;
        }
        switch (v.getId()) {
            case R.id.sign_in_entry:
                showSignRewardPopUp();
                break;
            case R.id.balance_entry:
                BalanceActivity.startActivity(getContext());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume, so task statuses changed on other screens show up on return.
        viewModel.loadTaskList();
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView() {
        super.initView();
        // The sign days are laid out in a 3-column grid with 7dp gaps.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        binding.finishedList.addItemDecoration(new GridSpacingItemDecoration(getContext(), 3, 7, false));
        binding.finishedList.setLayoutManager(layoutManager);
        signAdapter = new SignAdapter(R.layout.item_sign);
        binding.finishedList.setAdapter(signAdapter);

        binding.refreshLayout.setColorSchemeResources(R.color.theme_1);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.loadTaskList();
                // The spinner is hidden at once rather than when the load finishes; the lists
                // update later through code 10002.
                binding.refreshLayout.setRefreshing(false);
            }
        });

        // The alpha byte is cleared so it can be replaced on scroll.
        themeColor = ContextCompat.getColor(getContext(),R.color.theme_1) & 0x00FFFFFF;
        binding.scrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener(){
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Logger.debug("===Y：" + scrollY);
                // Below the threshold, alpha is scrollY*255/70; for example, scrollY 35 gives 127,
                // so the background is about half transparent.
                if (scrollY < scrollThreshold) {
                    // 未超过阈值时按滚动距离改变背景透明度
                    int newOffset = Math.min(scrollThreshold, scrollY);
                    // 将滚动距离映射到0-255的透明度范围
                    int alpha = newOffset >= scrollThreshold ? scrollThreshold : newOffset;
                    // A negative scroll offset leaves the background unchanged.
                    if (newOffset < 0) return;
                    binding.emptyLayout.setBackgroundColor((alpha * 255 / scrollThreshold << 24) | themeColor);
                } else {
                    // 超过阈值后使用不透明的主题色
                    binding.emptyLayout.setBackgroundColor(getResources().getColor(R.color.theme_1));
                }
            }
        });

        binding.pendingList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.pendingList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(20.0F),1));
        singleTaskAdapter = new TaskAdapter(R.layout.item_task);
        binding.pendingList.setAdapter(singleTaskAdapter);
        // Single-task rows: "ing" opens the task's screen, and "complete" claims the reward. Any
        // other or missing status is ignored.
        singleTaskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (adapter.getData() == null || adapter.getData().size() <= position) return;
                TaskObject task = (TaskObject) adapter.getData().get(position);
                if (task == null) return;

                if(task.uTask == null || TextUtils.isEmpty(task.uTask.status)){
                    return;
                }
                if (task.uTask.status.equals("ing")) {
                     handleTaskEvent(task);
                } else if (task.uTask.status.equals("complete")) {
                    ProgressDialogHelper.showProgressDialog(getActivity());
                    // false tells the view model to index singleTasks with this position.
                    viewModel.receiveReward(false,position, task.name);
                }
            }
        });

        binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.historyList.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(20.0F),1));
        dailyTaskAdapter = new TaskAdapter(R.layout.item_task);
        binding.historyList.setAdapter(dailyTaskAdapter);
        // Daily-task rows follow the same rules as single tasks but index dailyTasks.
        dailyTaskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (adapter.getData() == null || adapter.getData().size() <= position) return;
                TaskObject task = (TaskObject) adapter.getData().get(position);
                if (task == null) return;

                if(task.uTask == null || TextUtils.isEmpty(task.uTask.status)){
                    return;
                }
                if (task.uTask.status.equals("ing")) {
                    handleTaskEvent(task);
                } else if (task.uTask.status.equals("complete")) {
                    ProgressDialogHelper.showProgressDialog(getActivity());
                    viewModel.receiveReward(true,position, task.name);
                }
            }
        });

        LinearLayoutManager bannerLayoutManager = new LinearLayoutManager(getContext());
        bannerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Three banners per row with 12dp gaps and 16dp at the outer edges, via
        // TaskBannerItemDecoration.
        binding.recordList.addItemDecoration(new TaskBannerItemDecoration(getContext(), 3, 12, 16));
        binding.recordList.setLayoutManager(bannerLayoutManager);
        bannerAdapter = new TaskBannerAdapter(R.layout.item_task_banner);
        binding.recordList.setAdapter(bannerAdapter);
        bannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter.getData() == null || adapter.getData().size() <= position) return;
                BannerObject item = (BannerObject) adapter.getData().get(position);
                if (item == null) return;
                // The ids match those built in loadBanners; any other id does nothing.
                switch (item.id) {
                    case "1":
                        MainActivity.startActivity(TaskFragment.this.getContext(), 1);
                        break;
                    case "2":
                        MainActivity.startActivity(TaskFragment.this.getContext(), 2);
                        break;
                    case "3":
                        GameActivity.startActivity(TaskFragment.this.getContext());
                        break;
                }
            }
        });

        // Both layouts route to onClick, which acts only on the two ids it checks.
        binding.tipLayout.setOnClickListener(this);
        binding.contentLayout.setOnClickListener(this);
    }
}

/*
 * Shows the current user's reward records as a paged list with a fixed header and pull-to-refresh.
 * initData builds the list and header and calls refresh. The load-more listener asks for the next
 * page, and the refresh listener starts again from page 1. onChanged turns each ViewStatus into a
 * state page, stops the spinner and sets the load-more footer from the view model's rewards and
 * hasMore.
 */
package com.gartenex.lite.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gartenex.lite.R;
import com.gartenex.lite.common.loadsir.EmptyCallback;
import com.gartenex.lite.common.loadsir.ErrorCallback;
import com.gartenex.lite.common.loadsir.LoadingCallback;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.databinding.ActivityRecyclerListBinding;
import com.gartenex.lite.ui.adapter.RewardRecordAdapter;

public class MyRewardRecordActivity extends MvvmBaseActivity<ActivityRecyclerListBinding, MyRewardRecordViewModel> {


    /**
     * Shows viewModel.rewards. In the SHOW_CONTENT case it is handed that list again after each
     * load.
     */
    RewardRecordAdapter rewardAdapter;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyRewardRecordActivity.class));
    }

    @Override
    protected MyRewardRecordViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(MyRewardRecordViewModel.class);
        }
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_list;
    }

    @Override
    public void initData() {
        viewDataBinding.titleBar.setTitle("我的获奖记录");
        setBackListener(viewDataBinding.titleBar);

        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewardAdapter = new RewardRecordAdapter(R.layout.item_reward_record);
        viewDataBinding.recyclerView.setAdapter(rewardAdapter);
        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        setLoadSir(viewDataBinding.recyclerView);
        initLoadMore();
        // The header is added once, before the first load.
        addHeader();
        viewModel.refresh();
    }

    private void addHeader() {
        // The recycler's parent only supplies layout params. The header stays unattached until it
        // is handed to rewardAdapter.addHeaderView.
        View header = getLayoutInflater().inflate(R.layout.head_reward_record, (ViewGroup) viewDataBinding.recyclerView.getParent(), false);
        // The header is only inflated and added. Nothing in this class binds data to it.
        rewardAdapter.addHeaderView(header);
    }


    private void initLoadMore() {
        rewardAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadNextPage raises the view model's page. A failed request steps the page back,
                // so the same page is asked for again next time.
                viewModel.loadNextPage();
            }
        });
        rewardAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // The next page is fetched automatically when the footer is reached, but not while the
        // first page leaves part of the screen empty.
        rewardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    @Override
    public void initEvent() {
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }
        });
    }

    @Override
    public void onChanged(Object o) {
        if (o instanceof ViewStatus && mLoadService != null) {

            switch ((ViewStatus) o) {
                case LOADING:
                    mLoadService.showCallback(LoadingCallback.class);
                    break;
                case SHOW_CONTENT:
                    // The spinner is stopped and load-more is re-enabled before the empty check,
                    // because an empty list returns early below.
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    rewardAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    rewardAdapter.setNewInstance(viewModel.rewards);
                    rewardAdapter.notifyDataSetChanged();
                    // An empty list shows the empty page and returns without updating the footer.
                    if (viewModel.rewards.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                        return;
                    } else {
                        mLoadService.showSuccess();
                    }
                    // hasMore is true only after a page of 15 or more. A shorter page marks the
                    // end of the list.
                    if (!viewModel.hasMore.getValue()) {
                        rewardAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        rewardAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
                // Rewards that are already loaded stay visible after an error, and a failed page
                // can be retried. The error page appears only when the list is empty.
                case NETWORK_ERROR:
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Load-more is turned back on so the failure footer can be shown after a
                    // failed page.
                    rewardAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    rewardAdapter.getLoadMoreModule().loadMoreFail();
                    if (viewModel.rewards.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
            }
        }
    }
}

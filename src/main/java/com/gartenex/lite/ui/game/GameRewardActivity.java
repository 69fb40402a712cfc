/*
 * Shows a paged list of reward records from GameRewardViewModel under a titled bar, with a fixed
 * header inflated above the rows. initData builds the adapter, the LoadSir wrapper and the header,
 * then asks for page 1. Pull-to-refresh starts again at page 1, and reaching the bottom asks for
 * the next page. onChanged turns status values into adapter data, load-more footers and the
 * loading, empty or error view. Rows have no click handling.
 */
package com.gartenex.lite.ui.game;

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
import com.gartenex.lite.ui.adapter.GameRewardAdapter;

public class GameRewardActivity extends MvvmBaseActivity<ActivityRecyclerListBinding, GameRewardViewModel> {

    /**
     * Created in initData. initLoadMore and addHeaderView configure it afterwards, so both must
     * run after it is created.
     */
    GameRewardAdapter rewardAdapter;

    private void initLoadMore(){
        rewardAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The SHOW_CONTENT or NETWORK_ERROR answer to this request marks the load
                // complete, ended or failed.
                viewModel.nextPage();
            }
        });
        rewardAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more stays off while the rows do not fill the screen, so a short first page does
        // not ask for more by itself.
        rewardAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    private void addHeaderView(){
        // The parent supplies layout params only. The adapter adds the header itself, hence
        // attachToRoot false.
        View headerView = getLayoutInflater().inflate(R.layout.head_game_reward, (ViewGroup) viewDataBinding.recyclerView.getParent(), false);
        rewardAdapter.addHeaderView(headerView);
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_list;
    }

    public static void startActivity(Context context){
        Intent intent = new Intent(context, GameRewardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected GameRewardViewModel getViewModel() {
        if(viewModel == null){
            viewModel = new ViewModelProvider(this).get(GameRewardViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void initData() {
        viewDataBinding.titleBar.setTitle("领奖记录");
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rewardAdapter = new GameRewardAdapter(R.layout.item_game_reward);
        viewDataBinding.recyclerView.setAdapter(rewardAdapter);
        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // mLoadService must be set before statuses arrive, because onChanged ignores them while it
        // is null.
        setLoadSir(viewDataBinding.recyclerView);
        initLoadMore();
        addHeaderView();
        viewModel.refresh();
    }

    @Override
    public void initEvent() {
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared by the SHOW_CONTENT or NETWORK_ERROR branch once the
                // answer comes in.
                viewModel.refresh();
            }
        });
    }

    @Override
    public void onChanged(Object o) {
        if (o instanceof ViewStatus) {
            if (null == mLoadService) return;
            ViewStatus viewStatus = (ViewStatus) o;
            switch (viewStatus) {
                case LOADING:
                    mLoadService.showCallback(LoadingCallback.class);
                    break;
                case SHOW_CONTENT:
                    // The whole accumulated list replaces the adapter data on every result, for
                    // the first page and later ones alike.
                    rewardAdapter.setNewInstance(viewModel.items);
                    rewardAdapter.notifyDataSetChanged();
                    mLoadService.showSuccess();
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    rewardAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    // hasMore picks the footer. loadMoreEnd stops paging, while loadMoreComplete
                    // lets the next scroll to the bottom request a page.
                    if (!viewModel.hasMore) {
                        rewardAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        rewardAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // An empty list swaps the success view just shown for the empty view.
                    if(viewModel.items.size()==0){
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    break;
                case NETWORK_ERROR:
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Rows already shown stay after a failed later page, whose row offers a retry.
                    // The error view appears only when nothing is loaded.
                    rewardAdapter.getLoadMoreModule().loadMoreFail();
                    if(viewModel.items.size()==0){
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
            }
        }
    }
}

/*
 * Shows a paged list of the user's games from GameHistoryViewModel in one vertical list under a
 * titled bar. initData builds the adapter and the LoadSir wrapper and asks for page 1.
 * Pull-to-refresh starts again at page 1, and reaching the bottom asks for the next page.
 * onChanged turns the view model's status values into adapter data, load-more footers and the
 * loading, empty or error view. Tapping a game opens its detail through DyAdApi with the current
 * user id.
 */
package com.gartenex.lite.ui.game;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.duoyou.task.openapi.DyAdApi;
import com.gartenex.lite.R;
import com.gartenex.lite.common.loadsir.EmptyCallback;
import com.gartenex.lite.common.loadsir.ErrorCallback;
import com.gartenex.lite.common.loadsir.LoadingCallback;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.databinding.ActivityRecyclerListBinding;
import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.adapter.GameHistoryAdapter;

public class GameHistoryActivity extends MvvmBaseActivity<ActivityRecyclerListBinding, GameHistoryViewModel> {

    /**
     * Created in initData. initLoadMore and the click listener set in initEvent both need it to
     * exist first.
     */
    GameHistoryAdapter historyAdapter;

    private void initLoadMore(){
        historyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // nextPage advances the page and loads. The SHOW_CONTENT or NETWORK_ERROR that
                // follows marks this load finished.
                viewModel.nextPage();
            }
        });
        historyAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more stays off while the rows do not fill the screen, so a short first page never
        // triggers a second request by itself.
        historyAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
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
        Intent intent = new Intent(context, GameHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected GameHistoryViewModel getViewModel() {
        if(viewModel == null){
            viewModel = new ViewModelProvider(this).get(GameHistoryViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void initData() {
        viewDataBinding.titleBar.setTitle("我的游戏");
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new GameHistoryAdapter(R.layout.item_game_history);
        viewDataBinding.recyclerView.setAdapter(historyAdapter);
        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        // setLoadSir sets mLoadService. onChanged ignores statuses until it is set, so this comes
        // before the first request.
        setLoadSir(viewDataBinding.recyclerView);
        initLoadMore();
        // First request. The view model already starts in LOADING, so the loading view shows until
        // the answer.
        viewModel.refresh();
    }

    @Override
    public void initEvent() {
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared by the SHOW_CONTENT or NETWORK_ERROR branch in onChanged,
                // not here.
                viewModel.refresh();
            }
        });
        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Out-of-range positions, such as clicks landing just after the list was replaced,
                // are ignored.
                if (adapter.getData() ==null ||  adapter.getData().size() <= position) {
                    return ;
                }
                DuoyouGameObject game = (DuoyouGameObject) adapter.getData().get(position);
                if (null == game) {
                    return;
                }
                DyAdApi.getDyAdApi().jumpAdDetail(GameHistoryActivity.this, UserManager.getInstance().getUserId(), game.advert_id);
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
                    // The adapter gets the whole accumulated list each time, so the first page and
                    // later pages take the same path.
                    historyAdapter.setNewInstance(viewModel.items);
                    historyAdapter.notifyDataSetChanged();
                    mLoadService.showSuccess();
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    historyAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Example with a page size of 15: a page of 15 rows leaves hasMore true, and
                    // loadMoreComplete allows another request. A page of 9 sets it false, and
                    // loadMoreEnd stops further loads.
                    if (!viewModel.hasMore) {
                        historyAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        historyAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // An empty result replaces the success view just shown with the empty view.
                    if(viewModel.items.size()==0){
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    break;
                case NETWORK_ERROR:
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Rows already shown stay after a failed later page, whose row offers a retry.
                    // Only an empty list gets the error view.
                    historyAdapter.getLoadMoreModule().loadMoreFail();
                    if(viewModel.items.size()==0){
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
            }
        }
    }
}

/*
 * Lists balance records page by page, with pull-to-refresh and load-more. initData sets up the
 * recycler, adapter and load-state views, then asks the view model for page 1. Swiping refreshes
 * the list, and scrolling to the end calls loadNextPage. Status changes from the view model arrive
 * in onChanged as ViewStatus values. They decide which state view shows, when the refresh spinner
 * stops and how the load-more footer ends. The adapter shows the view model's records list, and
 * hasMore decides whether another page is offered.
 */
package com.gartenex.lite.ui.me;

import android.content.Context;
import android.content.Intent;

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
import com.gartenex.lite.ui.adapter.BalanceRecordAdapter;

public class BalanceListActivity extends MvvmBaseActivity<ActivityRecyclerListBinding, BalanceViewModel> {
    @Override
    protected BalanceViewModel getViewModel() {
        if (viewModel ==null) {
            viewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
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

    BalanceRecordAdapter adapter;

    @Override
    public void initData() {
        viewDataBinding.titleBar.setTitle("资产记录");
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceRecordAdapter(R.layout.item_balance_record);
        viewDataBinding.recyclerView.setAdapter(adapter);
        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.color_primary);
        // onChanged ignores status updates while mLoadService is null.
        setLoadSir(viewDataBinding.recyclerView);
        setupLoadMore();
        viewModel.refreshRecords();

    }

    private void setupLoadMore() {
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadNextPage();
            }
        });
        // Load-more fires when the list scrolls to its end. Because not-full-page loading is
        // disabled, a first page that does not fill the screen does not trigger a second request
        // by itself.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void initEvent() {
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing resets the page to 1. If an older page request is still in flight,
                // the view model drops its answer when it arrives.
                viewModel.refreshRecords();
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
                case NETWORK_ERROR:
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // After a failed request, records already loaded stay visible and a failed page
                    // can be retried. The error page appears only when the list is empty.
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (viewModel.records.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
                case SHOW_CONTENT:
                    // Each success hands the view model's list to the adapter, so pages appended
                    // there are shown together.
                    adapter.setNewInstance(viewModel.records);
                    adapter.notifyDataSetChanged();
                    mLoadService.showSuccess();
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Load-more is turned back on after every success. It is then either ended,
                    // when the last page held fewer than 15 records, or marked complete so the
                    // next scroll can fetch again.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // The view model's constructor sets hasMore to false, so unboxing here never
                    // meets null.
                    if (!viewModel.hasMore.getValue()) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    // When there are no records, for example after a refresh that returned zero
                    // items, the empty view replaces the content just shown.
                    if (viewModel.records.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                    }
                    break;
            }
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BalanceListActivity.class);
        context.startActivity(intent);
    }
}

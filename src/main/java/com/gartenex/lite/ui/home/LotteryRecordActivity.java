/*
 * Shows one lottery's records as a paged list under a user header, with a horizontal tab strip for
 * switching between lotteries. initData copies the intent id into the view model, sets up both
 * lists, and then starts two separate loads: the first record page and the tab list. onChanged
 * handles three kinds of values. A ViewStatus drives the state pages, the refresh spinner and the
 * load-more footer. The code 10000 fills and scrolls the tab strip. A user bean fills the header.
 * The selected lottery is held both in tabAdapter.selectedId and in viewModel.lotteryId, and the
 * tab click listener keeps the two equal.
 */
package com.gartenex.lite.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.common.loadsir.EmptyCallback;
import com.gartenex.lite.common.loadsir.ErrorCallback;
import com.gartenex.lite.common.loadsir.LoadingCallback;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.databinding.ActivityLotteryRecordBinding;
import com.gartenex.lite.databinding.HeadLotteryRecordBinding;
import com.gartenex.lite.object.LotteryObject;
import com.gartenex.lite.object.LotteryRecordResponse;
import com.gartenex.lite.ui.adapter.LotteryRecordAdapter;
import com.gartenex.lite.ui.adapter.LotteryTabAdapter;
import com.gartenex.lite.ui.custom_view.SpacesItemDecoration;

public class LotteryRecordActivity extends MvvmBaseActivity<ActivityLotteryRecordBinding, LotteryRecordViewModel> {

    /**
     * Binding for the list header. addHeader sets it, and onChanged reads it to draw the user's
     * avatar and details.
     */
    HeadLotteryRecordBinding headerBinding;

    LotteryRecordAdapter recordAdapter;

    LotteryTabAdapter tabAdapter;


    /**
     * The id extra is read back in initData and becomes both the lottery whose records load and
     * the first selected tab.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, LotteryRecordActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected LotteryRecordViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LotteryRecordViewModel.class);
        }
        return viewModel;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery_record;
    }

    @Override
    public void initData() {
        viewModel.lotteryId = getIntent().getStringExtra("id");
        setBackListener(viewDataBinding.titleBar);

        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new LotteryRecordAdapter(R.layout.item_lottery_record);
        viewDataBinding.recyclerView.setAdapter(recordAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewDataBinding.tabRecyclerView.setLayoutManager(linearLayoutManager);
        // Spacing between tabs, built from 10 dp converted by DensityUtil.dpToPx.
        viewDataBinding.tabRecyclerView.addItemDecoration(new SpacesItemDecoration(DensityUtil.dpToPx(10.0F), 0));

        tabAdapter = new LotteryTabAdapter(R.layout.item_lottery_tab);
        // Seeding the tab selection with the intent id marks the starting lottery as selected once
        // the tab list arrives.
        tabAdapter.selectedId = viewModel.lotteryId;
        viewDataBinding.tabRecyclerView.setAdapter(tabAdapter);

        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.colorAccent);

        setLoadSir(viewDataBinding.recyclerView);
        initLoadMore();
        // addHeader runs before the user observer is registered, so headerBinding is already set
        // whenever a user value is drawn.
        addHeader();
        viewModel.user.observe(this, this);
        // refresh loads page 1 of the records and loadLotteries loads the tabs. The two answers
        // arrive independently and in either order.
        viewModel.refresh();
        viewModel.loadLotteries();
    }


    private void addHeader() {
        // The recycler's parent only supplies layout params. Passing false leaves the view
        // unattached so it can be handed to recordAdapter.addHeaderView.
        View header = getLayoutInflater().inflate(R.layout.head_lottery_record, (ViewGroup) viewDataBinding.recyclerView.getParent(), false);
        headerBinding = DataBindingUtil.bind(header);
        recordAdapter.addHeaderView(header);
    }


    private void initLoadMore() {
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // loadNextPage moves the view model's page forward by one. If that request fails,
                // the view model steps the page back so the same page is asked for again.
                viewModel.loadNextPage();
            }
        });
        recordAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Together these fetch the next page automatically when the footer comes into view, but
        // only after the list overflows the screen.
        recordAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

    }

    @Override
    public void initEvent() {
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refresh();
            }
        });

        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores clicks whose position is beyond the current tab data.
                if (adapter.getData() == null || adapter.getData().size() <= position) return;
                LotteryObject lotteryObject = (LotteryObject) adapter.getData().get(position);
                if (lotteryObject == null) return;

                // Tapping the tab that is already selected does nothing, so it causes no reload.
                if (lotteryObject.id.equals(tabAdapter.selectedId)) return;

                tabAdapter.selectedId = lotteryObject.id;
                // Redraws every tab so that both the previously selected tab and the new one
                // update.
                tabAdapter.notifyDataSetChanged();

                viewModel.lotteryId = tabAdapter.selectedId;
                // Because refresh resets the page to 1, the answer clears the old lottery's
                // records before the new ones are added.
                viewModel.refresh();
            }
        });
    }

    @Override
    public void onChanged(Object o) {
        // Statuses are dropped while mLoadService is null.
        if (o instanceof ViewStatus && mLoadService != null) {

            switch ((ViewStatus) o) {
                case LOADING:
                    mLoadService.showCallback(LoadingCallback.class);
                    break;
                case SHOW_CONTENT:
                    recordAdapter.setNewInstance(viewModel.records);
                    recordAdapter.notifyDataSetChanged();
                    // An empty list shows the empty page and returns early, after stopping the
                    // refresh spinner; the load-more row is not shown under an empty list.
                    if (viewModel.records.size() == 0) {
                        mLoadService.showCallback(EmptyCallback.class);
                        viewDataBinding.refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        mLoadService.showSuccess();
                    }
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Load-more is turned back on before the footer state is chosen.
                    recordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    // hasMore is true only when the last page held 15 or more items. For example,
                    // a page of 12 ends the list with loadMoreEnd, while a page of 15 keeps the
                    // footer ready for the next page.
                    if (!viewModel.hasMore.getValue()) {
                        recordAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        recordAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
                // Records that are already loaded stay visible after a failed request, and a
                // failed page can be retried. The error page appears only when nothing has loaded.
                case NETWORK_ERROR:
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    recordAdapter.getLoadMoreModule().loadMoreFail();
                    if (viewModel.records.size() == 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
            }
        }

        if (o instanceof Integer) {
            int code = (int) o;
            // 10000 is the code that loadLotteries posts after it replaces the lotteries list.
            if (code == 10000) {
                tabAdapter.setNewInstance(viewModel.lotteries);
                tabAdapter.notifyDataSetChanged();
                // Scrolls the strip to the first tab whose id matches the current lottery. If none
                // matches, it stays where it is.
                for (int i = 0; i < viewModel.lotteries.size(); i++) {
                    if (viewModel.lotteryId.equals(viewModel.lotteries.get(i).id)) {
                        viewDataBinding.tabRecyclerView.scrollToPosition(i);
                        break;
                    }
                }
            }
        }


        if (o instanceof LotteryRecordResponse.UserBean) {
            // Reads the value from viewModel.user instead of from o, and skips drawing while that
            // value is null.
            if (viewModel.user.getValue() != null) {
                ImageLoader.loadWithPlaceholder(this, R.drawable.placeholder_emoji, viewModel.user.getValue().getHead(),
                        headerBinding.avatarView);
                headerBinding.setUser(viewModel.user.getValue());
            }
        }
    }
}

/*
 * Shows the notification list page by page. A RecyclerView with MessageAdapter is filled from
 * MessageViewModel.messages. Reaching the list end calls loadNextPage, and pull to refresh calls
 * refreshMessages. onChanged maps each ViewStatus from the view model to a loading, error, empty
 * or content state, using LoadSir callbacks and the adapter's load-more footer.
 */
package com.gartenex.lite.ui.me;

import com.gartenex.lite.R;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gartenex.lite.common.loadsir.EmptyCallback;
import com.gartenex.lite.common.loadsir.ErrorCallback;
import com.gartenex.lite.common.loadsir.LoadingCallback;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.databinding.ActivityRecyclerListBinding;
import com.gartenex.lite.ui.adapter.MessageAdapter;

public class MessageActivity extends MvvmBaseActivity<ActivityRecyclerListBinding, MessageViewModel> {
    /**
     * Created in initData; initAdapter and onChanged both use it, so neither may run before the
     * adapter is set.
     */
    MessageAdapter adapter;
    private void initAdapter() {
        // Fires when the user scrolls to the list end while load more is enabled.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadNextPage();
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more is not triggered when the first page does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MessageActivity.class));
    }
    @Override
    protected MessageViewModel getViewModel() {
        // Caches the instance in the field so repeated calls return the same view model.
        if(viewModel == null){
            viewModel = new ViewModelProvider(this).get( MessageViewModel.class);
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
        viewDataBinding.titleBar.setTitle("通知");
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(R.layout.item_message);
        viewDataBinding.recyclerView.setAdapter(adapter);

        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.theme_1);
        // LoadSir wraps the RecyclerView before the first request, so status callbacks have
        // somewhere to show.
        setLoadSir(viewDataBinding.recyclerView);
        // Must follow adapter creation above, since it configures that adapter's load-more module.
        initAdapter();
        // Starts at page 1; the answer arrives as SHOW_CONTENT or NETWORK_ERROR in onChanged.
        viewModel.refreshMessages();
    }

    @Override
    public void initEvent() {
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.refreshMessages();
            }
        });
    }

    @Override
    public void onChanged(Object o) {
        if(o instanceof ViewStatus){
            // Statuses that arrive before setLoadSir has run, such as the LOADING set in the view
            // model's constructor, are dropped.
            if(mLoadService == null){
                return;
            }
            ViewStatus status = (ViewStatus) o;
            switch (status){
                case LOADING:
                    mLoadService.showCallback(LoadingCallback.class);
                    break;
                case NETWORK_ERROR:
                    // An error keeps already loaded messages on screen and a failed page can be
                    // retried. The error placeholder replaces the list only when nothing has loaded.
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Marks the footer as failed, so the next scroll to the end retries the same
                    // page.
                    adapter.getLoadMoreModule().loadMoreFail();
                    if(viewModel.messages.size() == 0){
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
                case SHOW_CONTENT:
                    // The adapter gets the view model's own list, so later appends by the view
                    // model change what the adapter holds, and notifyDataSetChanged redraws it.
                    adapter.setNewInstance(viewModel.messages);
                    adapter.notifyDataSetChanged();
                    // The spinner stops before the empty check, so an empty reload ends it too.
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    if(viewModel.messages.size() == 0){
                        mLoadService.showCallback(EmptyCallback.class);
                        return;
                    }
                    mLoadService.showSuccess();
                    // Re-enabled on every content update so that a refreshed list can page again.
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    // Safe to unwrap because the view model starts hasMore at false; false shows
                    // the end footer, and true lets the next scroll request another page.
                    if(!viewModel.hasMore.getValue()){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
            }
        }
    }
}

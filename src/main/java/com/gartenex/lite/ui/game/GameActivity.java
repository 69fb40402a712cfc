/*
 * Shows a game screen built from three lists backed by GameViewModel: a horizontal strip of
 * featured games, a vertical paged game list, and a tab strip placed as that list's header whose
 * selection filters the list by type. initData builds the adapters, then asks the view model for
 * the tabs and the first page. The view model answers with eventCode integers and ViewStatus
 * values, which onChanged handles by copying the view model's lists into the adapters. Tapping any
 * game opens its detail through DyAdApi with the current user id, and the header title and the
 * title bar both open GameRewardActivity.
 */
package com.gartenex.lite.ui.game;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.duoyou.task.openapi.DyAdApi;
import com.gartenex.lite.R;
import com.gartenex.lite.common.loadsir.ErrorCallback;
import com.gartenex.lite.common.loadsir.LoadingCallback;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.common.mvvm.ViewStatus;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.ProgressDialogHelper;
import com.gartenex.lite.databinding.ActivityGameBinding;
import com.gartenex.lite.databinding.HeadGameTabBinding;
import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.object.GameTabObject;
import com.gartenex.lite.state.UserManager;
import com.gartenex.lite.ui.adapter.GameAdapter;
import com.gartenex.lite.ui.adapter.GameHomeHistoryAdapter;
import com.gartenex.lite.ui.adapter.GameTabAdapter;
import com.gartenex.lite.ui.custom_view.TitleBar;
import com.gartenex.lite.ui.task.TaskBannerItemDecoration;

public class GameActivity extends MvvmBaseActivity<ActivityGameBinding, GameViewModel> {

    /**
     * Vertical paged list of games. Its header and load-more module are set up only after it is
     * built, so initTabHeader and initLoadMore must run after it is created.
     */
    GameAdapter gameAdapter;
    /**
     * Stays null until initTabHeader binds the header view, which is why the income observer
     * checks it before use.
     */
    HeadGameTabBinding tabHeaderBinding;
    GameTabAdapter tabAdapter;
    GameHomeHistoryAdapter homeHistoryAdapter;

    private void initTabHeader() {
        // The parent is passed only so the header gets proper layout params. attachToRoot is false
        // because the adapter adds the view itself.
        View headerView = getLayoutInflater().inflate(R.layout.head_game_tab, (ViewGroup) viewDataBinding.gridView.getParent(), false);
        tabHeaderBinding = DataBindingUtil.bind(headerView);
        gameAdapter.addHeaderView(headerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tabHeaderBinding.recyclerView.setLayoutManager(linearLayoutManager);
        tabAdapter = new GameTabAdapter(R.layout.item_game_tab);
        tabHeaderBinding.recyclerView.setAdapter(tabAdapter);

        tabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A click can carry a position outside the current data, for example after the
                // list was replaced, so it is ignored rather than throwing.
                if (adapter.getData() == null || adapter.getData().size() <= position) {
                    return;
                }
                GameTabObject gt = (GameTabObject) adapter.getData().get(position);
                if (null == gt) {
                    return;
                }
                // The type goes to the adapter so it can mark the chosen tab, and to the view
                // model so the following refresh asks for that type. The progress dialog covers
                // the list while the request runs.
                tabAdapter.selectedType = gt.type;
                tabAdapter.notifyDataSetChanged();
                viewModel.currentType = gt.type;
                ProgressDialogHelper.showProgressDialog(GameActivity.this);
                viewModel.refresh();
            }
        });
        // The header title shows the earned total and leads to the reward records, like the title
        // bar's right button.
        tabHeaderBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameRewardActivity.startActivity(GameActivity.this);
            }
        });

    }

    private void initLoadMore() {
        // Reaching the list end calls loadNextPage. onChanged later marks that load complete,
        // ended or failed, which re-arms or stops further triggers.
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.loadNextPage();
            }
        });
        gameAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // With false, load more never fires while the rows do not fill the screen, so a short
        // first page does not pull a second one on its own.
        gameAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected GameViewModel getViewModel() {
        // Created lazily through ViewModelProvider, so the instance is scoped to this activity and
        // survives configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void initData() {
        // Each new income string is formatted into the header title and colour-spanned by
        // ColorSpanBuilder before being set.
        viewModel.dlIncome.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ColorSpanBuilder colorSpanBuilder = ColorSpanBuilder.create(String.format("您已赚{+%s猫粮}", s));
                colorSpanBuilder.setPlaceholder("{}");
                colorSpanBuilder.setHighlightColor(Color.parseColor("#FE4A47"));
                colorSpanBuilder.setNormalColor(Color.parseColor("#C04A0D"));
                CharSequence result = colorSpanBuilder.build();
                // This observer is registered before initTabHeader creates the header binding, so
                // a value that finds no header yet is dropped instead of crashing.
                if (null != tabHeaderBinding) {
                    tabHeaderBinding.titleView.setText(result);
                }
            }
        });
        // The activity itself observes eventCode, so the integer codes arrive in onChanged below.
        viewModel.eventCode.observe(this, this);

        // Featured-games strip. Its container is hidden in onChanged whenever the featured list is
        // empty.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        viewDataBinding.listView.addItemDecoration(new TaskBannerItemDecoration(this, 3, 12, 16));
        viewDataBinding.listView.setLayoutManager(linearLayoutManager);
        homeHistoryAdapter = new GameHomeHistoryAdapter(R.layout.item_game_home_history);
        viewDataBinding.listView.setAdapter(homeHistoryAdapter);
        homeHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter.getData() == null || adapter.getData().size() <= position) {
                    return;
                }
                DuoyouGameObject game = (DuoyouGameObject) adapter.getData().get(position);
                if (null == game) {
                    return;
                }
                // Opens the game's detail page through DyAdApi, keyed by the current user id and
                // the game's advert_id. The vertical list below uses the same call.
                DyAdApi.getDyAdApi().jumpAdDetail(GameActivity.this, UserManager.getInstance().getUserId(), game.advert_id);
            }
        });
        // Tapping the empty text opens GameHistoryActivity.
        viewDataBinding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameHistoryActivity.startActivity(GameActivity.this);
            }
        });


        viewDataBinding.gridView.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new GameAdapter(R.layout.item_game);
        viewDataBinding.gridView.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter.getData() == null || adapter.getData().size() <= position) {
                    return;
                }
                DuoyouGameObject game = (DuoyouGameObject) adapter.getData().get(position);
                if (null == game) {
                    return;
                }
                DyAdApi.getDyAdApi().jumpAdDetail(GameActivity.this, UserManager.getInstance().getUserId(), game.advert_id);
            }
        });
        // Order matters here. Both helpers use gameAdapter, created above. setLoadSir sets
        // mLoadService, without which onChanged ignores statuses. The two requests go out last so
        // their answers find every adapter ready.
        initTabHeader();
        initLoadMore();
        setLoadSir(viewDataBinding.gridView);
        viewModel.initTabs();
        viewModel.refresh();
    }

    @Override
    public void initEvent() {
        setBackListener(viewDataBinding.titleBar);
        viewDataBinding.titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                GameRewardActivity.startActivity(GameActivity.this);
            }
        });
        viewDataBinding.refreshLayout.setColorSchemeResources(R.color.colorAccent);
        viewDataBinding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared at once instead of waiting for the answer. The 10003 and
                // NETWORK_ERROR branches clear it again.
                viewModel.refresh();
                viewDataBinding.refreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    public void onChanged(Object o) {
        // Status values drive the LoadSir views, while integer codes report which of the view
        // model's lists has been filled.
        if (o instanceof ViewStatus) {
            if (null == mLoadService) {
                return;
            }
            ViewStatus viewStatus = (ViewStatus) o;
            switch (viewStatus) {
                case LOADING:
                    mLoadService.showCallback(LoadingCallback.class);
                    break;
                // The list content is shown by the 10003 branch, which arrives with the data, so
                // this case does nothing.
                case SHOW_CONTENT:
                    break;
                case NETWORK_ERROR:
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    // Load more is re-enabled before loadMoreFail, so the failed footer can offer
                    // its retry.
                    gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    // If games are already listed, a failed load keeps them, stops the spinner and
                    // offers a retry of the page. Only an empty list switches to the error view.
                    if (viewModel.games.size() <= 0) {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                    break;
            }
        }
        if (o instanceof Integer) {
            int code = (int) o;
            switch (code) {
                // tab list loaded
                case 10001:
                    tabAdapter.setNewInstance(viewModel.tabs);
                    // The selection is restored from the view model so that a reloaded tab list
                    // still marks the current type.
                    tabAdapter.selectedType = viewModel.currentType;
                    tabAdapter.notifyDataSetChanged();
                    break;
                // horizontal game list loaded
                case 10002:
                    homeHistoryAdapter.setNewInstance(viewModel.featuredGames);
                    homeHistoryAdapter.notifyDataSetChanged();
                    viewDataBinding.rootLayout.setVisibility(viewModel.featuredGames.size() > 0 ? View.VISIBLE : View.GONE);
                    break;
                // game list page loaded
                case 10003:
                    // showSuccess replaces any loading or error view before the new rows are set.
                    mLoadService.showSuccess();
                    gameAdapter.setNewInstance(viewModel.games);
                    gameAdapter.notifyDataSetChanged();
                    viewDataBinding.refreshLayout.setRefreshing(false);
                    gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    // hasMore picks the footer. loadMoreEnd marks the end of the list and stops
                    // further loads, while loadMoreComplete lets the next scroll to the bottom ask
                    // for another page.
                    if (!viewModel.hasMore) {
                        gameAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        gameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                    break;
            }
        }
    }
}

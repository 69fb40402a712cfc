/*
 * Shows the user's balance and links to the list of balance records. initData registers the
 * activity itself as the observer of balance, places an inserted ad and then requests the balance.
 * The result arrives in onChanged and is bound into the layout.
 */
package com.gartenex.lite.ui.me;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.common.mvvm.MvvmBaseActivity;
import com.gartenex.lite.databinding.ActivityBalanceBinding;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.ui.custom_view.TitleBar;

public class BalanceActivity extends MvvmBaseActivity<ActivityBalanceBinding, BalanceViewModel> {
    @Override
    protected BalanceViewModel getViewModel() {
        // Caches the provider result so later calls skip the lookup; the provider returns the same
        // instance for this activity either way.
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
        return R.layout.activity_balance;
    }

    @Override
    public void initData() {
        viewModel.balance.observe(this, this);
        // The ad width is the screen width minus 30, so a screen width of 1080 gives 1050.
        float width = DensityUtil.getScreenWidth(this) - 30;
        loadInsertAd(viewDataBinding.contentLayout, width);
        viewModel.fetchBalance();
    }

    @Override
    public void initEvent() {
        setBackListener(viewDataBinding.titleBar);
        // The title bar's right action opens BalanceListActivity, which gets its own
        // BalanceViewModel scoped to that activity.
        viewDataBinding.titleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick() {
                BalanceListActivity.startActivity(BalanceActivity.this);
            }
        });
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onChanged(Object o) {
        if (o instanceof BalanceObject) {
            // Reads the LiveData's current value, which is the same object just delivered as o.
            viewDataBinding.setBalanceObject(viewModel.balance.getValue());
        }
    }
}

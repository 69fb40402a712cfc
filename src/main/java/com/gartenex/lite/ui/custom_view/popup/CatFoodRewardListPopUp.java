/*
 * Shows a three-column grid of reward tasks from a GameTask and lets the user claim one. The
 * constructor stores the task list, a mode and a callback. onShowing picks the title image from
 * the mode, builds the adapter and fills it with gameTask.list. A tap on an item checks that
 * task's status: claimable tasks go to the callback and close the popup, and the other statuses
 * show a toast.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gartenex.lite.R;
import com.gartenex.lite.util.ToastUtils;
import com.gartenex.lite.databinding.LayoutPopupCatFoodListRewardBinding;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.ui.adapter.CatFoodRewardPopupAdapter;
import com.gartenex.lite.ui.custom_view.GridSpacingItemDecoration;

public class CatFoodRewardListPopUp extends BasePopup<LayoutPopupCatFoodListRewardBinding> implements View.OnClickListener {
    private CatFoodRewardPopupAdapter adapter; // 添加适配器变量
    private GameTask gameTask;
    public interface OnRewardSelectedListener {
        void onRewardSelected(GameTask.Task reward);
    }

    private OnRewardSelectedListener listener;
    private int mode;

    public CatFoodRewardListPopUp(Context context, GameTask gameTask,int mode, OnRewardSelectedListener listener) {
        super(context);
        this.gameTask = gameTask;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_popup_cat_food_list_reward;
    }

    @Override
    public void onShowing() {
        super.onShowing();

        int res = R.drawable.more_title_packages;
        // Mode 0 uses the sg_hb title image; every other mode uses more_title_packages. The same
        // mode is passed to the adapter.
        if(mode==0){
            res = R.drawable.sg_hb;
        }
        binding.imgTitle.setBackgroundResource(res);

        // 初始化适配器
        adapter = new CatFoodRewardPopupAdapter(R.layout.item_reward_normal,mode);
        binding.rewardList.setLayoutManager(new GridLayoutManager(getContext(),  3));
        binding.rewardList.setAdapter(adapter);

        // 添加网格间距装饰器
        int spacing = 10; // 根据需要调整间距值
        // The column count of 3 here must match the GridLayoutManager's span count, or the spacing
        // is computed for the wrong grid.
        binding.rewardList.addItemDecoration(new GridSpacingItemDecoration(getContext(), 3, spacing, false));

        // 设置适配器的数据
        adapter.setList(gameTask.list);
        binding.closeIv.setOnClickListener(this);
        adapter.setOnItemClickListener((adapter1, view, position) -> onRewardItemClick(adapter1, view, position));
    }

    private void onRewardItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int status = gameTask.list.get(position).status;
        // Status 0 means the reward cannot be claimed yet, and 1 means it can be claimed. Any
        // other value shows the achieved toast, and only status 1 calls the listener and dismisses
        // the popup.
        if(status==0){
            ToastUtils.showTextToast(getContext().getResources().getString(R.string.reward_canot));
        }else if(status==1){
            listener.onRewardSelected(gameTask.list.get(position));
            dismiss();
        }else{
            ToastUtils.showTextToast(getContext().getResources().getString(R.string.achieved));
        }
    }


}

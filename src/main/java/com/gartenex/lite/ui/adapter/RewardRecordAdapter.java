/*
 * Shows reward records entirely through data binding, handing each record to the layout's item
 * variable and binding it at once. Implementing LoadMoreModule turns on the list library's
 * load-more support, so further pages can be appended to this adapter.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemRewardRecordBinding;
import com.gartenex.lite.object.RewardRecordObject;

public class RewardRecordAdapter extends BaseQuickAdapter<RewardRecordObject, BaseDataBindingHolder<ItemRewardRecordBinding>> implements LoadMoreModule {

    public RewardRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRewardRecordBinding> holder, RewardRecordObject item) {
        ItemRewardRecordBinding binder = holder.getDataBinding();
        if (binder != null) {
            binder.setItem(item);
            binder.executePendingBindings();
        }
    }
}

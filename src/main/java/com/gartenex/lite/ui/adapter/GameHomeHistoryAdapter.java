/*
 * Shows each game in a paged list as only its rounded icon. Unlike the other game adapters, it
 * never hands the object to the binding, so no other field of the row is filled from the data.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemGameHomeHistoryBinding;
import com.gartenex.lite.object.DuoyouGameObject;

public class GameHomeHistoryAdapter extends BaseQuickAdapter<DuoyouGameObject, BaseDataBindingHolder<ItemGameHomeHistoryBinding>> implements LoadMoreModule {
    public GameHomeHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGameHomeHistoryBinding> holder, DuoyouGameObject item) {
        ItemGameHomeHistoryBinding binding = holder.getDataBinding();
        if (null != binding) {
            ImageLoader.loadRounded(getContext(), item.product_icon, 10, binding.iconView);
        }
    }
}

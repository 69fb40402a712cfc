/*
 * Binds rows of a paged game history list. Each row gets its game object through data binding,
 * then its icon through ImageLoader with a corner radius of 10.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemGameHistoryBinding;
import com.gartenex.lite.object.DuoyouGameObject;

public class GameHistoryAdapter extends BaseQuickAdapter<DuoyouGameObject, BaseDataBindingHolder<ItemGameHistoryBinding>> implements LoadMoreModule {
    public GameHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGameHistoryBinding> holder, DuoyouGameObject item) {
        ItemGameHistoryBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setGame(item);
            binding.executePendingBindings();
            // The icon is loaded in code rather than through the binding, so it is set only after
            // the bound fields have been applied.
            ImageLoader.loadRounded(getContext(), item.product_icon, 10, binding.iconView);
        }
    }
}

/*
 * Binds game reward rows with paged loading. All of a row's content comes from the layout's
 * data-binding expressions on the game object; no extra styling is done in code.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemGameRewardBinding;
import com.gartenex.lite.object.DuoyouGameObject;

public class GameRewardAdapter extends BaseQuickAdapter<DuoyouGameObject, BaseDataBindingHolder<ItemGameRewardBinding>> implements LoadMoreModule {

    public GameRewardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGameRewardBinding> holder, DuoyouGameObject item) {
        ItemGameRewardBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setGameObject(item);
            // Applies the bound values at once, so a recycled row shows the new game in the same
            // frame.
            binding.executePendingBindings();
        }
    }
}

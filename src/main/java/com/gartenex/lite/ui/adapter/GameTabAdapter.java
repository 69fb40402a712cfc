/*
 * Binds game category tabs, coloring the tab whose type equals selectedType with theme_1 and all
 * other tabs with text_color.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.databinding.ItemGameTabBinding;
import com.gartenex.lite.object.GameTabObject;

public class GameTabAdapter extends BaseQuickAdapter<GameTabObject, BaseDataBindingHolder<ItemGameTabBinding>> {

    /**
     * Color is applied only in convert, so changing this has no visible effect until the affected
     * rows are bound again, for example through notifyDataSetChanged.
     */
    public String selectedType = "";


    public GameTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGameTabBinding> holder, GameTabObject item) {
        ItemGameTabBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setGameTabObject(item);
            binding.executePendingBindings();
            binding.nameView.setTextColor(getContext().getResources().getColor(selectedType.equals(item.type) ? R.color.theme_1 : R.color.text_color));

        }
    }
}

/*
 * Binds lottery tabs and marks the tab whose id equals selectedId by putting its description view
 * in the selected state, which selector drawables or colors in the layout can respond to.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemLotteryTabBinding;
import com.gartenex.lite.object.LotteryObject;

public class LotteryTabAdapter extends BaseQuickAdapter<LotteryObject, BaseDataBindingHolder<ItemLotteryTabBinding>> {

    /**
     * A change here only shows once rows are bound again.
     */
    public String selectedId = "";


    public LotteryTabAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLotteryTabBinding> holder, LotteryObject item) {
        ItemLotteryTabBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setLotteryObject(item);
            binding.executePendingBindings();
            binding.descView.setSelected(selectedId.equals(item.id));
        }
    }
}

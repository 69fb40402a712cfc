/*
 * Shows each string as a plain word tile with the idle background.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.databinding.ItemWordNormalBinding;

public class PointAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemWordNormalBinding>> {

    public PointAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemWordNormalBinding> holder, String item) {
        ItemWordNormalBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setWord(item);
            // The background is reset on every bind, so a recycled tile never keeps a different
            // background it was given while showing another word.
            binding.rootLayout.setBackgroundResource(R.drawable.bg_question_idle);
            binding.executePendingBindings();
        }
    }
}

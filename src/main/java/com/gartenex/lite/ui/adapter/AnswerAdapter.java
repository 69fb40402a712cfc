/*
 * Shows each answer string as a lettered choice: the letter comes from the row's layout position,
 * counting from A, and is joined to the text with a period.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemAnswerBinding;

public class AnswerAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder<ItemAnswerBinding>> {

    public AnswerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAnswerBinding> holder, String item) {
        ItemAnswerBinding binding = holder.getDataBinding();
        if (null != binding) {
            // Position 2 gives "C.text".
            binding.setAnswer(((char) ('A' + holder.getLayoutPosition())) + "." +item);
            // Applies the new answer text to the view at once rather than on the next frame, so a
            // recycled row does not briefly show its old letter.
            binding.executePendingBindings();
        }
    }
}

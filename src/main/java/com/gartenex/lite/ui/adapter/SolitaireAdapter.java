/*
 * Draws one cell of a word grid from a Word, choosing the background and text by the cell's type.
 */
package com.gartenex.lite.ui.adapter;

import com.gartenex.lite.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemWordNormalBinding;
import com.gartenex.lite.object.Word;

public class SolitaireAdapter extends BaseQuickAdapter<Word, BaseDataBindingHolder<ItemWordNormalBinding>> {
    public SolitaireAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemWordNormalBinding> holder, Word item) {
        ItemWordNormalBinding binder = holder.getDataBinding();
        if (binder == null) {
            return;
        }

        // Type 0 clears the background and text, type 1 shows the word's name on the filled
        // background, and type 2 shows the blank background with no text. Any other type changes
        // neither the background nor the word.
        switch (item.type) {
            case 0:
                binder.wordView.setBackgroundResource(0);
                binder.setWord("");
                break;
            case 1:
                binder.wordView.setBackgroundResource(R.drawable.bg_word_filled);
                binder.setWord(item.name);
                break;
            case 2:
                binder.wordView.setBackgroundResource(R.drawable.bg_word_blank);
                binder.setWord("");
                break;
        }

        binder.executePendingBindings();
    }
}

/*
 * Feeds answer pages to a banner view from the bannerview library, and every page uses one layout.
 */
package com.gartenex.lite.ui.adapter;

import com.gartenex.lite.R;
import com.gartenex.lite.object.Solitaire;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class SolitaireAnswerResultPageAdapter extends BaseBannerAdapter<Solitaire.Word> {

    @Override
    protected void bindData(BaseViewHolder<Solitaire.Word> holder, Solitaire.Word item, int position, int pageSize) {
        // Places the first four characters of the name clockwise from top-left, so "ABCD" puts A
        // top-left, B top-right, C bottom-right and D bottom-left. The name needs at least four
        // characters, or substring throws.
        holder.setText(R.id.tv_left_top, item.name.substring(0, 1));
        holder.setText(R.id.tv_right_top, item.name.substring(1, 2));
        holder.setText(R.id.tv_right_bottom, item.name.substring(2, 3));
        holder.setText(R.id.tv_left_bottom, item.name.substring(3, 4));
        holder.setText(R.id.tv_phonetic_center, item.content);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_solitaire_idiom;
    }
}

/*
 * Binds each leaderboard entry to a data-bound row showing the avatar, a place marker, the
 * nickname and the formatted money. The place comes from the entry's position in the adapter's
 * list, not from a field on the entry, so the list must already be in ranking order. The first
 * three rows swap the number for a medal image. The next two keep a styled number, and the rest
 * show a plain number.
 */
package com.gartenex.lite.ui.adapter;

import com.gartenex.lite.R;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.databinding.ItemRankBinding;
import com.gartenex.lite.object.RankList;

public class RankAdapter extends BaseQuickAdapter<RankList.Rank, BaseDataBindingHolder<ItemRankBinding>> {

    public RankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRankBinding> holder, RankList.Rank item) {
        ItemRankBinding binder = holder.getDataBinding();
        if (binder != null) {
            ImageLoader.loadWithPlaceholder(getContext(), R.mipmap.ic_head_default, item.head, binder.headImage);

            // The first three places show a medal image instead of the number
            int index = getItemPosition(item);
            if (index == 0) {
                binder.rankIcon.setVisibility(View.VISIBLE);
                binder.rankIcon.setImageResource(R.drawable.rank_first);

                binder.rankNumber.setVisibility(View.INVISIBLE);
                // Every branch sets both the icon and the number view, including clearing the
                // background with 0. Row views are reused, so a row would otherwise keep the
                // previous entry's medal or badge.
                binder.rankNumber.setBackgroundResource(0);
            } else if (index == 1) {
                binder.rankIcon.setVisibility(View.VISIBLE);
                binder.rankIcon.setImageResource(R.drawable.rank_second);

                binder.rankNumber.setVisibility(View.INVISIBLE);
                binder.rankNumber.setBackgroundResource(0);
            } else if (index == 2) {
                binder.rankIcon.setVisibility(View.VISIBLE);
                binder.rankIcon.setImageResource(R.drawable.rank_third);

                binder.rankNumber.setVisibility(View.INVISIBLE);
                binder.rankNumber.setBackgroundResource(0);
            } else if (index == 3 || index == 4) {
                binder.rankIcon.setVisibility(View.INVISIBLE);

                binder.rankNumber.setVisibility(View.VISIBLE);
                binder.rankNumber.setBackgroundResource(R.drawable.bg_rank_number);
            } else {
                binder.rankIcon.setVisibility(View.INVISIBLE);

                binder.rankNumber.setVisibility(View.VISIBLE);
                binder.rankNumber.setBackgroundResource(0);
            }
            // The number is set even while hidden, as index plus one; for example, index 4 shows
            // "5" on the styled background.
            binder.rankNumber.setText(String.valueOf(index + 1));

            binder.nickname.setText(item.nickname);

            binder.rankMoney.setText(MoneyFormatter.format(item.rank_money));

            binder.executePendingBindings();
        }
    }
}

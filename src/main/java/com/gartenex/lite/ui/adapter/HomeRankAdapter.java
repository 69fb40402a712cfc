/*
 * Draws a row of ranked user avatars. The first three positions get medal images, later positions
 * get a numbered badge, and every avatar after the first is pulled to the start so the avatars
 * overlap.
 */
package com.gartenex.lite.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemRankAvatarBinding;
import com.gartenex.lite.object.RankList;

public class HomeRankAdapter extends BaseQuickAdapter<RankList.Rank, BaseDataBindingHolder<ItemRankAvatarBinding>> {
    public HomeRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRankAvatarBinding> holder, RankList.Rank item) {
        ItemRankAvatarBinding binding = holder.getDataBinding();
        if (null != binding) {
            ImageLoader.loadWithPlaceholder(getContext(), R.mipmap.ic_head_default, item.head, binding.avatarView);
            // Made visible first because the else branch hides it, and a recycled row may still
            // carry that hidden state.
            binding.iconImage.setVisibility(View.VISIBLE);

            // getItemPosition finds the item's index in the adapter data, so the rank follows list
            // order rather than any field of the item.
            if (getItemPosition(item) == 0) {
                binding.iconImage.setImageResource(R.drawable.rank_first);
                binding.rankText.setVisibility(View.INVISIBLE);
            } else if (getItemPosition(item) == 1) {
                binding.iconImage.setImageResource(R.drawable.rank_second);
                binding.rankText.setVisibility(View.INVISIBLE);
            } else if (getItemPosition(item) == 2) {
                binding.iconImage.setImageResource(R.drawable.rank_third);
                binding.rankText.setVisibility(View.INVISIBLE);
            } else {
                binding.iconImage.setVisibility(View.INVISIBLE);
                binding.rankText.setVisibility(View.VISIBLE);
                binding.rankText.setBackgroundResource(R.drawable.bg_text_home_rank);
                // The badge shows the rank counted from 1: the item at index 3 shows "4".
                binding.rankText.setText(String.valueOf(getItemPosition(item) + 1));
            }
            // every avatar after the first overlaps the previous one
            if (getItemPosition(item) != 0) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A negative start margin of 6 dp, converted to pixels, draws this avatar over the
                // edge of the one before it.
                params.setMarginStart(DensityUtil.dpToPx(-6.0F));
                binding.rootLayout.setLayoutParams(params);
            }
        }
    }
}

/*
 * Binds paged lottery record rows, each with an avatar loaded from getHead(). A record with an
 * extra prize also shows the extra prize views and tints the avatar's background with
 * extra_reward_color; other records hide those views and tint it with grey1.
 */
package com.gartenex.lite.ui.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemLotteryRecordBinding;
import com.gartenex.lite.object.LotteryRecordObject;

public class LotteryRecordAdapter extends BaseQuickAdapter<LotteryRecordObject, BaseDataBindingHolder<ItemLotteryRecordBinding>> implements LoadMoreModule {

    public LotteryRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLotteryRecordBinding> holder, LotteryRecordObject item) {
        ItemLotteryRecordBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setLotteryRecordObject(item);
            binding.executePendingBindings();

            ImageLoader.loadWithPlaceholder(getContext(), R.drawable.ic_avatar_mine, item.getHead(), binding.rightImageView);
            // Both branches set all three views and the tint, so a recycled row never keeps the
            // extra-prize look of an earlier record. A null or empty extra_prize both count as no
            // extra prize.
            if (!TextUtils.isEmpty(item.extra_prize)) {
                binding.leftImageView.setVisibility(View.VISIBLE);
                binding.extraPrizeView.setVisibility(View.VISIBLE);
                binding.hintView.setVisibility(View.VISIBLE);
                // SRC_IN keeps the background's shape and replaces its colors with the tint.
                binding.rightImageView.getBackground().setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.extra_reward_color), PorterDuff.Mode.SRC_IN));
            } else {
                // GONE removes the views from layout, so rows without an extra prize collapse.
                binding.leftImageView.setVisibility(View.GONE);
                binding.extraPrizeView.setVisibility(View.GONE);
                binding.hintView.setVisibility(View.GONE);
                binding.rightImageView.getBackground().setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.grey1), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}

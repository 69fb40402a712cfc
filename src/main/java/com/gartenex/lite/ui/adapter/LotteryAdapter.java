/*
 * Binds lottery rows in one of two looks chosen by status. Rows with status "ing" get a fixed
 * in-progress subtitle and active colors; any other status shows in grey how many people have
 * claimed it. selectedId marks one row with the right-hand image.
 */
package com.gartenex.lite.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.databinding.ItemLotteryBinding;
import com.gartenex.lite.object.LotteryObject;

public class LotteryAdapter extends BaseQuickAdapter<LotteryObject, BaseDataBindingHolder<ItemLotteryBinding>> {

    /**
     * Compared with each item's id during binding, so rows change only when they are bound again
     * after this is set.
     */
    public String selectedId = "";


    public LotteryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLotteryBinding> holder, LotteryObject item) {
        ItemLotteryBinding binding = holder.getDataBinding();
        if (null != binding) {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // selected.
            binding.rightImageView.setVisibility(selectedId.equals(item.id) ? View.VISIBLE : View.INVISIBLE);
            binding.setLotteryObject(item);
            binding.executePendingBindings();
            if (item.status.equals("ing")) {
                binding.subtitleView.setText("进行中");
                binding.titleView.setTextColor(binding.titleView.getResources().getColor(R.color.top_lottery_color));
                binding.subtitleView.setTextColor(binding.titleView.getResources().getColor(R.color.grey1));
                binding.subtitleView.setBackgroundResource(R.drawable.bg_lottery_subtitle);
                binding.leftImageView.setSelected(true);
            } else {
                // For example, a num of 12 gives "12" followed by the fixed text.
                binding.subtitleView.setText(String.format("%d人领完", item.num));
                binding.titleView.setTextColor(binding.titleView.getResources().getColor(R.color.grey2));
                binding.subtitleView.setTextColor(binding.titleView.getResources().getColor(R.color.grey2));
                binding.subtitleView.setBackgroundResource(R.drawable.bg_lottery_over_subtitle);
                binding.leftImageView.setSelected(false);
            }
        }
    }
}

/*
 * Binds balance history rows and styles each amount by its sign. Zero or positive amounts get a
 * plus sign and source_color; negative amounts keep their own minus sign and get reward_color. The
 * adapter also takes part in paged loading through LoadMoreModule.
 */
package com.gartenex.lite.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.databinding.ItemBalanceRecordBinding;
import com.gartenex.lite.object.BalanceRecordObject;

import java.math.BigDecimal;

public class BalanceRecordAdapter extends BaseQuickAdapter<BalanceRecordObject, BaseDataBindingHolder<ItemBalanceRecordBinding>> implements LoadMoreModule {

    public BalanceRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBalanceRecordBinding> holder, BalanceRecordObject item) {
        ItemBalanceRecordBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setRecord(item);
            binding.executePendingBindings();

            // An empty or null amount is written back into the record as zero, so BigDecimal gets
            // a value it can parse and the row falls into the positive branch.
            if (TextUtils.isEmpty(item.money)) {
                item.money = "0.00";
            }
            // A non-numeric amount throws NumberFormatException here.
            BigDecimal bigDecimal = new BigDecimal(item.money);
            // compareTo ignores scale, so "0" and "0.00" both count as zero. For example, "-3.5"
            // lands in the else branch and is printed with its own minus sign.
            if (bigDecimal.compareTo(BigDecimal.ZERO) >= 0) {
                binding.titleView.setText(String.format("+%s", MoneyFormatter.format(item.money)));
                binding.titleView.setTextColor(getContext().getResources().getColor(R.color.source_color));
            } else {
                binding.titleView.setText(String.format("%s", MoneyFormatter.format(item.money)));
                binding.titleView.setTextColor(getContext().getResources().getColor(R.color.reward_color));
            }
        }
    }
}

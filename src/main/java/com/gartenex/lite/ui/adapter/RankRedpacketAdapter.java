/*
 * Binds each rank reward to a row that shows the formatted reward amount and a place label built
 * from the reward's rank. The packet view is always put in its selected state.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.MoneyFormatter;
import com.gartenex.lite.databinding.ItemRankRedpacketBinding;
import com.gartenex.lite.object.RankList;

public class RankRedpacketAdapter extends BaseQuickAdapter<RankList.RankReward, BaseDataBindingHolder<ItemRankRedpacketBinding>> {

    public RankRedpacketAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRankRedpacketBinding> holder, RankList.RankReward item) {
        ItemRankRedpacketBinding binder = holder.getDataBinding();
        if (binder != null) {
            binder.redpacketView.setSelected(true);

            binder.rewardNum.setText(MoneyFormatter.format(item.reward_num));

            // The rank is inserted into the label through %s, so a rank of 3 yields 第3名.
            binder.rankText.setText(String.format("第%s名", item.rank));

            binder.executePendingBindings();
        }
    }
}

/*
 * Binds each red packet to a row whose look depends on its countdown. A positive countdown shows
 * the countdown view with the packet unselected; otherwise the available view shows with the
 * packet selected.
 */
package com.gartenex.lite.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.databinding.ItemRedpacketBinding;
import com.gartenex.lite.object.RedpacketObject;

public class RedpakcetAdapter extends BaseQuickAdapter<RedpacketObject, BaseDataBindingHolder<ItemRedpacketBinding>> {

    public RedpakcetAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemRedpacketBinding> holder, RedpacketObject item) {
        ItemRedpacketBinding binder = holder.getDataBinding();

        binder.redpacketName.setText(item.getRedpacketName());

        // Zero and negative countdowns both count as available, and only values above 0 keep the
        // countdown view. Both branches set all three views because rows are reused.
        if (item.countdown>0) {
            binder.redpacketView.setSelected(false);

            binder.countdownView.setVisibility(View.VISIBLE);
            binder.availableView.setVisibility(View.GONE);
        } else {
            binder.redpacketView.setSelected(true);

            binder.countdownView.setVisibility(View.GONE);
            binder.availableView.setVisibility(View.VISIBLE);
        }
    }
}

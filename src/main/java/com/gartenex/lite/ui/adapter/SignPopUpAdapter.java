/*
 * Binds each sign-in day to a pop-up row with its reward icon, a day label built from the turn,
 * and a pending view. The completed check sets the colour and pending visibility first. The
 * current-day check then can override both and replace the label.
 */
package com.gartenex.lite.ui.adapter;

import com.gartenex.lite.R;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemSignPopupBinding;
import com.gartenex.lite.object.TaskSignObject;

public class SignPopUpAdapter extends BaseQuickAdapter<TaskSignObject, BaseDataBindingHolder<ItemSignPopupBinding>> {

    public SignPopUpAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSignPopupBinding> holder, TaskSignObject item) {
        ItemSignPopupBinding binder = holder.getDataBinding();
        if (binder != null) {
            binder.setSignObject(item);
            binder.executePendingBindings();

            ImageLoader.loadWithPlaceholder(getContext(), R.drawable.ic_reward_placeholder, item.icon, binder.icon);

            // The turn fills the label, so turn 3 yields 3天.
            binder.dayText.setText(String.format("%s天", item.turn));

            if (item.isCompleted) {
                binder.dayText.setTextColor(getContext().getResources().getColor(R.color.sign_done_text));

                binder.pendingView.setVisibility(View.GONE);
            } else {
                binder.pendingView.setVisibility(View.VISIBLE);
                binder.dayText.setTextColor(getContext().getResources().getColor(R.color.theme_1));
            }

            // This runs after the completed check, so the current day always ends with the done
            // colour, no pending view and the 已签 label. For example, an uncompleted turn 3 on the
            // current day shows 已签 rather than 3天.
            if (item.isCurrentDay) {
                binder.dayText.setTextColor(getContext().getResources().getColor(R.color.sign_done_text));

                binder.pendingView.setVisibility(View.GONE);

                binder.dayText.setText("已签");
            }
        }
    }
}

/*
 * Binds each sign-in day to a row. Bound fields come from the sign object, the reward icon is
 * loaded with a placeholder, and the day badge is tinted by state. Completed days show the
 * completed view and pending days show the pending view. Only a pending current day gets the today
 * tint.
 */
package com.gartenex.lite.ui.adapter;

import com.gartenex.lite.R;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemSignBinding;
import com.gartenex.lite.object.TaskSignObject;

public class SignAdapter extends BaseQuickAdapter<TaskSignObject, BaseDataBindingHolder<ItemSignBinding>> {

    public SignAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSignBinding> holder, TaskSignObject item) {
        ItemSignBinding binder = holder.getDataBinding();
        if (binder != null) {
            binder.setSignObject(item);

            // Flushes the binding before the direct view changes below, so those changes are
            // applied after the bound values.
            binder.executePendingBindings();

            ImageLoader.loadWithPlaceholder(getContext(), R.drawable.ic_reward_placeholder,item.icon, binder.icon);

            // The default tint is applied on every bind. This way a reused row that was tinted for
            // today returns to the normal colour before the check below.
            binder.dayView.getBackground().setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.sign_day_tint),PorterDuff.Mode.SRC_IN));

            if (item.isCompleted) {
                binder.completedView.setVisibility(View.VISIBLE);
                binder.pendingView.setVisibility(View.GONE);
            } else {
                binder.pendingView.setVisibility(View.VISIBLE);
                binder.completedView.setVisibility(View.GONE);
                if (item.isCurrentDay) {
                   binder.dayView.getBackground().setColorFilter(new PorterDuffColorFilter(getContext().getResources().getColor(R.color.sign_today_tint),PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }
}

/*
 * Binds each task to a row with its image, its icon and an action button whose text and background
 * follow the user's task status. Taps on the status button are reported as child clicks,
 * registered once in the constructor. For an in-progress task that needs more than one step, a
 * progress line shows the current count against the maximum.
 */
package com.gartenex.lite.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemTaskBinding;
import com.gartenex.lite.object.TaskObject;

public class TaskAdapter extends BaseQuickAdapter<TaskObject, BaseDataBindingHolder<ItemTaskBinding>> {


    public TaskAdapter(int layoutResId) {
        super(layoutResId);
        // Registering this view id makes the library forward taps on the status button to the
        // adapter's child click listener.
        addChildClickViewIds(R.id.tv_task_status);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemTaskBinding> holder, TaskObject item) {
        ItemTaskBinding binder = holder.getDataBinding();
        if (binder != null) {
            binder.setTaskObject(item);
            binder.executePendingBindings();

            ImageLoader.load(getContext(), item.icon, binder.taskImage);
            ImageLoader.loadWithPlaceholder(getContext(), R.drawable.ic_reward_placeholder, item.icon, binder.taskIcon);

            // Progress is hidden first on every bind because rows are reused. Only the in-progress
            // branch with max above 1 shows it again.
            binder.taskProgress.setVisibility(View.GONE);
            if (item.uTask != null) {
                // Statuses lock, ing and complete each use the normal button, and any other status
                // gets the done text and background. When uTask is null, the status button is not
                // changed here.
                if (item.uTask.status.equals("lock")) {
                    binder.taskStatus.setText("领任务");
                    binder.taskStatus.setBackgroundResource(R.drawable.bg_task_button);
                } else if (item.uTask.status.equals("ing")) {
                    binder.taskStatus.setText("去完成");
                    binder.taskStatus.setBackgroundResource(R.drawable.bg_task_button);

                    if (item.uTask.max > 1) {
                        binder.taskProgress.setVisibility(View.VISIBLE);

                        ColorSpanBuilder colorSpanBuilder = ColorSpanBuilder
                                .create(String.format("{%d}/%d",item.uTask.num,item.uTask.max));
                        colorSpanBuilder.setPlaceholder("{}");
                        colorSpanBuilder.setHighlightColor(Color.parseColor("#FE4B46"));
                        colorSpanBuilder.setNormalColor(Color.parseColor("#BDBFBE"));
                        CharSequence chars = colorSpanBuilder.build();

                        binder.taskProgress.setText(chars);
                    }
                } else if (item.uTask.status.equals("complete")) {
                    binder.taskStatus.setText("领奖励");
                    binder.taskStatus.setBackgroundResource(R.drawable.bg_task_button);
                } else {
                    binder.taskStatus.setText("已完成");
                    binder.taskStatus.setBackgroundResource(R.drawable.bg_task_button_done);
                }
            }
        }
    }
}

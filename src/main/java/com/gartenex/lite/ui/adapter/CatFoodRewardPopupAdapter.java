/*
 * Renders reward task rows in one of three looks chosen by task status. Status 0 is greyed out;
 * status 1 is highlighted with a pulsing fish icon and a spinning arrow; any other value shows the
 * claimed coin reward. The running animation is kept in the left image view's tag, which ties it
 * to the row's view so that a later bind or a detachment can find and cancel it. The style passed
 * at construction only picks the description color of the claimed look.
 */
package com.gartenex.lite.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gartenex.lite.R;
import com.gartenex.lite.object.GameTask;
import com.gartenex.lite.ui.custom_view.StrokeTextView;

public class CatFoodRewardPopupAdapter extends BaseQuickAdapter<GameTask.Task, BaseViewHolder> {

    /**
     * 0 selects theme_1 for claimed descriptions; any other value selects reward_done_color.
     */
    private int style;

    public CatFoodRewardPopupAdapter(int layoutResId, int style) {
        super(layoutResId);
        this.style = style;
    }

    @Override
    protected void convert(BaseViewHolder holder, GameTask.Task item) {
        StrokeTextView rewardView = holder.getView(R.id.rewardView);
        ImageView leftImageView = holder.getView(R.id.leftImageView);
        ImageView rightImageView = holder.getView(R.id.rightImageView);
        // Every branch sets all images, visibilities, colors and texts, so a recycled row carries
        // nothing over from the task it showed before.
        if (item.status == 0) {
            rewardView.setColors(getContext().getResources().getColor(R.color.grey2), getContext().getResources().getColor(R.color.gray_stroke_color));
            holder
                    .setImageResource(R.id.leftImageView, R.drawable.icon_fish_gray)
                    .setImageResource(R.id.rightImageView, R.drawable.icon_task_go)
                    .setBackgroundResource(R.id.rootLayout, R.drawable.bg_task)
                    .setVisible(R.id.leftImageView, true)
                    .setVisible(R.id.rightImageView, false)
                    .setTextColorRes(R.id.descView, R.color.grey2)
                    .setText(R.id.rewardView, "x" + item.reward_num)
                    .setText(R.id.descView, item.desc);
            // A recycled row may still hold a running animation from an active task; it is stopped
            // so the grey row does not pulse.
            AnimatorSet animatorSet = (AnimatorSet) leftImageView.getTag();
            if (null != animatorSet && animatorSet.isRunning()) {
                animatorSet.cancel();
            }
        } else if (item.status == 1) {
            rewardView.setColors(getContext().getResources().getColor(R.color.gold_coin_color), getContext().getResources().getColor(R.color.gold_coin_border_color));
            holder
                    .setImageResource(R.id.leftImageView, R.drawable.icon_fish_white)
                    .setImageResource(R.id.rightImageView, R.drawable.icon_task_go)
                    .setBackgroundResource(R.id.rootLayout, R.drawable.bg_task_active)
                    .setVisible(R.id.leftImageView, true)
                    .setVisible(R.id.rightImageView, true)
                    .setTextColorRes(R.id.descView, R.color.white)
                    .setText(R.id.rewardView, "x" + item.reward_num)
                    .setText(R.id.descView, item.desc);
            // Any earlier set is cancelled before a new one is made, so rebinding an active row
            // does not leave two sets scaling the same view.
            if (null != leftImageView.getTag()) {
                ((AnimatorSet) leftImageView.getTag()).cancel();
            }

            AnimatorSet animatorSet = new AnimatorSet();
            // In each cycle the fish grows from 0.7 to full size and shrinks back, repeating until
            // the set is cancelled.
            ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(leftImageView, "scaleX", 0.7f, 1f, 0.7f);
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(leftImageView, "scaleY", 0.7f, 1f, 0.7f);
            objectAnimatorX.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorY.setRepeatCount(ObjectAnimator.INFINITE);
            ObjectAnimator objectAnimatorRotation = ObjectAnimator.ofFloat(rightImageView, "rotation", 0f, 360f);
            objectAnimatorRotation.setDuration(100);
            objectAnimatorRotation.setRepeatCount(ObjectAnimator.INFINITE);
            objectAnimatorRotation.setRepeatMode(ObjectAnimator.RESTART);
            // A duration set on an AnimatorSet is applied to every child, so the rotation also
            // takes 800 ms per turn, not 100.
            animatorSet.setDuration(800);
            animatorSet.play(objectAnimatorX).with(objectAnimatorY).with(objectAnimatorRotation);
            animatorSet.start();
            // Storing the set in the tag is what lets the other branches and
            // onViewDetachedFromWindow cancel it later.
            leftImageView.setTag(animatorSet);
        } else {
            // Claimed tasks use the same gold reward colors as the active look, but hide the arrow
            // and append the coin string to the count, for example "x5" followed by that string.
            rewardView.setColors(getContext().getResources().getColor(R.color.gold_coin_color), getContext().getResources().getColor(R.color.gold_coin_border_color));
            holder
                    .setImageResource(R.id.leftImageView, R.drawable.icon_fish_white)
                    .setImageResource(R.id.rightImageView, R.drawable.icon_task_go)
                    .setBackgroundResource(R.id.rootLayout, R.drawable.bg_task_active)
                    .setVisible(R.id.leftImageView, true)
                    .setVisible(R.id.rightImageView, false)
                    .setTextColorRes(R.id.descView, style == 0 ? R.color.theme_1 : R.color.reward_done_color)
                    .setText(R.id.rewardView, "x" + item.reward_num + getContext().getResources().getString(R.string.text_coin))
                    .setText(R.id.descView, item.desc);


            AnimatorSet animatorSet = (AnimatorSet) leftImageView.getTag();
            if (null != animatorSet && animatorSet.isRunning()) {
                animatorSet.cancel();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // Stops the pulsing once the row leaves the window, so an endless animation does not keep
        // running for a view that is no longer shown.
        super.onViewDetachedFromWindow(holder);
        ImageView leftImageView = holder.getView(R.id.leftImageView);
        AnimatorSet animatorSet = (AnimatorSet) leftImageView.getTag();
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }
}

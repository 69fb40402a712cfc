/*
 * Computes item offsets for a RecyclerView by treating items as rows of spanCount columns. Each
 * column gets a share of the total gap so neighbouring gaps add up to spacing, and any side left
 * at zero gets the edge margin instead. The constructor converts both dp values to pixels once.
 */
package com.gartenex.lite.ui.task;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TaskBannerItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount; // 列数
    private int spacing;   // 每个item的总间距
    private int edgeSpacing = 0;   // 左右边距为0时使用的边缘间距

    public TaskBannerItemDecoration(Context context, int spanCount, int spacingDp,int  edgeSpacingDp) {
        this.spanCount = spanCount;
        this.spacing = dpToPx(context, spacingDp);
        this.edgeSpacing = dpToPx(context, edgeSpacingDp);
    }

    // DP转像素
    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that are being removed or are not yet bound report a negative adapter position,
        // and those get no offsets.
        if (position < 0) return;

        // 均分间距算法
        int column = position % spanCount;

        // 计算左右边距（均分总间距）
        outRect.left = column * spacing / spanCount;
        // With spacing 36px and 3 columns, column 0 gets left 0 and right 24, column 1 gets 12 and
        // 12, and column 2 gets 24 and 0, so each inner gap is 36.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // 从第二行起设置顶部间距
        if (position >= spanCount) {
            outRect.top = spacing;
        }
        // The zero sides, the outer edges in that example, take edgeSpacing.
        if(outRect.left == 0){
            outRect.left = this.edgeSpacing;
        }

        if(outRect.right == 0){
            outRect.right = this.edgeSpacing;
        }

    }
}

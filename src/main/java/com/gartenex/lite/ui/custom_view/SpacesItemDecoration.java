package com.gartenex.lite.ui.custom_view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项间距。mode 0：横向列表，项与项之间留左边距；1：纵向列表，项与项之间留上边距；
 * Integer.MIN_VALUE：网格，每项四周各留一半间距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int mode;

    public SpacesItemDecoration(int space, int mode) {
        this.space = space;
        this.mode = mode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean first = parent.getChildAdapterPosition(view) == 0;
        if (mode == 0) {
            outRect.left = first ? 0 : space;
        } else if (mode == 1) {
            outRect.top = first ? 0 : space;
        } else {
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        }
    }
}

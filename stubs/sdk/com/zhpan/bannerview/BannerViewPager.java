// Stand-in for com.zhpan.bannerview.BannerViewPager (zhpan's banner library, 3.x API): a RelativeLayout holding a
// ViewPager2 that pages the adapter's items, and an indicator row of sliders at the bottom. Pages advance by
// themselves every 3 s while the view is attached (stopLoop stops that; with setLifecycleRegistry it follows
// resume/pause). Page styles: 0 normal, 2 multi-page, 8 multi-page with scaled side pages (setPageStyle).
// Indicator styles (setIndicatorStyle): 0 circle, 2 dash, 4 round rect; gravity (setIndicatorGravity): 0 center,
// 2 start, 4 end. The slide mode is accepted, but the stand-in's sliders always jump (normal mode).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    private static final int INTERVAL_MS = 3000;

    private final ViewPager2 viewPager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private int pageMargin;
    private int revealWidth;
    private int pageStyle;
    private boolean created;
    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                // From the last page, the modulo sends the pager back to page 0, scrolling across
                // every page in between. The library's loop mode instead pages on past the end,
                // straight to the first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = BannerUtils.dp2px(10);
        addView(indicator, params);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.current = position;
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public void create() {
        create(new ArrayList<>());
    }

    public void create(List<T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.pageClickListener = onPageClickListener;
        viewPager.setAdapter(adapter);
        applyPageStyle();
        created = true;
        refreshData(data);
    }

    public void refreshData(List<T> data) {
        adapter.data.clear();
        if (data != null) {
            adapter.data.addAll(data);
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        indicator.pageCount = adapter.data.size();
        indicator.current = 0;
        indicator.requestLayout();
        indicator.invalidate();
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(loop);
        if (created) {
            postDelayed(loop, INTERVAL_MS);
        }
    }

    public void stopLoop() {
        removeCallbacks(loop);
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                startLoop();
            } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                stopLoop();
            }
        });
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) {
            adapter.pageClickListener = listener;
        }
        return this;
    }

    /** Accepted; the stand-in scrolls at ViewPager2's own speed. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        return this;
    }

    public BannerViewPager<T> setUserInputEnabled(boolean enabled) {
        viewPager.setUserInputEnabled(enabled);
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int width) {
        revealWidth = width;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int style) {
        pageStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicator.style = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        indicator.gravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.sliderHeight = height;
        return this;
    }

    private void applyPageStyle() {
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(pageMargin));
        if (pageStyle != 0) {
            RecyclerView pages = (RecyclerView) viewPager.getChildAt(0);
            int padding = revealWidth + pageMargin;
            pages.setPadding(padding, 0, padding, 0);
            pages.setClipToPadding(false);
            viewPager.setOffscreenPageLimit(1);
        }
        // Style 4, overlapping side pages in the library, gets no transformer of its own here and
        // shows only the plain multi-page layout.
        if (pageStyle == 8) {
            transformer.addTransformer((page, position) -> {
                float scale = 0.85f + (1 - Math.min(1f, Math.abs(position))) * 0.15f;
                page.setScaleY(scale);
            });
        }
        viewPager.setPageTransformer(transformer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    /** The row of sliders: one per page, the current one in the checked colour and width. */
    private static class Indicator extends View {
        int pageCount;
        int current;
        int style;
        int gravity;
        int normalColor = Color.parseColor("#8C6C6D72");
        int checkedColor = Color.parseColor("#8C18171C");
        int normalWidth = BannerUtils.dp2px(8);
        int checkedWidth = BannerUtils.dp2px(8);
        int gap = BannerUtils.dp2px(8);
        int sliderHeight = BannerUtils.dp2px(4);
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        Indicator(Context context) {
            super(context);
        }

        private int rowHeight() {
            return style == 0 ? Math.max(normalWidth, checkedWidth) : sliderHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rowHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (pageCount <= 1) {
                return;
            }
            int total = normalWidth * (pageCount - 1) + checkedWidth + gap * (pageCount - 1);
            float x = gravity == 2 ? 0 : gravity == 4 ? getWidth() - total : (getWidth() - total) / 2f;
            float centerY = rowHeight() / 2f;
            for (int i = 0; i < pageCount; i++) {
                int w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                if (style == 0) {
                    canvas.drawCircle(x + w / 2f, centerY, w / 2f, paint);
                } else {
                    rect.set(x, centerY - sliderHeight / 2f, x + w, centerY + sliderHeight / 2f);
                    float radius = style == 4 ? sliderHeight / 2f : 0;
                    canvas.drawRoundRect(rect, radius, radius, paint);
                }
                x += w + gap;
            }
        }
    }
}

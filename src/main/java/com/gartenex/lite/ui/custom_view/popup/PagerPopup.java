/*
 * Popup showing a paged banner carousel with an indicator and a close image. onViewCreated wires
 * the close action and builds the pager through initBanner, including its adapter and page click
 * handler. The banner list is then fed in by setupIndicator, which restyles the indicator and
 * calls refreshData. Banners given while the popup is hidden are only stored, and onShowing pushes
 * them if the list is non-empty. Dismissal stops the auto loop.
 */
package com.gartenex.lite.ui.custom_view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.gartenex.lite.R;
import com.gartenex.lite.util.DensityUtil;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemPageIndicatorBinding;
import com.gartenex.lite.databinding.PopupPagerBinding;
import com.gartenex.lite.object.BannerObject;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;

public class PagerPopup extends BasePopup<PopupPagerBinding> {

    /**
     * The popup owns this list and setBanners copies into it. Both the click handler and
     * refreshData read it, so click positions line up with the pages.
     */
    private ArrayList<BannerObject> banners = new ArrayList<>();

    public PagerPopup(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_pager;
    }

    private void initBanner() {
        BannerViewPager mViewpager = binding.bannerPager;
        mViewpager.setIndicatorSliderGap(BannerUtils.dp2px(6f));
        mViewpager.setScrollDuration(800);
        mViewpager.setIndicatorGravity(0);
        mViewpager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                // The bounds check guards against a position beyond the stored list, and null
                // entries are skipped instead of navigated.
                if (banners == null || banners.size() <= position) return;
                BannerObject banner = banners.get(position);
                if (banner == null) return;
                banner.goNext(getContext());
            }
        });
        mViewpager.setAdapter(new BaseBannerAdapter<BannerObject>() {
            @Override
            protected void bindData(BaseViewHolder<BannerObject> holder, BannerObject banner, int position, int pageSize) {
                // Each page is bound through data binding on the holder's view, and the banner
                // image is loaded into it.
                ItemPageIndicatorBinding binding = DataBindingUtil.bind(holder.itemView);
                ImageLoader.load(binding.indicatorView.getContext(), banner.img, binding.indicatorView);
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_page_indicator;
            }
        });
        // create() is called after the adapter and listeners are set; the data arrives later
        // through refreshData in setupIndicator.
        mViewpager.create();
        binding.bannerPager.setUserInputEnabled(true);
    }

    private void setupIndicator() {
        int indicatorWidth = DensityUtil.dpToPx(6.0F);
        int indicatorHeight = DensityUtil.dpToPx(6.0F);
        BannerViewPager mViewpager = binding.bannerPager;
        mViewpager.setIndicatorStyle(0);
        mViewpager.setIndicatorSliderGap(BannerUtils.dp2px(6f));
        mViewpager.setIndicatorSlideMode(3);
        mViewpager.setIndicatorHeight(DensityUtil.dpToPx(6.0F));
        mViewpager.setIndicatorSliderColor(getContext().getResources().getColor(R.color.indicator_normal_color), getContext().getResources().getColor(R.color.indicator_checked_color));
        // Height and width are both 6dp, so their order in this call does not change the result.
        mViewpager.setIndicatorSliderWidth(indicatorHeight, indicatorWidth);
        mViewpager.refreshData(banners);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        binding.bannerPager.stopLoop();
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // An empty list skips setup, leaving the pager as initBanner created it.
        if (banners.size() > 0) {
            setupIndicator();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initBanner();
    }

    public void setBanners(ArrayList<BannerObject> banners) {
        // A null list is ignored and keeps the current banners, while an empty list clears them.
        // The contents are copied, so later edits to the caller's list do not reach the pager.
        if (banners == null) return;
        this.banners.clear();
        this.banners.addAll(banners);
        if (isShowing()) {
            setupIndicator();
        }
    }
}

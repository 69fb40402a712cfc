/*
 * Binds game rows for a paged list. The bound object fills the layout, the icon is loaded with
 * rounded corners, and the subtitle is a two-color line built around the value from getPv().
 */
package com.gartenex.lite.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ColorSpanBuilder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemGameBinding;
import com.gartenex.lite.object.DuoyouGameObject;

public class GameAdapter extends BaseQuickAdapter<DuoyouGameObject, BaseDataBindingHolder<ItemGameBinding>> implements LoadMoreModule {

    public GameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGameBinding> holder, DuoyouGameObject item) {
        ItemGameBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setGame(item);
            binding.executePendingBindings();
            ImageLoader.loadRounded(getContext(), item.product_icon, 10, binding.iconView);
            // The getPv() value is wrapped in braces, the same pair given to setPlaceholder next,
            // which marks it apart from the fixed text for the builder's highlight and normal
            // colors. For example, a value of 120 gives "{120}" followed by the fixed suffix.
            ColorSpanBuilder colorSpanBuilder = ColorSpanBuilder.create(String.format("{%s}人在玩", item.getPv()));
            colorSpanBuilder.setPlaceholder("{}");
            colorSpanBuilder.setHighlightColor(Color.parseColor("#FF3E3E"));
            colorSpanBuilder.setNormalColor(Color.parseColor("#BEBFBE"));
            CharSequence charSequence = colorSpanBuilder.build();
            binding.subtitleView.setText(charSequence);
        }
    }
}

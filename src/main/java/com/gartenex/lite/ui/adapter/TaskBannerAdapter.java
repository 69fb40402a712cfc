/*
 * Binds each banner to a row, taking the bound fields from the banner object through data binding.
 * The image is loaded by the image loader from the banner's resource id.
 */
package com.gartenex.lite.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.gartenex.lite.util.ImageLoader;
import com.gartenex.lite.databinding.ItemTaskBannerBinding;
import com.gartenex.lite.object.BannerObject;

public class TaskBannerAdapter extends BaseQuickAdapter<BannerObject, BaseDataBindingHolder<ItemTaskBannerBinding>> {

    public TaskBannerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemTaskBannerBinding> holder, BannerObject item) {
        ItemTaskBannerBinding binder = holder.getDataBinding();
        if (binder != null) {
            binder.setBanner(item);

            binder.executePendingBindings();

            // The image is loaded after executePendingBindings, so it is applied after the bound
            // values.
            ImageLoader.loadResource(getContext(), item.resId, binder.bannerImage);
        }
    }
}

/*
 * Binds a BannerObject to a FrameLayout: the object's name and label fields fill two TextViews,
 * while bannerImage is only exposed. mapBindings fills a four-slot array with the root and both
 * TextViews in slots 0 to 2, found by binding tags, and bannerImage in slot 3, found by its id.
 * setBanner marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings writes both texts when
 * either bit is set.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartenex.lite.R;
import com.gartenex.lite.object.BannerObject;

public class ItemTaskBannerBindingImpl extends ItemTaskBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerImage, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Receives banner.name in executeBindings and is taken from slot 1.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Receives banner.label in executeBindings and is taken from slot 2.
     */
    @NonNull
    private final TextView mboundView2;

    public ItemTaskBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTaskBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough for a full refresh, because executeBindings tests the
                // 0x3 mask, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    public void setBanner(@Nullable BannerObject Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while holding the lock means any bit set after this point
            // schedules a later pass.
            mDirtyFlags = 0;
        }
        BannerObject banner = mBanner;
        String bannerName = null;
        String bannerLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // name and label are read as fields, not through getters. With a null banner, both
                // stay null and are passed to the TextViews as null.
                if (banner != null) {
                    bannerName = banner.name;
                    bannerLabel = banner.label;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, bannerName);
            TextViewBindingAdapter.setText(this.mboundView2, bannerLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

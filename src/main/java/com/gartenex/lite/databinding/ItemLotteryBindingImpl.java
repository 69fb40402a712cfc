/*
 * Writes a LotteryObject's getNoDesc() text into the row's title view. mapBindings fills a
 * five-slot array: slot 0 is the root LinearLayout, slot 1 is the title view, and slots 2 to 4 are
 * the views listed by id in sViewsWithIds. setLotteryObject and invalidateAll set dirty bits and
 * call requestRebind. executeBindings consumes the bits and writes the title when either bit is
 * set. The images and subtitle are never written here.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartenex.lite.R;
import com.gartenex.lite.object.LotteryObject;

public class ItemLotteryBindingImpl extends ItemLotteryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each resource id to its slot in the bindings array. For example, R.id.subtitleView
        // goes to slot 4, which the constructor passes on as subtitleView.
        sViewsWithIds.put(R.id.leftImageView, 2);
        sViewsWithIds.put(R.id.rightImageView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLotteryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemLotteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the title is slot 1 but
        // is passed last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the title are reset here; the id-mapped views are left as they are.
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with the full-refresh bit 0x2. Because executeBindings
                // tests 0x3, the title is written whether or not 0x1 was pending.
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
        // The generic path accepts no variable id, so the object must be passed through
        // setLotteryObject.
        return false;
    }

    public void setLotteryObject(@Nullable LotteryObject LotteryObject) {
        this.mLotteryObject = LotteryObject;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll. For example, 0x2 becomes 0x3 and the
            // next bind still runs once.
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
            // The bits are taken and zeroed in one locked step, so a setter that runs during the
            // writes below raises a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LotteryObject lotteryObject = mLotteryObject;
        String lotteryObjectNoDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (lotteryObject != null) {
                    // The getter is called only for a non-null object; a null object leaves the
                    // title string null, which empties the view.
                    lotteryObjectNoDesc = lotteryObject.getNoDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, lotteryObjectNoDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

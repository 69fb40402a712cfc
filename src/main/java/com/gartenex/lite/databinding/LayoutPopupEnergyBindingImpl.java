/*
 * Finds the root and six named views of a popup by id and stores the named views in the superclass
 * fields; nothing is bound from data. A seven-slot array from mapBindings feeds the constructor,
 * which passes the slots in the superclass parameter order. It then clears the root's tag,
 * registers the binding on the root and calls invalidateAll, whose scheduled pass just clears the
 * flag.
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

public class LayoutPopupEnergyBindingImpl extends LayoutPopupEnergyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 here match the bindings indices read in the constructor, so keep both in
        // step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartenex.lite.R.id.countText, 1);
        sViewsWithIds.put(com.gartenex.lite.R.id.descText, 2);
        sViewsWithIds.put(com.gartenex.lite.R.id.luckText, 3);
        sViewsWithIds.put(com.gartenex.lite.R.id.use_button, 4);
        sViewsWithIds.put(com.gartenex.lite.R.id.adContainer, 5);
        sViewsWithIds.put(com.gartenex.lite.R.id.close_button, 6);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutPopupEnergyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutPopupEnergyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad container (slot 5) and the close image (slot 6) are passed first because the
        // superclass takes them ahead of the four text views in slots 1 to 4.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because
            // invalidateAll sets bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so resetting the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a GameTabObject's name into the row's single text view. The constructor locates the views
 * with mapBindings, registers the binding on the root and calls invalidateAll. setGameTabObject
 * and invalidateAll set bits in mDirtyFlags and call requestRebind. executeBindings later takes
 * and clears those bits under the lock and writes the text when either bit is set. Bit 0x1 marks a
 * new object and bit 0x2 a full refresh.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartenex.lite.object.GameTabObject;

public class ItemGameTabBindingImpl extends ItemGameTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id table is null because this layout has no view that is located by resource id;
        // mapBindings finds both views without it.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemGameTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the array mapBindings fills: slot 0 is the root FrameLayout and
        // slot 1 is the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemGameTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can return the same
        // binding for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone makes executeBindings rewrite
                // the text. It also replaces the all-ones starting value during construction.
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

    public void setGameTabObject(@Nullable GameTabObject GameTabObject) {
        this.mGameTabObject = GameTabObject;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, flags of 0x2 become 0x3, and one bind still
            // covers both.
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
            // The bits are read and cleared under one lock. A setter that runs after this point
            // therefore raises a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameTabObject gameTabObject = mGameTabObject;
        String gameTabObjectName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (gameTabObject != null) {
                    gameTabObjectName = gameTabObject.name;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A null object leaves gameTabObjectName null, which empties the view.
            TextViewBindingAdapter.setText(this.nameView, gameTabObjectName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

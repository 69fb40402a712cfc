/*
 * Finds the two lists and two text views of a rank popup by id, keeps the root LinearLayout from
 * slot 0, and passes the four views to the superclass fields. With no variables to bind,
 * invalidateAll only marks bit 0x1 and requests a pass, and executeBindings clears it.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PopupRankBindingImpl extends PopupRankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are given per id, 1 to 4; the casts below read each view from the slot its id
        // received here.
        sViewsWithIds.put(com.gartenex.lite.R.id.primaryText, 1);
        sViewsWithIds.put(com.gartenex.lite.R.id.secondaryList, 2);
        sViewsWithIds.put(com.gartenex.lite.R.id.primaryList, 3);
        sViewsWithIds.put(com.gartenex.lite.R.id.secondaryText, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PopupRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (primaryList, primaryText, secondaryList,
        // secondaryText), so the indexes run 3, 1, 2, 4.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[4]
            );
        // A root that is not a LinearLayout throws ClassCastException here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only marks a pending pass; no view reads it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing anything, as the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending marker; list contents and texts are left to callers.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

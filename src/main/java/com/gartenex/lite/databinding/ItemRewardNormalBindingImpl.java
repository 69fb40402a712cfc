/*
 * Builds ItemRewardNormalBinding over a layout whose root is a ConstraintLayout. mapBindings fills
 * a five-slot array: slot 0 is the root, and slots 1 to 4 are the views whose ids sViewsWithIds
 * lists. The private constructor casts them into the inherited fields and passes the root as
 * rootLayout rather than keeping a separate field for it. No variables are bound, so a binding
 * pass only clears the dirty flag.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartenex.lite.R;
import com.gartenex.lite.ui.custom_view.StrokeTextView;

public class ItemRewardNormalBindingImpl extends ItemRewardNormalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only four ids are listed because the root needs none. The root reaches slot 0 through
        // mapBindings itself.
        sViewsWithIds.put(R.id.descView, 1);
        sViewsWithIds.put(R.id.leftImageView, 2);
        sViewsWithIds.put(R.id.rewardView, 3);
        sViewsWithIds.put(R.id.rightImageView, 4);
    }

    public ItemRewardNormalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRewardNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (StrokeTextView) bindings[3]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            );
        // rootLayout is bindings[0], the root, so its tag is cleared before setRootTag stores this
        // binding on it.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts no variable, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

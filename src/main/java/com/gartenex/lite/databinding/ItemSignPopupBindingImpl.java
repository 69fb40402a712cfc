/*
 * Binds a TaskSignObject to a LinearLayout whose pendingView shows the object's sign coin text;
 * dayText and icon are exposed but not written here. mapBindings fills a four-slot array:
 * pendingView, found by its binding tag, takes slot 1, and dayText and icon, found by id, take
 * slots 2 and 3. setSignObject sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * updates pendingView when either bit is set.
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
import com.gartenex.lite.object.TaskSignObject;

public class ItemSignPopupBindingImpl extends ItemSignPopupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 already belongs to the tagged pendingView.
        sViewsWithIds.put(R.id.dayText, 2);
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSignPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSignPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass argument order of dayText, icon and pendingView, which
        // is why slot 1 comes last.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Among the child views, only pendingView had a binding tag, so it is the only child whose
        // tag is cleared.
        this.pendingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public void setSignObject(@Nullable TaskSignObject SignObject) {
        this.mSignObject = SignObject;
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
            // The flags are read and zeroed together under the lock. A setSignObject call after
            // this point therefore marks a fresh pass rather than being absorbed into this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskSignObject signObject = mSignObject;
        String signObjectSignCoin = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (signObject != null) {
                    signObjectSignCoin = signObject.getSignCoin();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.pendingView, signObjectSignCoin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the binding for an invite page that carries no data expressions. The constructor maps six
 * slots, hands the five child views to the superclass, and stores the binding on the root, which
 * is what lets ItemPageInviteBinding.bind return it for the same view later. invalidateAll sets
 * the one dirty bit and requests a rebind, and executeBindings only clears that bit, because there
 * is nothing to write.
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

import com.gartenex.lite.R;
import com.gartenex.lite.ui.custom_view.CircleImageView;

public class ItemPageInviteBindingImpl extends ItemPageInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All five child views come from this id table, in slots 1 to 5, in the order the
        // superclass takes them; only the root in slot 0 is located without it.
        sViewsWithIds.put(R.id.avatarView, 1);
        sViewsWithIds.put(R.id.inviteCodeView, 2);
        sViewsWithIds.put(R.id.nicknameView, 3);
        sViewsWithIds.put(R.id.qrCodeView, 4);
        sViewsWithIds.put(R.id.thumbView, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemPageInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPageInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root is reset here, because the five children were placed by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit because no variable exists; it stays set until
                // executeBindings runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole bind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

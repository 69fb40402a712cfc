/*
 * Shows a balance record's note and time in two TextViews under a ConstraintLayout root; a third
 * TextView, titleView, is found by id and exposed but not bound. setRecord stores the record, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. Then, if either bit is set, it reads note and getTime from the
 * record and writes them out.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartenex.lite.R;
import com.gartenex.lite.object.BalanceRecordObject;

public class ItemBalanceRecordBindingImpl extends ItemBalanceRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // titleView sits in slot 3; slots 1 and 2 hold the bound note and time views.
        sViewsWithIds.put(R.id.titleView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemBalanceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the two bound text views and titleView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBalanceRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
                // Overwrites the flags with 0x2 alone, which executeBindings treats as a signal to
                // rebind everything.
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

    public void setRecord(@Nullable BalanceRecordObject Record) {
        this.mRecord = Record;
        synchronized(this) {
            // OR keeps any bit already pending; for example, 0x2 | 0x1 = 0x3, which still passes
            // the 0x3 mask.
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
            // Snapshot and reset share one lock, so a setRecord racing with this pass leaves its
            // bit for the next rebind.
            mDirtyFlags = 0;
        }
        BalanceRecordObject record = mRecord;
        String recordNote = null;
        String recordTime = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record both strings stay null, and both text views are cleared.
                if (record != null) {
                    // note is read directly as a field, while time comes through getTime.
                    recordNote = record.note;
                    recordTime = record.getTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, recordNote);
            TextViewBindingAdapter.setText(this.mboundView2, recordTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

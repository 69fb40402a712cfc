/*
 * Generated binding that shows three strings from a BalanceObject in three TextViews that have no
 * ids. setBalanceObject stores the object, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the lock, then
 * writes the total, today_money and yesterday_money to the text views whenever either bit is set.
 * The views without ids are reached only through their slots, and the id table maps contentLayout
 * and titleBar to slots 4 and 5.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartenex.lite.R;
import com.gartenex.lite.object.BalanceObject;
import com.gartenex.lite.ui.custom_view.TitleBar;

public class ActivityBalanceBindingImpl extends ActivityBalanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 belong to the text views without ids, so the id views start at 4, and
        // mapBindings is sized 6.
        sViewsWithIds.put(R.id.contentLayout, 4);
        sViewsWithIds.put(R.id.titleBar, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ActivityBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TitleBar) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit, and bit 0x1 belongs to the balanceObject
                // variable.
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
        // Every id, BR.balance included, returns false, so the object can be set only with
        // setBalanceObject.
        return false;
    }

    @Override
    public void setBalanceObject(@Nullable BalanceObject balanceObject) {
        // The object is assigned before the flag is raised, so the scheduled executeBindings reads
        // the new object.
        this.mBalanceObject = balanceObject;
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
            // Flags are copied and cleared under the lock, so a setter call during binding sets a
            // fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        BalanceObject balanceObject = mBalanceObject;
        String totalMoney = null;
        String todayMoney = null;
        String yesterdayMoney = null;

        // Mask 0x3 covers both bits, so either a new object or invalidateAll rewrites all three
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null object leaves all three strings null, which clears the text views, for
            // example after setBalanceObject(null).
            if (balanceObject != null) {
                // The total comes from a getter, while the two daily amounts are read straight
                // from fields.
                totalMoney = balanceObject.getTotalMoney();
                todayMoney = balanceObject.today_money;
                yesterdayMoney = balanceObject.yesterday_money;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, totalMoney);
            TextViewBindingAdapter.setText(this.mboundView2, todayMoney);
            TextViewBindingAdapter.setText(this.mboundView3, yesterdayMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

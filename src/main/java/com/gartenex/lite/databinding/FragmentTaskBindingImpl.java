/*
 * Binds the task screen to a BalanceObject. The view tree is resolved into 17 slots; fourteen go
 * to the superclass fields, and the root plus two bound text views stay private. setBalance stores
 * the balance and raises a dirty bit. executeBindings later swaps the bits out under the lock and
 * writes the total and today's money into the two private text views.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.BR;
import com.gartenex.lite.R;
import com.gartenex.lite.object.BalanceObject;

public class FragmentTaskBindingImpl extends FragmentTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids begin at slot 3 because slots 0 to 2 are the root and the two tagged text views. 3
        // plus 14 ids gives the 17 slots passed to mapBindings.
        sViewsWithIds.put(R.id.bonusDoneText, 3);
        sViewsWithIds.put(R.id.backImage, 4);
        sViewsWithIds.put(R.id.singleTaskLayout, 5);
        sViewsWithIds.put(R.id.balance_entry, 6);
        sViewsWithIds.put(R.id.topBar, 7);
        sViewsWithIds.put(R.id.finishedList, 8);
        sViewsWithIds.put(R.id.historyList, 9);
        sViewsWithIds.put(R.id.pendingList, 10);
        sViewsWithIds.put(R.id.recordList, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.scrollContainer, 13);
        sViewsWithIds.put(R.id.shareImage, 14);
        sViewsWithIds.put(R.id.sign_in_entry, 15);
        sViewsWithIds.put(R.id.titleText, 16);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public FragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 comes from the bonusDoneText id but fills the field named avatarImage, and slot
        // 7, topBar, fills emptyLayout. Trace fields by slot number, not by name.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (FrameLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[12]
            , (NestedScrollView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            );
        // The root here is cast to FrameLayout, unlike the LinearLayout roots of the other
        // screens. The cast must change if the layout's outer element changes.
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
                // 0x2 marks a full refresh and shares the 0x3 mask with the balance bit 0x1. The
                // first pass therefore writes both views even when no balance is set.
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
        boolean variableSet = true;
        // Any id other than BR.balance returns false. A non-null value that is not a BalanceObject
        // throws ClassCastException at the cast.
        if (BR.balance == variableId) {
            setBalance((BalanceObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable BalanceObject balance) {
        this.mBalance = balance;
        synchronized(this) {
            // OR-ing keeps a pending 0x2: invalidateAll followed by setBalance leaves 0x3, which
            // one pass still handles.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.balance);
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
            // Taking and zeroing the flags in one locked step means a setBalance call during this
            // pass raises a new bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceObject balance = mBalance;
        String balanceTotalMoney = null;
        String balanceTodayMoney = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (balance != null) {
                balanceTotalMoney = balance.getTotalMoney();
                // Total money comes from a getter, while today's money is read straight from the
                // today_money field. With a null balance both stay null and are still written.
                balanceTodayMoney = balance.today_money;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, balanceTotalMoney);
            TextViewBindingAdapter.setText(this.mboundView2, balanceTodayMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

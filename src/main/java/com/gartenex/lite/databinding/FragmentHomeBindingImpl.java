/*
 * Connects the home screen layout to a BalanceObject. Views are resolved once into a 26-slot
 * array; most are exposed as typed fields through the superclass, while the root and one bound
 * text view stay private. setBalance or setVariable stores the balance, raises a dirty bit and
 * schedules a rebind. executeBindings later takes and clears the bits under the lock and writes
 * the balance's total money into the private text view. A 64-bit flag word is the only state these
 * calls share.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.BR;
import com.gartenex.lite.R;
import com.gartenex.lite.object.BalanceObject;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are missing here because mapBindings fills them from the root and from the
        // bound text view's binding tag, not from an id. That is why the ids start at 2, and why
        // the array size is 26: 2 plus 24 ids.
        sViewsWithIds.put(R.id.balance_entry, 2);
        sViewsWithIds.put(R.id.chancesText, 3);
        sViewsWithIds.put(R.id.exchange_chances_button, 4);
        sViewsWithIds.put(R.id.solitaire_tab_entry, 5);
        sViewsWithIds.put(R.id.game_entry, 6);
        sViewsWithIds.put(R.id.issueText, 7);
        sViewsWithIds.put(R.id.lotteryLayout, 8);
        sViewsWithIds.put(R.id.lottery_more_entry, 9);
        sViewsWithIds.put(R.id.lottery_record_entry, 10);
        sViewsWithIds.put(R.id.lotteryRecycler, 11);
        sViewsWithIds.put(R.id.lotteryStatusLayout, 12);
        sViewsWithIds.put(R.id.open_redpacket_button, 13);
        sViewsWithIds.put(R.id.openLayout, 14);
        sViewsWithIds.put(R.id.rank_entry, 15);
        sViewsWithIds.put(R.id.rank_avatar_list, 16);
        sViewsWithIds.put(R.id.redpacketRecycler, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.remainingText, 19);
        sViewsWithIds.put(R.id.reward_record_entry, 20);
        sViewsWithIds.put(R.id.redpacket_rules_button, 21);
        sViewsWithIds.put(R.id.answer_tab_entry, 22);
        sViewsWithIds.put(R.id.winnerAvatar, 23);
        sViewsWithIds.put(R.id.winnerLayout, 24);
        sViewsWithIds.put(R.id.winnerName, 25);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field names follow the superclass parameters, not the ids. For example, slot 5
        // (solitaire_tab_entry) becomes firstTabLayout and slot 22 (answer_tab_entry) becomes
        // secondTabLayout, so trace a field back to the layout by its slot number.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[17]
            , (SwipeRefreshLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[22]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and 0x1 is the balance-change bit. Both lie inside
                // the 0x3 mask, so either one triggers the text update.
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
        // An unknown id returns false and leaves state untouched. For a matching id, a value of
        // another type throws ClassCastException at the cast, while null is accepted and clears
        // the balance.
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
            // OR-ing keeps any pending full-refresh bit. After invalidateAll then setBalance the
            // word is 0x3, and one pass handles both.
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass raises a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceObject balance = mBalance;
        String balanceTotalMoney = null;

        // With flags 0x1 from setBalance, 0x1 & 0x3 is 1, so the total is read; with flags 0,
        // nothing is read or written. A null balance leaves balanceTotalMoney null, and that null
        // is still written to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (balance != null) {
                balanceTotalMoney = balance.getTotalMoney();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, balanceTotalMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

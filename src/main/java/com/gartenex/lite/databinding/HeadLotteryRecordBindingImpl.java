/*
 * Binds a user record to three TextViews under a LinearLayout root, plus an avatar ImageView that
 * is exposed to callers but not bound here. setUser or setVariable stores the user, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings snapshots and
 * clears the flags under the lock, then, if either bit is set, copies nickname, join count and
 * money into the three text views. The dirty flags, guarded by synchronizing on this, are the only
 * state shared between the setters and the binding pass.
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
import com.gartenex.lite.BR;
import com.gartenex.lite.R;
import com.gartenex.lite.object.LotteryRecordResponse;

public class HeadLotteryRecordBindingImpl extends HeadLotteryRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the avatar needs an id mapping, to slot 4; slots 1 to 3 are the bound TextViews and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.avatarView, 4);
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

    public HeadLotteryRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root, the three bound text views and the avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeadLotteryRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setTag(null) clears the marker tag that mapBindings used to locate each bound view.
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
                // Bit 0x2 means rebind everything; it replaces any pending bits rather than being
                // OR-ed in.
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
        // Only the user variable id is accepted; any other id returns false, so callers know the
        // value was not applied.
        if (BR.user == variableId) {
            setUser((LotteryRecordResponse.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable LotteryRecordResponse.UserBean user) {
        this.mUser = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the user property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.user);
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
            // Reading and zeroing under the same lock means a setter called during the pass sets a
            // new bit that triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LotteryRecordResponse.UserBean user = mUser;
        String userNickName = null;
        String userJoinNum = null;
        String userMoney = null;

        // Mask 0x3 covers both bits. For example, after setUser the flags are 0x1, and 0x1 & 0x3 =
        // 1, so the views update; after invalidateAll, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves all three strings null, so the three text views are cleared.
            if (user != null) {
                userNickName = user.getNickName();
                userJoinNum = user.getJoinNum();
                userMoney = user.getMoney();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userNickName);
            TextViewBindingAdapter.setText(this.mboundView2, userJoinNum);
            TextViewBindingAdapter.setText(this.mboundView3, userMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the profile screen to a UserObject. The view tree is resolved once into 17 slots; twelve
 * become typed fields in the superclass, and the root plus four bound text views stay private.
 * setUser records the user and raises a dirty bit. executeBindings, run later, reads four user
 * values and writes them into the private text views. Those methods share one dirty-flag word,
 * guarded by the instance lock.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.gartenex.lite.BR;
import com.gartenex.lite.R;
import com.gartenex.lite.object.UserObject;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids start at slot 5 because slots 0 to 4 are the root and the four bound text views,
        // which are found by binding tag. 5 plus 12 ids gives the 17 slots passed to mapBindings.
        sViewsWithIds.put(R.id.avatarImage, 5);
        sViewsWithIds.put(R.id.balance_entry, 6);
        sViewsWithIds.put(R.id.balance_records_entry, 7);
        sViewsWithIds.put(R.id.bannerContainer, 8);
        sViewsWithIds.put(R.id.copy_invite_code_entry, 9);
        sViewsWithIds.put(R.id.invite_entry, 10);
        sViewsWithIds.put(R.id.messages_entry, 11);
        sViewsWithIds.put(R.id.privacy_policy_entry, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.settings_entry, 14);
        sViewsWithIds.put(R.id.unreadDot, 15);
        sViewsWithIds.put(R.id.agreeText, 16);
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
    @NonNull
    private final TextView mboundView4;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the superclass parameter order. For example,
        // userAgreementLayout comes from slot 16, the agreeText id, and bannerContainer comes from
        // slot 8.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (SwipeRefreshLayout) bindings[13]
            , (TextView) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This starts with the full-refresh bit 0x2 instead of the all-ones initial word.
                // A pass therefore runs even before any user is set, and it writes null to the
                // four views.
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
        // Only BR.user is accepted; any other id returns false. A non-null value of another type
        // fails the cast with ClassCastException.
        if (BR.user == variableId) {
            setUser((UserObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserObject user) {
        this.mUser = user;
        synchronized(this) {
            // The user bit 0x1 is OR-ed in, so a pending full refresh survives. Repeated setUser
            // calls before a pass collapse into one update that uses the latest user.
            mDirtyFlags |= 0x1L;
        }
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
            // Taking and zeroing the flags in one locked step means a setUser call during this
            // pass raises a bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserObject user = mUser;
        String userNickname = null;
        String userMeRegCode = null;
        String userTotalMoney = null;
        String userTodayMoney = null;

        // The read and the write are gated by the same 0x3 mask, which covers the user bit and the
        // full-refresh bit. With flags 0 the views keep their current text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // nickname is read directly from the field, and the other three values come
                // through getters. With a null user, all four stay null and are still written.
                userNickname = user.nickname;
                userMeRegCode = user.getMeRegCode();
                userTotalMoney = user.getTotalMoney();
                userTodayMoney = user.getTodayMoney();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userNickname);
            TextViewBindingAdapter.setText(this.mboundView2, userMeRegCode);
            TextViewBindingAdapter.setText(this.mboundView3, userTotalMoney);
            TextViewBindingAdapter.setText(this.mboundView4, userTodayMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the invite screen layout to the view fields of ActivityInviteBinding. The public
 * constructor has mapBindings walk the inflated tree into a 12-slot array. The private constructor
 * casts slots 1 to 11 into the base class and keeps slot 0, the root LinearLayout, for itself. The
 * layout declares no variables or observed fields, so executeBindings only clears the dirty flag.
 * invalidateAll, hasPendingBindings and executeBindings all read or write that one flag under the
 * instance lock.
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
import com.gartenex.lite.R;
import com.gartenex.lite.ui.custom_view.TitleBar;
import com.zhpan.bannerview.BannerViewPager;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.bannerViewPager, 2);
        sViewsWithIds.put(R.id.copy_invite_link_button, 3);
        sViewsWithIds.put(R.id.inviteCodeText, 4);
        sViewsWithIds.put(R.id.nicknameText, 5);
        sViewsWithIds.put(R.id.posterLayout, 6);
        sViewsWithIds.put(R.id.qrCodeImage, 7);
        sViewsWithIds.put(R.id.save_poster_button, 8);
        sViewsWithIds.put(R.id.share_image_button, 9);
        sViewsWithIds.put(R.id.share_button, 10);
        sViewsWithIds.put(R.id.titleBar, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityInviteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root slot plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says the layout has no observed local fields. Each cast must match the view class
        // at that id in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (BannerViewPager) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TitleBar) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then setRootTag records this binding on the
        // root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, leaving one dirty bit set and scheduling the first
        // binding pass.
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
        // The layout declares no variables, so every variable id is refused.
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

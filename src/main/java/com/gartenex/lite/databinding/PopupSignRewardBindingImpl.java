/*
 * Binds the sign-reward popup layout. The static table maps 17 view ids to slots 1–17, mapBindings
 * fills an 18-slot array whose slot 0 is the root ConstraintLayout, and the private constructor
 * casts each slot into the typed fields of PopupSignRewardBinding. After construction,
 * invalidateAll marks the binding dirty and requests a rebind. executeBindings then only clears
 * the dirty flags, so hasPendingBindings turns false after the first pass, and setVariable routes
 * the one variable it recognises to setTitle.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartenex.lite.R;
import com.gartenex.lite.ui.custom_view.ResizableImageView;

public class PopupSignRewardBindingImpl extends PopupSignRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the array mapBindings returns. For example,
        // adIcon goes to slot 3, which the constructor casts to ImageView and passes as the first
        // view argument, so changing a slot number here must be matched in the constructor's
        // casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentBox, 1);
        sViewsWithIds.put(R.id.buttonText, 2);
        sViewsWithIds.put(R.id.adIcon, 3);
        sViewsWithIds.put(R.id.confirmButton, 4);
        sViewsWithIds.put(R.id.videoIcon, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.maskView, 7);
        sViewsWithIds.put(R.id.videoText, 8);
        sViewsWithIds.put(R.id.hintText, 9);
        sViewsWithIds.put(R.id.signRecyclerView, 10);
        sViewsWithIds.put(R.id.rewardLayout, 11);
        sViewsWithIds.put(R.id.titleImage, 12);
        sViewsWithIds.put(R.id.amountText, 13);
        sViewsWithIds.put(R.id.coinImage, 14);
        sViewsWithIds.put(R.id.cardView, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
        sViewsWithIds.put(R.id.lottieView, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PopupSignRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: slot 0 for the root plus the 17 ids registered above. sIncludes is
        // null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PopupSignRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[7]
            , (ResizableImageView) bindings[12]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[16]
            , (CardView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (LottieAnimationView) bindings[17]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Slot 0 holds the root view; its tag is cleared and then setRootTag ties the root view to
        // this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because it sets the dirty flag and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, so hasPendingBindings
                // reports true until executeBindings resets the flags to zero.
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
        // Only variable id 2 is recognised and its value is cast to String, so a value of another
        // type throws ClassCastException; every other id returns false.
        if (2 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here; clearing the flags under the same lock that invalidateAll
            // uses is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

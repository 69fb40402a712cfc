/*
 * Shows a game object's icon, title, play time and income description in an ImageView and three
 * TextViews under a LinearLayout root. setGameObject stores the object, ORs in dirty bit 0x1 and
 * requests a rebind; invalidateAll sets 0x2. executeBindings takes and clears the flags under the
 * lock. Then, if either bit is set, it loads the icon through ImageLoader and writes the three
 * strings. No view has an id mapping, so mapBindings finds every bound view by its marker tag.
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

import com.gartenex.lite.object.DuoyouGameObject;
import com.gartenex.lite.util.ImageLoader;

public class ItemGameRewardBindingImpl extends ItemGameRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemGameRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the icon image and the three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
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
                // 0x2 replaces any pending bits and marks a full rebind.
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

    public void setGameObject(@Nullable DuoyouGameObject GameObject) {
        this.mGameObject = GameObject;
        synchronized(this) {
            // ORing preserves a pending full rebind; for example, 0x2 | 0x1 = 0x3.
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
            // Snapshot and reset share one lock, so a concurrent setGameObject leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        DuoyouGameObject gameObject = mGameObject;
        String gameObjectProductIcon = null;
        String gameObjectTitle = null;
        String gameObjectPlayTime = null;
        String gameObjectIncomeDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null object leaves all four strings null.
                if (gameObject != null) {
                    gameObjectProductIcon = gameObject.product_icon;
                    gameObjectTitle = gameObject.title;
                    gameObjectPlayTime = gameObject.getPlayTime();
                    gameObjectIncomeDesc = gameObject.getIncomeDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // ImageLoader is called only for a non-null icon string; with a null icon the
            // ImageView keeps whatever it last showed.
            if (gameObjectProductIcon != null) {
                ImageLoader.load(this.mboundView1.getContext(), gameObjectProductIcon, this.mboundView1);
            }
            // Null strings clear the three text views, while non-null ones replace their text.
            TextViewBindingAdapter.setText(this.mboundView2, gameObjectTitle);
            TextViewBindingAdapter.setText(this.mboundView3, gameObjectPlayTime);
            TextViewBindingAdapter.setText(this.mboundView4, gameObjectIncomeDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

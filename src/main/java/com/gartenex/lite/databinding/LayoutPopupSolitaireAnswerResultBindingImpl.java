/*
 * Looks up the root and ten named views of a result popup and passes the named views to the
 * superclass; no values are bound. mapBindings fills an eleven-slot array from the id table. The
 * constructor casts each slot to the type that its superclass parameter expects and passes them in
 * that parameter order. It then clears the root's tag, records the binding on the root and
 * requests a first pass, which only clears the dirty flag.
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
import com.zhpan.bannerview.BannerViewPager;

public class LayoutPopupSolitaireAnswerResultBindingImpl extends LayoutPopupSolitaireAnswerResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number must match the index that the constructor casts. A mismatch either
        // fails at the cast or hands the wrong view to a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartenex.lite.R.id.closeImage, 1);
        sViewsWithIds.put(com.gartenex.lite.R.id.scoreText, 2);
        sViewsWithIds.put(com.gartenex.lite.R.id.bannerPager, 3);
        sViewsWithIds.put(com.gartenex.lite.R.id.coverImage, 4);
        sViewsWithIds.put(com.gartenex.lite.R.id.contentText, 5);
        sViewsWithIds.put(com.gartenex.lite.R.id.badgeImage, 6);
        sViewsWithIds.put(com.gartenex.lite.R.id.subtitleText, 7);
        sViewsWithIds.put(com.gartenex.lite.R.id.settledText, 8);
        sViewsWithIds.put(com.gartenex.lite.R.id.frameContainer, 9);
        sViewsWithIds.put(com.gartenex.lite.R.id.backImage, 10);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutPopupSolitaireAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and slots 1 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutPopupSolitaireAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 10 is passed first as the back image and
        // slot 1 fourth as the close image.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[6]
            , (BannerViewPager) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's lookup tag now that the view has been found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it stays set until the scheduled pass clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only flag is reset; with no expressions, nothing else happens.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

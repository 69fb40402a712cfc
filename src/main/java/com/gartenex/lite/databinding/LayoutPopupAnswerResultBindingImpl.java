/*
 * Finds the root and the named child views of a popup layout and stores them in the superclass
 * fields; it binds no data. mapBindings fills a 13-slot array, placing the root at slot 0 and the
 * named views at the slots given in the id table. The constructor then passes each slot to the
 * superclass in the order that the superclass constructor declares. The layout has no variables,
 * so executeBindings only clears the dirty flag that invalidateAll set.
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

public class LayoutPopupAnswerResultBindingImpl extends LayoutPopupAnswerResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry ties a view id to a slot in the bindings array. The constructor reads these
        // same slot numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.gartenex.lite.R.id.resultImage, 1);
        sViewsWithIds.put(com.gartenex.lite.R.id.resultIv, 2);
        sViewsWithIds.put(com.gartenex.lite.R.id.quiz, 4);
        sViewsWithIds.put(com.gartenex.lite.R.id.answerText, 5);
        sViewsWithIds.put(com.gartenex.lite.R.id.answerThebestButton, 6);
        sViewsWithIds.put(com.gartenex.lite.R.id.rewardIcon, 7);
        sViewsWithIds.put(com.gartenex.lite.R.id.catFood, 8);
        sViewsWithIds.put(com.gartenex.lite.R.id.continue_answer, 9);
        sViewsWithIds.put(com.gartenex.lite.R.id.receive_reward, 10);
        sViewsWithIds.put(com.gartenex.lite.R.id.adContainer, 11);
        sViewsWithIds.put(com.gartenex.lite.R.id.close_iv, 12);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutPopupAnswerResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: one more than 12, the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutPopupAnswerResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not in slot order. For example, slot 11 goes
        // first as the ad container, and slot 1 goes ninth as the result image.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's lookup tag once mapBindings has found it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used: with no variables, a full refresh is the only pending
                // state there can be.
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
            // Nothing is bound, so the pass only clears the flag, and hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

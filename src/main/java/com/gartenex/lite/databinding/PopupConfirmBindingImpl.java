/*
 * Fills a confirm popup's title and message views from two nullable strings and exposes its cancel
 * and confirm views. The constructor pulls all views out of the inflated root into a slot array,
 * keeps them in fields and marks everything stale. Each setter stores its string, sets one bit of
 * mDirtyFlags under this object's lock and requests a rebind. executeBindings then takes and
 * clears the mask and rewrites only the text views whose own bit, or the whole-refresh bit 0x4, is
 * set.
 */
package com.gartenex.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gartenex.lite.BR;

public class PopupConfirmBindingImpl extends PopupConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Cancel and confirm are found by id into slots 3 and 4; slots 1 and 2 hold the two text
        // views and slot 0 the root.
        sViewsWithIds.put(com.gartenex.lite.R.id.cancelView, 3);
        sViewsWithIds.put(com.gartenex.lite.R.id.confirmView, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public PopupConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, cover every index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PopupConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters: slot 3 becomes cancelView and slot 4 confirmView, so swapping them
        // would wire the two buttons the wrong way round.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set, so the first pass can write all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The whole-refresh bit is 0x4 here because only bits 0x1 and 0x2 are taken by
                // variables; every mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the title and message ids are accepted; any other id returns false and stores
        // nothing. A non-String value throws ClassCastException.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title; OR keeps any other pending bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x2 marks the message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reaches here that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the setters' lock means a setter that runs during this
            // pass sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String message = mMessage;

        // Mask 0x5 is the title bit 0x1 plus the whole-refresh bit 0x4. Example: if only
        // setMessage ran, the mask is 0x2; 0x2 & 0x5 = 0 skips the title view, and 0x2 & 0x6 = 0x2
        // rewrites the message view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

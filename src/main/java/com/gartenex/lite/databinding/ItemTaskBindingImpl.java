/*
 * Writes a TaskObject's title, description and prize text into three TextViews of an item row, and
 * passes four other views to the superclass by id. The constructor finds all eight views with
 * mapBindings, clears their binding tags and marks the binding fully dirty. setTaskObject stores
 * the object, sets bit 0x1 and asks for a rebind. A later executeBindings pass copies the three
 * strings out and writes them. The mDirtyFlags word, guarded by this object's lock, is the only
 * state that the setter and the binding pass share.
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

import com.gartenex.lite.R;
import com.gartenex.lite.object.TaskObject;

public class ItemTaskBindingImpl extends ItemTaskBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor reads these same slot numbers from the bindings array, so a change on
        // one side needs the matching change on the other; slots 1 to 3 are absent because those
        // views are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taskIcon, 4);
        sViewsWithIds.put(R.id.taskImage, 5);
        sViewsWithIds.put(R.id.taskProgress, 6);
        sViewsWithIds.put(R.id.tv_task_status, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slots 1 to 3 hold the text views that executeBindings writes to; slot 0 is the root, kept so
     * that its tag can be cleared.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the bindings array: slot 0 for the root, 1 to 3 for the text views and 4 to 7
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs the first pass even if setTaskObject is never called, so the three texts start out
        // written with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; it passes the 0x3 mask in executeBindings just as
                // bit 0x1 does.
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
        // Every variable id is refused here, so the task object can only be supplied by calling
        // setTaskObject directly.
        return false;
    }

    public void setTaskObject(@Nullable TaskObject TaskObject) {
        this.mTaskObject = TaskObject;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so right after construction this leaves the flags at
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock: a setter that runs during this pass sets its bit
            // again and schedules another pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // Reading the field once keeps all three strings from the same instance, even if
        // setTaskObject runs in the middle of the pass.
        TaskObject taskObject = mTaskObject;
        String taskObjectTitle = null;
        String taskObjectDesc = null;
        String taskObjectPrizeDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null object all three strings stay null and are still written below, so
                // the row is emptied rather than left showing the previous task.
                if (taskObject != null) {
                    taskObjectTitle = taskObject.title;
                    taskObjectDesc = taskObject.desc;
                    taskObjectPrizeDesc = taskObject.getPrizeDesc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // A snapshot of 0x1, 0x2 or 0x3 passes the mask and writes all three views; only 0
            // skips the writes.
            TextViewBindingAdapter.setText(this.mboundView1, taskObjectTitle);
            TextViewBindingAdapter.setText(this.mboundView2, taskObjectDesc);
            TextViewBindingAdapter.setText(this.mboundView3, taskObjectPrizeDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

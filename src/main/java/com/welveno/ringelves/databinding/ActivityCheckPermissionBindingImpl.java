/*
 * Maps a layout without includes into eleven slots: the root at 0 and the ten views at 1 to 10, in
 * the same order as the constructor parameters. For example, R.id.fl_float_window maps to 3,
 * bindings[3] is cast to FrameLayout, and it becomes flFloatWindow. Because no child binding
 * exists, the dirty flag alone answers hasPendingBindings, and executeBindings only clears it.
 * setVariable and onFieldChange return fixed answers, so nothing outside can change what is shown
 * here.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class ActivityCheckPermissionBindingImpl extends ActivityCheckPermissionBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_base_permission, 1);
        sViewsWithIds.put(R.id.iv_base_permission, 2);
        sViewsWithIds.put(R.id.fl_float_window, 3);
        sViewsWithIds.put(R.id.iv_float_window, 4);
        sViewsWithIds.put(R.id.fl_write_settings, 5);
        sViewsWithIds.put(R.id.iv_write_settings, 6);
        sViewsWithIds.put(R.id.fl_background_popup, 7);
        sViewsWithIds.put(R.id.iv_background_popup, 8);
        sViewsWithIds.put(R.id.fl_lockscreen, 9);
        sViewsWithIds.put(R.id.fl_auto_start, 10);
    }
    /**
     * -1 marks the new binding dirty; invalidateAll resets it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityCheckPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityCheckPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2],
                (FrameLayout) bindings[3], (ImageView) bindings[4], (FrameLayout) bindings[5],
                (ImageView) bindings[6], (FrameLayout) bindings[7], (ImageView) bindings[8],
                (FrameLayout) bindings[9], (FrameLayout) bindings[10]);
        root.setTag(null);
        // The root tag is cleared after mapBindings has read it, and the binding is stored on the
        // root so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ddx.coolmusic.R;

public class ActivityCheckPermissionBindingImpl extends ActivityCheckPermissionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.fl_base_permission, 2);
        sViewsWithIds.put(R.id.iv_base_permission, 3);
        sViewsWithIds.put(R.id.fl_float_window, 4);
        sViewsWithIds.put(R.id.iv_float_window, 5);
        sViewsWithIds.put(R.id.fl_write_settings, 6);
        sViewsWithIds.put(R.id.iv_write_settings, 7);
        sViewsWithIds.put(R.id.fl_background_popup, 8);
        sViewsWithIds.put(R.id.iv_background_popup, 9);
        sViewsWithIds.put(R.id.fl_lockscreen, 10);
        sViewsWithIds.put(R.id.fl_auto_start, 11);
    }
    private long mDirtyFlags = -1L;

    public ActivityCheckPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityCheckPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (FrameLayout) bindings[2],
                (ImageView) bindings[3], (FrameLayout) bindings[4], (ImageView) bindings[5],
                (FrameLayout) bindings[6], (ImageView) bindings[7], (FrameLayout) bindings[8],
                (ImageView) bindings[9], (FrameLayout) bindings[10], (FrameLayout) bindings[11]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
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
        toolbar.executePendingBindings();
    }
}

/*
 * Maps an inflated layout to the parent binding's eight view fields and keeps a single dirty flag
 * in step with the included title bar binding. The include table puts the title bar at slot 1, the
 * id table places seven views at slots 2 to 8, and mapBindings returns a nine-slot array that the
 * private constructor casts. Invalidation, the pending check and executeBindings each act on both
 * this flag and the toolbar binding.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ddx.coolmusic.R;

public class ActivityEditorSongSheetBindingImpl extends ActivityEditorSongSheetBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.ll_cover, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.ll_desc, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    private long mDirtyFlags = -1L;

    public ActivityEditorSongSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the title bar at 1, and ids at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityEditorSongSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not the order of views in the layout. For example,
        // ll_name at slot 4 becomes llName as a LinearLayout, and tv_name at slot 5 becomes tvName
        // as a TextView.
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (LinearLayout) bindings[2],
                (ImageView) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[5],
                (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Passes invalidation down, because the title bar binding tracks its own dirty state.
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

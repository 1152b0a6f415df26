/*
 * Builds the concrete binding for eight views, using a static id table to place each view in an
 * array slot and then casting the slots into the base constructor. mDirtyFlags, shared under the
 * instance lock, records whether a rebind is pending. It is set on creation and by invalidateAll,
 * and cleared by executeBindings, which writes no view because the layout binds no data.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;
import com.ddx.coolmusic.R;

public class FragmentQwBellSheetBindingImpl extends FragmentQwBellSheetBinding {
    /**
     * Maps ids to slots 1 to 8. A layout that lacks one of these ids leaves that slot null, and
     * the matching field is then null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.tv_wdld, 2);
        sViewsWithIds.put(R.id.view_wdld, 3);
        sViewsWithIds.put(R.id.tv_bdly, 4);
        sViewsWithIds.put(R.id.view_bdly, 5);
        sViewsWithIds.put(R.id.sl_add, 6);
        sViewsWithIds.put(R.id.recycler_view_bell_list, 7);
        sViewsWithIds.put(R.id.recycler_bdly, 8);
    }
    /**
     * Begins as -1, all bits set, so a rebind is pending before invalidateAll narrows the flag to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentQwBellSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots so that index 8 exists. For example, R.id.recycler_view_bell_list maps to 7,
        // fills bindings[7] and becomes recyclerViewBellList.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentQwBellSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (View) bindings[3],
                (TextView) bindings[4], (View) bindings[5], (ShapeLinearLayout) bindings[6], (RecyclerView) bindings[7],
                (RecyclerView) bindings[8]);
        // The root's tag is cleared and then this binding is attached to it, and only then is the
        // first rebind requested.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty with the single bit this layout uses.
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
        // Any id is accepted and the value is dropped, because there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does for this layout.
            mDirtyFlags = 0;
        }
    }
}

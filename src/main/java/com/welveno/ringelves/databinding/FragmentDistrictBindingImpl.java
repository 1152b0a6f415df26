/*
 * Concrete binding that lets mapBindings collect six id-listed views into a seven-slot array. It
 * casts slots 1 to 6 into the base fields, registers itself as the root's binding and schedules
 * one rebind. The rebind only clears the dirty flag, since no variables or observable fields
 * exist.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentDistrictBindingImpl extends FragmentDistrictBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to the slot the constructor reads, for example tab_layout to slot 5, which
        // is cast to TabLayout.
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.singer_entry, 2);
        sViewsWithIds.put(R.id.scene_entry, 3);
        sViewsWithIds.put(R.id.search_button, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    private long mDirtyFlags = -1L;

    public FragmentDistrictBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root slot plus six ids. The root lands in slot 0 but is not stored in a
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentDistrictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast only to View, while the others need their exact widget types; a wrong
        // type in the layout throws here.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (TabLayout) bindings[5], (ViewPager2) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        // Setting the flag before construction ends makes hasPendingBindings true until the
        // scheduled rebind runs.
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
            // True while any dirty bit is set; after executeBindings, false until the next
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so this returns false for any input.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Builds the binding for a thirteen-view layout. The static table gives each id a slot, and
 * mapBindings fills a fourteen-slot array from the view tree. The private constructor casts slots
 * 1 to 13 into the base class's fields in parameter order. A dirty flag schedules rebinds, which
 * only clear it because no variables or observed fields exist.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class ActivityTeenagePasswordBindingImpl extends ActivityTeenagePasswordBinding {
    /**
     * Maps view ids to array slots from 1 to 13 in the same order as the base constructor's
     * parameters. For example, R.id.view_under_line2 maps to 7, so bindings[7] is passed as
     * viewUnderLine2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.tv_teenage_pwd_title, 2);
        sViewsWithIds.put(R.id.must_desc_tv, 3);
        sViewsWithIds.put(R.id.must_input1_tv, 4);
        sViewsWithIds.put(R.id.view_under_line1, 5);
        sViewsWithIds.put(R.id.must_input2_tv, 6);
        sViewsWithIds.put(R.id.view_under_line2, 7);
        sViewsWithIds.put(R.id.must_input3_tv, 8);
        sViewsWithIds.put(R.id.view_under_line3, 9);
        sViewsWithIds.put(R.id.must_input4_tv, 10);
        sViewsWithIds.put(R.id.view_under_line4, 11);
        sViewsWithIds.put(R.id.must_input_et, 12);
        sViewsWithIds.put(R.id.tv_contact_us, 13);
    }
    /**
     * Starts with all bits set (-1L), so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeenagePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root slot plus thirteen id'd views, and null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityTeenagePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The underline slots (5, 7, 9, 11) are cast only to View, while the other slots need
        // their specific widget type or construction fails with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (View) bindings[5], (TextView) bindings[6], (View) bindings[7],
                (TextView) bindings[8], (View) bindings[9], (TextView) bindings[10], (View) bindings[11],
                (EditText) bindings[12], (TextView) bindings[13]);
        // The root's tag is cleared so that setRootTag can attach this binding to the root.
        root.setTag(null);
        setRootTag(root);
        // Kept last so the requested rebind happens after the fields are stored and the root is
        // tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The monitor keeps this write and the reset in executeBindings from overlapping.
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
        // Reports every id as accepted without storing anything; the binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, because nothing is bound into the views.
            mDirtyFlags = 0;
        }
    }
}

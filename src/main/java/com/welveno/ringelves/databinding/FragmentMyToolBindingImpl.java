/*
 * Creates the concrete binding for eight views by looking them up through a static id table and
 * casting each one into the base constructor's argument order. A single dirty flag, guarded by the
 * instance lock, records whether a rebind is pending. Construction sets it and schedules a pass,
 * and executeBindings clears it without touching any view, since no variables or observed fields
 * exist.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class FragmentMyToolBindingImpl extends FragmentMyToolBinding {
    /**
     * Assigns the slots 1 to 8 that mapBindings uses for each id. The numbering must follow the
     * base constructor's parameter order, so viewStatusBar is 1 and flAd is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.tool_gas_price, 2);
        sViewsWithIds.put(R.id.tool_translate, 3);
        sViewsWithIds.put(R.id.tool_zip_code, 4);
        sViewsWithIds.put(R.id.tool_area_conversion, 5);
        sViewsWithIds.put(R.id.tool_loan, 6);
        sViewsWithIds.put(R.id.tool_volume_conversion, 7);
        sViewsWithIds.put(R.id.fl_ad, 8);
    }
    /**
     * -1 has every bit set, so the binding counts as pending even before invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover index 8. For example, R.id.fl_ad is placed in bindings[8] and cast to
        // FrameLayout as flAd, while bindings[1] is only cast to View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentMyToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (LinearLayout) bindings[3],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (FrameLayout) bindings[8]);
        // Moves the root's tag over to this binding, then invalidateAll requests the first rebind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value means pending, and 1 is the only value set here.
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
        // No variables exist, so any id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the pending state only, because there is nothing to bind.
            mDirtyFlags = 0;
        }
    }
}

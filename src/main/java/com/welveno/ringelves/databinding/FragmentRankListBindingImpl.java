/*
 * Creates the concrete binding for eight views by placing each one found in the hierarchy into a
 * numbered array slot and casting the slots into the base constructor. A single dirty flag under
 * the instance lock records whether a rebind is pending. It is set during construction and by
 * invalidateAll, and cleared by executeBindings, which writes no view since the layout binds no
 * data.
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

public class FragmentRankListBindingImpl extends FragmentRankListBinding {
    /**
     * Assigns slots 1 to 8, in the same order as the base constructor's view parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rank_hot, 1);
        sViewsWithIds.put(R.id.rank_new, 2);
        sViewsWithIds.put(R.id.rank_soar, 3);
        sViewsWithIds.put(R.id.rank_call, 4);
        sViewsWithIds.put(R.id.rank_sms, 5);
        sViewsWithIds.put(R.id.rank_alarm, 6);
        sViewsWithIds.put(R.id.rank_sick, 7);
        sViewsWithIds.put(R.id.fl_ad, 8);
    }
    /**
     * Starting at -1 makes a rebind pending immediately. invalidateAll then stores 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots make index 8 valid. For example, R.id.rank_sms maps to 5, fills bindings[5]
        // and becomes rankSms, and R.id.fl_ad at 8 becomes the FrameLayout flAd.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (FrameLayout) bindings[8]);
        // Clears the root's tag and attaches this binding to the root before requesting the first
        // rebind.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is pending, and only 1 is used here.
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
        // Accepts every id and drops the value, because no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag returns to 0 so hasPendingBindings reports false, and no view is touched.
            mDirtyFlags = 0;
        }
    }
}

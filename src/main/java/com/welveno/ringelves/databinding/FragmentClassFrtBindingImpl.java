/*
 * Creates the binding for the five-view pager layout. The id table routes each view to a slot, and
 * the private constructor hands slots 1 to 5 to the parent in a fixed order, then tags the root
 * and requests a first bind. A lock-guarded flag word marks a pending bind, which the bind pass
 * resets to 0 without setting anything on the views.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;

public class FragmentClassFrtBindingImpl extends FragmentClassFrtBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.c, 1);
        sViewsWithIds.put(R.id.a, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.b, 4);
        sViewsWithIds.put(R.id.e, 5);
    }
    private long mDirtyFlags = -1L;

    public FragmentClassFrtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are requested: slot 0 takes the root, which no field keeps, and slots 1 to 5
        // take the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentClassFrtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (TextView) bindings[3],
                (View) bindings[4], (ViewPager2) bindings[5]);
        root.setTag(null);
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

    /**
     * Returns false because no observable fields are registered (the count passed up is 0), so no
     * field change can trigger a rebind.
     */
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

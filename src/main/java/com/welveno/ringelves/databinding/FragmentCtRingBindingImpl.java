/*
 * Creates the binding for the nine-view layout. The id table routes each view to slots 1 to 9, and
 * the private constructor casts them and passes them to the parent in table order. It then
 * attaches the binding to the root and requests a bind. A lock-guarded flag word marks pending
 * work, and the bind pass only resets it.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class FragmentCtRingBindingImpl extends FragmentCtRingBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order here, not field order, fixes which view each parameter receives. Slots 3 to 8
        // are all cast to ImageView, so reordering them would not cause a compile error.
        sViewsWithIds.put(R.id.k, 1);
        sViewsWithIds.put(R.id.j, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.f, 5);
        sViewsWithIds.put(R.id.g, 6);
        sViewsWithIds.put(R.id.h, 7);
        sViewsWithIds.put(R.id.i, 8);
        sViewsWithIds.put(R.id.a, 9);
    }
    private long mDirtyFlags = -1L;

    public FragmentCtRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are requested: the root in slot 0 and the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentCtRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a plain View, so any view type is accepted there.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (FrameLayout) bindings[9]);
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

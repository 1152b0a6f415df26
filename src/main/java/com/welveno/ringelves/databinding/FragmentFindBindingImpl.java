/*
 * Concrete binding that maps twelve id-listed views into slots 1 to 12 of a thirteen-slot array,
 * then casts each slot to the type its base field declares. The constructor registers the binding
 * on the root and calls invalidateAll. executeBindings clears the single dirty flag, since the
 * layout binds no variables.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public class FragmentFindBindingImpl extends FragmentFindBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id goes to the slot the constructor reads for the field of the same name. For
        // example, R.id.c maps to slot 7, which is cast to FrameLayout for field c.
        sViewsWithIds.put(R.id.m, 1);
        sViewsWithIds.put(R.id.k, 2);
        sViewsWithIds.put(R.id.l, 3);
        sViewsWithIds.put(R.id.d, 4);
        sViewsWithIds.put(R.id.e, 5);
        sViewsWithIds.put(R.id.f, 6);
        sViewsWithIds.put(R.id.c, 7);
        sViewsWithIds.put(R.id.h, 8);
        sViewsWithIds.put(R.id.i, 9);
        sViewsWithIds.put(R.id.b, 10);
        sViewsWithIds.put(R.id.j, 11);
        // Slot 12 is the highest index, which sets the array size of 13 passed to mapBindings.
        sViewsWithIds.put(R.id.g, 12);
    }
    private long mDirtyFlags = -1L;

    public FragmentFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0, unused by the fields, and twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot order, for example slot 10 to FrameLayout for b and slot 11 to
        // RecyclerView for j. A view whose type differs from its cast throws during construction.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[7],
                (RecyclerView) bindings[8], (RecyclerView) bindings[9], (FrameLayout) bindings[10],
                (RecyclerView) bindings[11], (RecyclerView) bindings[12]);
        root.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind queued, so the first frame resets the dirty flag through
        // executeBindings.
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
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is tracked and this returns false for any
        // arguments.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

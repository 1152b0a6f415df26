/*
 * Resolves six views of a layout by id into the abstract binding's final fields and keeps the
 * dirty-flag protocol, with no variables or observed fields to act on. mapBindings walks the tree
 * once using the id-to-slot table, and the private constructor unpacks the array. The flag becomes
 * 1 on invalidateAll and 0 in executeBindings.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentFreeRingtonesMineBindingImpl extends FragmentFreeRingtonesMineBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.refresh_view, 2);
        sViewsWithIds.put(R.id.rv_bell, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
        sViewsWithIds.put(R.id.play_all, 5);
        sViewsWithIds.put(R.id.rv_favorite, 6);
    }
    private long mDirtyFlags = -1L;

    public FragmentFreeRingtonesMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six ids occupy slots 1 to 6, so the array is sized 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentFreeRingtonesMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (SmartRefreshLayout) bindings[2],
                (RecyclerView) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5],
                (RecyclerView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as the last constructor step, after super
        // has assigned all fields.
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
        // Stores nothing and reports true for any variable id.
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

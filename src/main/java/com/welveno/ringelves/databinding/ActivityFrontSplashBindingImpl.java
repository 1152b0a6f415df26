/*
 * Builds the splash binding from an inflated root. mapBindings fills a three-slot array with the
 * root, the FrameLayout found by id and the included loading binding, and the constructor hands
 * the last two to the base class. Each rebind method also forwards to the loading binding, so
 * invalidating, checking or executing this binding covers that layout too.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ddx.coolmusic.R;

public class ActivityFrontSplashBindingImpl extends ActivityFrontSplashBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers one include under the root, which is view index 0, and places its binding at
        // slot 2 of the bindings array.
        sIncludes.setIncludes(0, new String[] {"include_splash_layout_loading"}, new int[] {2},
                new int[] {R.layout.include_splash_layout_loading});
        // The view with this id goes into slot 1, which the constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.splashAdContainer, 1);
    }
    private long mDirtyFlags = -1L;

    public ActivityFrontSplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFrontSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (IncludeSplashLayoutLoadingBinding) bindings[2]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the included loading layout dirty as well, so a full invalidation also rebinds it.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flag is clear, so the result depends on the included binding.
        return loading.hasPendingBindings();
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
        loading.executePendingBindings();
    }
}

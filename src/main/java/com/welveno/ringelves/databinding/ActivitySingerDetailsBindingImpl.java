package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySingerDetailsBindingImpl extends ActivitySingerDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.iv_singer, 2);
        sViewsWithIds.put(R.id.tv_singer_name, 3);
        sViewsWithIds.put(R.id.tv_all_count, 4);
        sViewsWithIds.put(R.id.tv_listen_count, 5);
        sViewsWithIds.put(R.id.tv_collect_count, 6);
        sViewsWithIds.put(R.id.rv_label, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.rv_music, 9);
    }
    private long mDirtyFlags = -1L;

    public ActivitySingerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivitySingerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[8], (RecyclerView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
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
        toolbar.executePendingBindings();
    }
}

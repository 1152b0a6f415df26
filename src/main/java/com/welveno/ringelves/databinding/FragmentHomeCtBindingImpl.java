/*
 * Resolves sixteen views by resource id and feeds them, cast to their types, into the parent's
 * fields, then runs the data-binding dirty cycle with no expressions. The public constructor calls
 * mapBindings with the static table; the private one receives the filled array, attaches this
 * binding to the root and invalidates. invalidateAll, hasPendingBindings and executeBindings share
 * one flag under this object's lock, so a rebind request from another thread sees a consistent
 * value.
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
import com.allen.library.shape.ShapeLinearLayout;
import com.ddx.coolmusic.R;

public class FragmentHomeCtBindingImpl extends FragmentHomeCtBinding {
    /**
     * Ids map to slots 1 through 16; mapBindings receives 17 so slot 16 fits, and slot 0 is left
     * unused by the casts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_hot_song, 2);
        sViewsWithIds.put(R.id.iv_new_song, 3);
        sViewsWithIds.put(R.id.iv_soaring_list, 4);
        sViewsWithIds.put(R.id.iv_incoming_call, 5);
        sViewsWithIds.put(R.id.iv_text_message, 6);
        sViewsWithIds.put(R.id.iv_alarm_clock, 7);
        sViewsWithIds.put(R.id.ad_view, 8);
        sViewsWithIds.put(R.id.ll_recent, 9);
        sViewsWithIds.put(R.id.tv_coloring_total, 10);
        sViewsWithIds.put(R.id.sl_collect, 11);
        sViewsWithIds.put(R.id.tv_favorite_counts, 12);
        sViewsWithIds.put(R.id.ll_local_ring, 13);
        sViewsWithIds.put(R.id.tv_ringtone_total, 14);
        sViewsWithIds.put(R.id.sl_add, 15);
        sViewsWithIds.put(R.id.rv_billlist, 16);
    }
    private long mDirtyFlags = -1L;

    public FragmentHomeCtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentHomeCtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table: iv_alarm_clock is 7, so bindings[7] becomes ivAlarmClock;
        // rv_billlist is 16, the last argument.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (FrameLayout) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10],
                (ShapeLinearLayout) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13],
                (TextView) bindings[14], (ShapeLinearLayout) bindings[15], (RecyclerView) bindings[16]);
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
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count passed
        // up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

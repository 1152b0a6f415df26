/*
 * Builds the concrete binding by finding sixteen views from a static id table, casting each one to
 * its field type and passing it to the base constructor. One dirty-flag field, read and written
 * under the instance lock, connects invalidateAll, hasPendingBindings and executeBindings. Since
 * the layout has no variables or observed fields, a rebind simply resets that flag. Creation marks
 * the binding dirty and requests the first rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class FragmentMyRingtoneBindingImpl extends FragmentMyRingtoneBinding {
    /**
     * Gives each view id the array slot that mapBindings places it in, from 1 to 16. These slot
     * numbers must match the cast positions in the private constructor, and slot 0 is left unused
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_user_container, 1);
        sViewsWithIds.put(R.id.btn_person, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.cl_vip_container, 4);
        sViewsWithIds.put(R.id.text_view2, 5);
        sViewsWithIds.put(R.id.stv_vip_open, 6);
        sViewsWithIds.put(R.id.ll_favorite, 7);
        sViewsWithIds.put(R.id.tv_fav_num, 8);
        sViewsWithIds.put(R.id.ll_download, 9);
        sViewsWithIds.put(R.id.tv_statistics, 10);
        sViewsWithIds.put(R.id.ad_fl, 11);
        sViewsWithIds.put(R.id.tv_local_ringtone, 12);
        sViewsWithIds.put(R.id.sll_local_ringtone_line, 13);
        sViewsWithIds.put(R.id.tv_my_bell_list, 14);
        sViewsWithIds.put(R.id.sll_my_bell_list_line, 15);
        sViewsWithIds.put(R.id.view_pager2, 16);
    }
    /**
     * All bits set (-1) at creation makes hasPendingBindings true immediately. invalidateAll then
     * sets it to 1, and only executeBindings brings it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyRingtoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 17 slots so that index 16 is valid. For example, R.id.stv_vip_open maps to 6,
        // that view fills bindings[6], and it is cast to ShapeTextView for stvVipOpen. A slot
        // whose id is not found stays null, and the cast passes null through unchanged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentMyRingtoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (ConstraintLayout) bindings[4], (TextView) bindings[5], (ShapeTextView) bindings[6],
                (LinearLayout) bindings[7], (TextView) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[10],
                (FrameLayout) bindings[11], (TextView) bindings[12], (ShapeLinearLayout) bindings[13],
                (TextView) bindings[14], (ShapeLinearLayout) bindings[15], (ViewPager2) bindings[16]);
        // Removes the root's existing tag before attaching this binding to the root, so that
        // lookups from the root view resolve to this object.
        root.setTag(null);
        setRootTag(root);
        // The last step of construction marks the binding dirty and schedules a rebind, so a
        // pending state exists from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only flag value the layout uses, since there are no variables to track
            // separately.
            mDirtyFlags = 1L;
        }
        // Issued after leaving the synchronized block, so this thread does not hold the lock while
        // the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled and the value is ignored, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed (the local field count is 0), so changes are never reported as
        // requiring a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state. Nothing else is done because no expression binds data to a
            // view.
            mDirtyFlags = 0;
        }
    }
}

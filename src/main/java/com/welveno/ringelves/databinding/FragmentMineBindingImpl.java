/*
 * Builds FragmentMineBinding from an inflated root. sViewsWithIds assigns each view ID a slot,
 * mapBindings walks the tree into a 64-slot array, and the private constructor casts the slots in
 * order into the base constructor's parameters. It then clears the root's plain tag, tags the root
 * with this binding and calls invalidateAll. Because the binding has no variables or expressions,
 * its later work is only setting and clearing mDirtyFlags.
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
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welveno.ringelves.view.MineSignRecordView;
import com.welveno.ringelves.view.MineTabLayout;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    /**
     * Slot numbers here must match the indices cast in the private constructor; changing a number
     * on one side only moves a view into a different field or fails its cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.f, 1);
        sViewsWithIds.put(R.id.iv_set, 2);
        sViewsWithIds.put(R.id.q, 3);
        sViewsWithIds.put(R.id.avatarConstraintLayout, 4);
        sViewsWithIds.put(R.id.constraint_layout, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.avatar_image_view, 7);
        sViewsWithIds.put(R.id.iv_avatar_image_view, 8);
        sViewsWithIds.put(R.id.tv_nickname, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_level, 11);
        sViewsWithIds.put(R.id.tv_bind_phone, 12);
        sViewsWithIds.put(R.id.avatar_constraint_layout_clk, 13);
        sViewsWithIds.put(R.id.tv_change, 14);
        sViewsWithIds.put(R.id.mine_fans_bg, 15);
        sViewsWithIds.put(R.id.o, 16);
        sViewsWithIds.put(R.id.tv_recent_num, 17);
        sViewsWithIds.put(R.id.l, 18);
        sViewsWithIds.put(R.id.tv_collect_num, 19);
        sViewsWithIds.put(R.id.k, 20);
        sViewsWithIds.put(R.id.tv_mine_num, 21);
        sViewsWithIds.put(R.id.mbsr, 22);
        sViewsWithIds.put(R.id.constraintLayout3, 23);
        sViewsWithIds.put(R.id.g, 24);
        sViewsWithIds.put(R.id.tv_vip_title, 25);
        sViewsWithIds.put(R.id.tv_cloud_collect, 26);
        sViewsWithIds.put(R.id.tv_favorite, 27);
        sViewsWithIds.put(R.id.tv_download, 28);
        sViewsWithIds.put(R.id.tv_tiyan, 29);
        sViewsWithIds.put(R.id.phone, 30);
        sViewsWithIds.put(R.id.ip, 31);
        sViewsWithIds.put(R.id.bmi, 32);
        sViewsWithIds.put(R.id.word, 33);
        sViewsWithIds.put(R.id.number, 34);
        sViewsWithIds.put(R.id.cl_history, 35);
        sViewsWithIds.put(R.id.fanqian, 36);
        sViewsWithIds.put(R.id.wulixgs, 37);
        sViewsWithIds.put(R.id.data, 38);
        sViewsWithIds.put(R.id.timing, 39);
        sViewsWithIds.put(R.id.currency, 40);
        sViewsWithIds.put(R.id.x, 41);
        sViewsWithIds.put(R.id.u, 42);
        sViewsWithIds.put(R.id.i, 43);
        sViewsWithIds.put(R.id.tv0, 44);
        sViewsWithIds.put(R.id.v0, 45);
        sViewsWithIds.put(R.id.tv1, 46);
        sViewsWithIds.put(R.id.v1, 47);
        sViewsWithIds.put(R.id.tab_layout, 48);
        sViewsWithIds.put(R.id.viewpager, 49);
        sViewsWithIds.put(R.id.c, 51);
        sViewsWithIds.put(R.id.ad_fl, 52);
        sViewsWithIds.put(R.id.b, 53);
        sViewsWithIds.put(R.id.d, 54);
        sViewsWithIds.put(R.id.e, 55);
        sViewsWithIds.put(R.id.h, 56);
        sViewsWithIds.put(R.id.n, 57);
        sViewsWithIds.put(R.id.y, 58);
        sViewsWithIds.put(R.id.share_dialog, 59);
        sViewsWithIds.put(R.id.ll_feedback, 60);
        sViewsWithIds.put(R.id.tv_about, 61);
        sViewsWithIds.put(R.id.cl5, 62);
        sViewsWithIds.put(R.id.tv_clear_cache, 63);
    }
    /**
     * -1L has every bit set, so the binding reads as pending from field initialization until the
     * first executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 64 slots cover indices 0 to 63, the highest being the slot of tv_clear_cache.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, null, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 has no ID entry, so the SmartRefreshLayout cast depends on what mapBindings
        // places there and throws ClassCastException for any other view type. A null slot passes
        // any cast, so a view missing from the tree leaves its field null.
        super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[0], (LinearLayout) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
                (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (ConstraintLayout) bindings[13], (TextView) bindings[14],
                (LinearLayout) bindings[15], (LinearLayout) bindings[16], (TextView) bindings[17],
                (LinearLayout) bindings[18], (TextView) bindings[19], (LinearLayout) bindings[20],
                (TextView) bindings[21], (MineSignRecordView) bindings[22], (ConstraintLayout) bindings[23],
                (LinearLayout) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27],
                (TextView) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31],
                (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35],
                (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[38], (TextView) bindings[39],
                (TextView) bindings[40], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[43],
                (TextView) bindings[44], (View) bindings[45], (TextView) bindings[46], (View) bindings[47],
                (MineTabLayout) bindings[48], (FrameLayout) bindings[49], (ViewPager2) bindings[51], (ViewPager2) bindings[51],
                (FrameLayout) bindings[52], (TextView) bindings[53], (TextView) bindings[54], (TextView) bindings[55],
                (TextView) bindings[56], (TextView) bindings[57], (TextView) bindings[58], (TextView) bindings[59],
                (TextView) bindings[60], (TextView) bindings[61], (TextView) bindings[62], (TextView) bindings[63]);
        root.setTag(null);
        // Gives the root a reference to this binding, so the binding can be retrieved from the
        // view later.
        setRootTag(root);
        // Runs last so the scheduled rebind only starts once every field and the root tag are in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronizing on this keeps the write ordered with the read in hasPendingBindings and
        // the reset in executeBindings when they run on different threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for a later frame rather than running it now;
        // executePendingBindings can force it sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flag is 1, so this returns true; after
            // executeBindings the flag is 0, so it returns false.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and keeps nothing, since this binding defines no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so returning false means a field change never requests
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the rebind only zeroes the flag; views keep whatever state other
        // code gave them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

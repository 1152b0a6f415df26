/*
 * Keeps ten views of a layout as public final fields, set once by the constructor. They are a tip
 * TextView, four ImageView/TextView pairs numbered 1 to 4, and one EditText. The order of the
 * constructor parameters matches the order of the fields, and subclasses rely on that order when
 * they pass views in.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenageLockScreenBinding extends ViewDataBinding {
    @NonNull public final TextView tipTv;
    /**
     * Each numbered ImageView is followed by the TextView of the same number; the four pairs
     * appear in the order 1, 2, 3, 4.
     */
    @NonNull public final ImageView box1;
    @NonNull public final TextView mustInput1Tv;
    @NonNull public final ImageView box2;
    @NonNull public final TextView mustInput2Tv;
    @NonNull public final ImageView box3;
    @NonNull public final TextView mustInput3Tv;
    @NonNull public final ImageView box4;
    @NonNull public final TextView mustInput4Tv;
    /**
     * The only editable view in the set; the others are ImageView or TextView.
     */
    @NonNull public final EditText mustInputEt;

    protected ActivityTeenageLockScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tipTv, ImageView box1, TextView mustInput1Tv, ImageView box2, TextView mustInput2Tv,
            ImageView box3, TextView mustInput3Tv, ImageView box4, TextView mustInput4Tv, EditText mustInputEt) {
        // Must run before the fields are assigned, because Java requires the superclass
        // constructor first.
        super(_bindingComponent, _root, _localFieldCount);
        this.tipTv = tipTv;
        this.box1 = box1;
        this.mustInput1Tv = mustInput1Tv;
        this.box2 = box2;
        this.mustInput2Tv = mustInput2Tv;
        this.box3 = box3;
        this.mustInput3Tv = mustInput3Tv;
        this.box4 = box4;
        this.mustInput4Tv = mustInput4Tv;
        this.mustInputEt = mustInputEt;
    }
}

/*
 * Keeps thirteen views of a layout as public final fields, assigned once in the constructor. Four
 * TextViews numbered 1 to 4 each come with a plain View of the same number named as an underline.
 * An EditText and two title or description TextViews sit around them, with one more TextView at
 * the end. The parameter order is the field order, and subclasses rely on it when they pass views
 * in.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTeenagePasswordBinding extends ViewDataBinding {
    /**
     * An ImageView and the first view in the parameter order.
     */
    @NonNull public final ImageView mustBackAny;
    @NonNull public final TextView tvTeenagePwdTitle;
    @NonNull public final TextView mustDescTv;
    @NonNull public final TextView mustInput1Tv;
    /**
     * Typed as a plain View; each underline follows the input TextView of the same number.
     */
    @NonNull public final View viewUnderLine1;
    @NonNull public final TextView mustInput2Tv;
    @NonNull public final View viewUnderLine2;
    @NonNull public final TextView mustInput3Tv;
    @NonNull public final View viewUnderLine3;
    @NonNull public final TextView mustInput4Tv;
    @NonNull public final View viewUnderLine4;
    /**
     * The only editable view here; the numbered TextViews are separate widgets from it.
     */
    @NonNull public final EditText mustInputEt;
    /**
     * The last parameter, so it takes the highest slot of the subclass's bindings array.
     */
    @NonNull public final TextView tvContactUs;

    protected ActivityTeenagePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView mustBackAny, TextView tvTeenagePwdTitle, TextView mustDescTv, TextView mustInput1Tv,
            View viewUnderLine1, TextView mustInput2Tv, View viewUnderLine2, TextView mustInput3Tv,
            View viewUnderLine3, TextView mustInput4Tv, View viewUnderLine4, EditText mustInputEt,
            TextView tvContactUs) {
        // Runs before any field is set, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.mustBackAny = mustBackAny;
        this.tvTeenagePwdTitle = tvTeenagePwdTitle;
        this.mustDescTv = mustDescTv;
        this.mustInput1Tv = mustInput1Tv;
        this.viewUnderLine1 = viewUnderLine1;
        this.mustInput2Tv = mustInput2Tv;
        this.viewUnderLine2 = viewUnderLine2;
        this.mustInput3Tv = mustInput3Tv;
        this.viewUnderLine3 = viewUnderLine3;
        this.mustInput4Tv = mustInput4Tv;
        this.viewUnderLine4 = viewUnderLine4;
        this.mustInputEt = mustInputEt;
        this.tvContactUs = tvContactUs;
    }
}

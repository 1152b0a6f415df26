/*
 * Exposes the typed views of a layout: an included title bar binding, three LinearLayouts, one
 * ImageView and four TextViews. All are final and are assigned once through the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditorSongSheetBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout llCover;
    @NonNull public final ImageView ivCover;
    @NonNull public final LinearLayout llName;
    @NonNull public final TextView tvName;
    @NonNull public final LinearLayout llDesc;
    @NonNull public final TextView tvDesc;
    @NonNull public final TextView tvDelete;

    /**
     * The parameter order must match the implementation's casts, which pass slots 1 to 8 by
     * position. Swapping two arguments of the same type would still compile but would mix up the
     * fields.
     */
    protected ActivityEditorSongSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, LinearLayout llCover, ImageView ivCover, LinearLayout llName,
            TextView tvName, LinearLayout llDesc, TextView tvDesc, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.llCover = llCover;
        this.ivCover = ivCover;
        this.llName = llName;
        this.tvName = tvName;
        this.llDesc = llDesc;
        this.tvDesc = tvDesc;
        this.tvDelete = tvDelete;
    }
}

/*
 * Holds final references to four views of a timer dialog: two TextViews, an ImageView and a
 * RecyclerView. The subclass constructor fills them once, and a static helper inflates the
 * fragment_dialog_set_timer layout.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public abstract class FragmentDialogSetTimerBinding extends ViewDataBinding {
    @NonNull public final TextView tvTimerStatus;
    @NonNull public final ImageView btnClose;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView btnConfirm;

    /**
     * Argument order mirrors bindings slots 1 to 4 in the subclass. tvTimerStatus and btnConfirm
     * are both TextViews, so swapping them would compile silently.
     */
    protected FragmentDialogSetTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvTimerStatus, ImageView btnClose, RecyclerView recyclerView, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTimerStatus = tvTimerStatus;
        this.btnClose = btnClose;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static FragmentDialogSetTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attachToParent is false, so the returned root is detached until
        // the caller adds it.
        return inflateInternal(inflater, R.layout.fragment_dialog_set_timer, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}

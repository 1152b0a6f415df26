/*
 * Holds a plain View, an EditText and a TextView as public final fields, set once by the subclass
 * constructor in parameter order.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so any view class at this ID passes the Impl's cast.
     */
    @NonNull public final View statusBar;
    @NonNull public final EditText etSearch;
    @NonNull public final TextView tvSearch;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar,
            EditText etSearch, TextView tvSearch) {
        // The Impl forwards 0 as the observed-field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
    }
}

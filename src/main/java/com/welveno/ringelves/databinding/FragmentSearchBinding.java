/*
 * Abstract binding for a search bar layout, exposing its title bar, text input and cancel button
 * as final fields. The constructor stores them after passing the root and field count to
 * ViewDataBinding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final EditText etSearch;
    @NonNull public final TextView btnCancel;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar,
            EditText etSearch, TextView btnCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.etSearch = etSearch;
        this.btnCancel = btnCancel;
    }
}

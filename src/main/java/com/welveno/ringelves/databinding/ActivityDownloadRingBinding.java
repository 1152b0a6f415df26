/*
 * Holds the typed references for a layout made of a RecyclerView and an included title bar, which
 * is exposed as its own nested binding. The constructor sets both once.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDownloadRingBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final RecyclerView rvDownload;

    protected ActivityDownloadRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, RecyclerView rvDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rvDownload = rvDownload;
    }
}

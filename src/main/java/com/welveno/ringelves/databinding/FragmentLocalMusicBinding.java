/*
 * Exposes eight views of one layout as typed final fields: a RecyclerView, an ImageView, a
 * TextView, a FrameLayout and four LinearLayouts, all assigned once by a subclass constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentLocalMusicBinding extends ViewDataBinding {
    @NonNull public final LinearLayout statusBar;
    @NonNull public final ImageView ivScanning;
    @NonNull public final LinearLayout llMusicList;
    @NonNull public final TextView tvPlayHome;
    @NonNull public final RecyclerView rvSongList;
    @NonNull public final LinearLayout llNoPer;
    @NonNull public final LinearLayout llStartScanning;
    @NonNull public final FrameLayout flAdContainer;

    /**
     * The four LinearLayout parameters can be reordered without a compile error, so callers must
     * pass them in the same order as the fields they fill.
     */
    protected FragmentLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout statusBar, ImageView ivScanning, LinearLayout llMusicList, TextView tvPlayHome,
            RecyclerView rvSongList, LinearLayout llNoPer, LinearLayout llStartScanning, FrameLayout flAdContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.ivScanning = ivScanning;
        this.llMusicList = llMusicList;
        this.tvPlayHome = tvPlayHome;
        this.rvSongList = rvSongList;
        this.llNoPer = llNoPer;
        this.llStartScanning = llStartScanning;
        this.flAdContainer = flAdContainer;
    }
}

/*
 * Holds a nested title-bar binding, an ImageView and a TextView for one layout, each assigned once
 * through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetWallpagerBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivAd;
    @NonNull public final TextView btnSetWallpaper;

    /**
     * toolbar is typed as the binding of the included layout, not as a View, so callers reach its
     * inner views through that object.
     */
    protected ActivitySetWallpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivAd, TextView btnSetWallpaper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivAd = ivAd;
        this.btnSetWallpaper = btnSetWallpaper;
    }
}

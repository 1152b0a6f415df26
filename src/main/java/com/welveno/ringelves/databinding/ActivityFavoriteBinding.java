/*
 * Carries the typed handles for a layout with an included title bar binding, two TextViews and a
 * ViewPager2. All are final and are assigned once by the generated subclass's constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityFavoriteBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView tvRing;
    @NonNull public final TextView tvVideo;
    @NonNull public final ViewPager2 viewPager;

    /**
     * The subclass passes 0 for _localFieldCount because nothing observable is bound.
     */
    protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TextView tvRing, TextView tvVideo, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvRing = tvRing;
        this.tvVideo = tvVideo;
        this.viewPager = viewPager;
    }
}

/*
 * Holds a FrameLayout and a nested loading-layout binding for one layout, each assigned once
 * through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull public final FrameLayout splashAdContainer;
    @NonNull public final IncludeSplashLayoutLoadingBinding loading;

    /**
     * loading is the binding of the included layout rather than a View, so its inner views are
     * reached through it.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout splashAdContainer, IncludeSplashLayoutLoadingBinding loading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashAdContainer = splashAdContainer;
        this.loading = loading;
    }
}

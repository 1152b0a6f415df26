/*
 * Abstract holder for eleven views of a layout built around an app bar, a banner from an external
 * library, four text views, an ad frame, a tab row and a pager. Views come in through the
 * constructor and are kept in final fields; the class has no methods of its own.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public abstract class FragmentHomeFreeBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appBarLayout;
    /**
     * Banner is a third-party widget type, so this field ties the binding to that library's class.
     */
    @NonNull public final Banner banner;
    @NonNull public final View viewStatusBar;
    @NonNull public final ImageView ivRed;
    @NonNull public final TextView tvSinger;
    @NonNull public final TextView tvTheme;
    @NonNull public final TextView tvLanguage;
    @NonNull public final TextView tvRing;
    @NonNull public final FrameLayout flAd;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Parameters follow field order and are filled by the subclass from slots 1 to 11; nothing
     * checks them for null.
     */
    protected FragmentHomeFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, Banner banner, View viewStatusBar, ImageView ivRed, TextView tvSinger,
            TextView tvTheme, TextView tvLanguage, TextView tvRing, FrameLayout flAd, TabLayout tabLayout,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.banner = banner;
        this.viewStatusBar = viewStatusBar;
        this.ivRed = ivRed;
        this.tvSinger = tvSinger;
        this.tvTheme = tvTheme;
        this.tvLanguage = tvLanguage;
        this.tvRing = tvRing;
        this.flAd = flAd;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

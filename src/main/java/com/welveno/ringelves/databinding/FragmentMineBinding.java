/*
 * Declares typed final references to the views of one large layout, including a pull-to-refresh
 * container, two custom views from the app's view package, two ViewPager2 fields and many
 * TextViews. A subclass collects the views and passes them all through the single constructor in
 * parameter order; after that the fields never change, and the class holds no other state.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welveno.ringelves.view.MineSignRecordView;
import com.welveno.ringelves.view.MineTabLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
    /**
     * The first constructor argument; the subclass takes it from its array's slot 0 rather than
     * from an ID lookup.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final LinearLayout f;
    @NonNull public final ImageView ivSet;
    @NonNull public final ImageView q;
    /**
     * avatarConstraintLayout, constraintLayout and avatarConstraintLayoutClk are three separate
     * ConstraintLayout fields despite their similar names, and each is filled from its own
     * constructor argument.
     */
    @NonNull public final ConstraintLayout avatarConstraintLayout;
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final ImageView ivAvatar;
    /**
     * avatarImageView and ivAvatarImageView differ only by a prefix but are distinct ImageView
     * fields, so code that touches one does not affect the other.
     */
    @NonNull public final ImageView avatarImageView;
    @NonNull public final ImageView ivAvatarImageView;
    /**
     * tvNickname and tvName are two separate TextViews, assigned from adjacent constructor
     * arguments.
     */
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvLevel;
    @NonNull public final TextView tvBindPhone;
    @NonNull public final ConstraintLayout avatarConstraintLayoutClk;
    @NonNull public final TextView tvChange;
    @NonNull public final LinearLayout mineFansBg;
    @NonNull public final LinearLayout o;
    @NonNull public final TextView tvRecentNum;
    @NonNull public final LinearLayout l;
    @NonNull public final TextView tvCollectNum;
    @NonNull public final LinearLayout k;
    @NonNull public final TextView tvMineNum;
    /**
     * Typed as the app's own MineSignRecordView, so its methods are available on this field
     * without a cast.
     */
    @NonNull public final MineSignRecordView mbsr;
    @NonNull public final ConstraintLayout constraintLayout3;
    @NonNull public final LinearLayout g;
    @NonNull public final TextView tvVipTitle;
    @NonNull public final TextView tvCloudCollect;
    @NonNull public final TextView tvFavorite;
    @NonNull public final TextView tvDownload;
    @NonNull public final TextView tvTiyan;
    @NonNull public final TextView phone;
    @NonNull public final TextView ip;
    @NonNull public final TextView bmi;
    @NonNull public final TextView word;
    @NonNull public final TextView number;
    /**
     * Typed as TextView, as are cl5 and llFeedback, whatever their name prefixes suggest; code
     * should treat them as TextViews.
     */
    @NonNull public final TextView clHistory;
    @NonNull public final TextView fanqian;
    @NonNull public final TextView wulixgs;
    @NonNull public final TextView data;
    @NonNull public final TextView timing;
    @NonNull public final TextView currency;
    @NonNull public final TextView x;
    @NonNull public final TextView u;
    @NonNull public final TextView i;
    /**
     * tv0 and tv1 are TextViews, and each is followed by a field declared as plain View, in both
     * the declarations and the constructor order.
     */
    @NonNull public final TextView tv0;
    /**
     * Declared as plain View rather than a widget subclass, so only View methods are reachable
     * without a cast.
     */
    @NonNull public final View v0;
    @NonNull public final TextView tv1;
    @NonNull public final View v1;
    /**
     * Typed as the app's MineTabLayout rather than a library tab layout.
     */
    @NonNull public final MineTabLayout tabLayout;
    /**
     * viewpager is a FrameLayout while viewPager, on the next line, is a ViewPager2; the two names
     * differ only in letter case.
     */
    @NonNull public final FrameLayout viewpager;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final ViewPager2 C;
    @NonNull public final FrameLayout adFl;
    @NonNull public final TextView b;
    @NonNull public final TextView d;
    @NonNull public final TextView e;
    @NonNull public final TextView h;
    @NonNull public final TextView n;
    @NonNull public final TextView y;
    @NonNull public final TextView shareDialog;
    @NonNull public final TextView llFeedback;
    @NonNull public final TextView tvAbout;
    @NonNull public final TextView cl5;
    @NonNull public final TextView tvClearCache;

    /**
     * Over sixty parameters are assigned purely by position, and many share the TextView type.
     * Inserting or moving one in this list still compiles but shifts every following view into the
     * wrong field, unless the subclass's argument list changes the same way.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout refreshLayout, LinearLayout f, ImageView ivSet, ImageView q,
            ConstraintLayout avatarConstraintLayout, ConstraintLayout constraintLayout, ImageView ivAvatar,
            ImageView avatarImageView, ImageView ivAvatarImageView, TextView tvNickname, TextView tvName,
            TextView tvLevel, TextView tvBindPhone, ConstraintLayout avatarConstraintLayoutClk, TextView tvChange,
            LinearLayout mineFansBg, LinearLayout o, TextView tvRecentNum, LinearLayout l, TextView tvCollectNum,
            LinearLayout k, TextView tvMineNum, MineSignRecordView mbsr, ConstraintLayout constraintLayout3, LinearLayout g,
            TextView tvVipTitle, TextView tvCloudCollect, TextView tvFavorite, TextView tvDownload, TextView tvTiyan,
            TextView phone, TextView ip, TextView bmi, TextView word, TextView number, TextView clHistory,
            TextView fanqian, TextView wulixgs, TextView data, TextView timing, TextView currency, TextView x,
            TextView u, TextView i, TextView tv0, View v0, TextView tv1, View v1, MineTabLayout tabLayout, FrameLayout viewpager,
            ViewPager2 viewPager, ViewPager2 C, FrameLayout adFl, TextView b, TextView d, TextView e, TextView h,
            TextView n, TextView y, TextView shareDialog, TextView llFeedback, TextView tvAbout, TextView cl5,
            TextView tvClearCache) {
        // Every field is stored as received; the @NonNull annotations add no runtime check, so a
        // null argument stays null.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.f = f;
        this.ivSet = ivSet;
        this.q = q;
        this.avatarConstraintLayout = avatarConstraintLayout;
        this.constraintLayout = constraintLayout;
        this.ivAvatar = ivAvatar;
        this.avatarImageView = avatarImageView;
        this.ivAvatarImageView = ivAvatarImageView;
        this.tvNickname = tvNickname;
        this.tvName = tvName;
        this.tvLevel = tvLevel;
        this.tvBindPhone = tvBindPhone;
        this.avatarConstraintLayoutClk = avatarConstraintLayoutClk;
        this.tvChange = tvChange;
        this.mineFansBg = mineFansBg;
        this.o = o;
        this.tvRecentNum = tvRecentNum;
        this.l = l;
        this.tvCollectNum = tvCollectNum;
        this.k = k;
        this.tvMineNum = tvMineNum;
        this.mbsr = mbsr;
        this.constraintLayout3 = constraintLayout3;
        this.g = g;
        this.tvVipTitle = tvVipTitle;
        this.tvCloudCollect = tvCloudCollect;
        this.tvFavorite = tvFavorite;
        this.tvDownload = tvDownload;
        this.tvTiyan = tvTiyan;
        this.phone = phone;
        this.ip = ip;
        this.bmi = bmi;
        this.word = word;
        this.number = number;
        this.clHistory = clHistory;
        this.fanqian = fanqian;
        this.wulixgs = wulixgs;
        this.data = data;
        this.timing = timing;
        this.currency = currency;
        this.x = x;
        this.u = u;
        this.i = i;
        this.tv0 = tv0;
        this.v0 = v0;
        this.tv1 = tv1;
        this.v1 = v1;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
        this.viewPager = viewPager;
        this.C = C;
        this.adFl = adFl;
        this.b = b;
        this.d = d;
        this.e = e;
        this.h = h;
        this.n = n;
        this.y = y;
        this.shareDialog = shareDialog;
        this.llFeedback = llFeedback;
        this.tvAbout = tvAbout;
        this.cl5 = cl5;
        this.tvClearCache = tvClearCache;
    }
}

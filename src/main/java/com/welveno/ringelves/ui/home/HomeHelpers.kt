package com.welveno.ringelves.ui.home

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** Optional home features of some variants; this build offers none of them. */
object FeatureSwitch {
    /**
     * Always false, so every check of it takes the path without the feature.
     */
    fun isEnabled() = false
}

/** Opens the player screen on a ring. */
object RingtoneLauncher {
    /**
     * A null id is sent as an empty string, so the "ID" extra is always present.
     */
    fun launch(activity: Activity, id: String?) =
        activity.startActivity(Intent(activity, PlayMusicActivity::class.java).putExtra("ID", id.orEmpty()))
}

/** A category's ring list page in the tabbed home (the list itself is HomeVpFragment). */
object RingBaseFragment {
    /**
     * newRingRadio is passed on as isTopHome; a null classId becomes an empty id.
     */
    fun getInstance(classId: String?, newRingRadio: Boolean = false): Fragment =
        HomeVpFragment.create(classId.orEmpty(), true, isTopHome = newRingRadio)
}

/** One ring list page per category tab. */
class HomeFreeFragmentPagerAdapter(private val list: List<RingGetRingCategoryColBean>, fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = list.size
    /**
     * Pages are made on demand by position; a category without an id gets an empty one.
     */
    override fun createFragment(position: Int): Fragment = HomeVpFragment.create(list[position].id.orEmpty(), true)
}

/** Home banner of bundled images. */
class HomeBannerAdapter(list: List<Int>) : BannerImageAdapter<Int>(list) {
    override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
        // Each entry is a drawable resource id; centerCrop fills the banner without stretching.
        Glide.with(holder.imageView).load(data).centerCrop().into(holder.imageView)
    }
}

/** Whether a ring's colour-ring (CRBT) order is paid, as the more-sheet actions report it. */
enum class PayStatus { UNPAID, PAID }

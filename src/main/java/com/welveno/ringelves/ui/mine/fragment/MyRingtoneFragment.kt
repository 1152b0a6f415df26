/*
 * Builds a profile page that shows the user's name and avatar, favorite and statistics counts, VIP
 * status, an ad container and a two-page ViewPager2 with text tabs. initDataObserver binds the
 * view model's LiveData to the text views. onResume reads the login session, loads the avatar and
 * asks the view model to refresh, so the observers receive new values on each resume. initView
 * fills the tab and page lists before it sets the adapter, and the tabs and page-change callback
 * keep the pager and tab styling in step.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.welveno.ad.rewardvideo.toColor
import com.welveno.ringelves.base.NewBaseFragment
import com.welveno.ringelves.databinding.FragmentMyRingtoneBinding
import com.welveno.ringelves.repository.bean.MemberInfo
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.mine.activity.DownloadRingActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.PersonActivity
import com.welveno.ringelves.ui.mine.activity.VipActivity
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.DateUtils
import unnamed.UserSession
import unnamed.hide
import unnamed.setInvisible
import unnamed.show

class MyRingtoneFragment : NewBaseFragment<MineFragmentViewModel, FragmentMyRingtoneBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_my_ringtone

    companion object {
        fun newInstance() = MyRingtoneFragment()
    }

    /**
     * Filled once in initView; the adapter hands these same instances out by position, so index 0
     * is the local page and index 1 the bill page.
     */
    private val fragments = mutableListOf<Fragment>()
    private var pagerAdapter: ViewPager2Adapter? = null
    /**
     * Indices must match fragments and the when branches in onPageSelected: tab 0 pairs with page
     * 0, tab 1 with page 1.
     */
    private val tabViews = mutableListOf<TextView>()

    /**
     * Makes the container visible before the feed ad is started into it.
     */
    override fun showAd() {
        super.showAd()
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
    }

    /**
     * Clears the container's children so no earlier ad view remains after hiding.
     */
    override fun hideAd() {
        super.hideAd()
        mDataBinding.adFl.hide()
        mDataBinding.adFl.removeAllViews()
    }

    override fun initDataObserver() {
        mViewModel.statistics.observe(this) { statistics ->
            mDataBinding.tvStatistics.text = if (statistics > 999) "${statistics}+" else "$statistics"
        }
        // 收藏数量
        mViewModel.userCenter.observe(this) { bean ->
            val count = bean.ringCollectCounts?.toIntOrNull() ?: 0
            mDataBinding.tvFavNum.text = if (count > 999) "${count}+" else "$count"
        }
        // 会员信息
        mViewModel.memberInfo.observe(this) { info ->
            updateVipState(info)
        }
    }

    /** 根据 memberInfo 更新 VIP 状态文案与按钮显示 */
    private fun updateVipState(info: MemberInfo?) {
        // Only the string "1" counts as VIP; null, "0" or any non-numeric value gives false.
        val isVip = info?.isVip?.toIntOrNull() == 1
        // A VIP with no expiry time is treated as permanent: the label reads permanent member and
        // the renew button is hidden.
        val neverExpires = isVip && info?.vipExpireTime == null
        val expireText = info?.vipExpireTime ?: ""
        if (isVip) {
            // The expiry string is formatted by DateUtils with the pattern "yyyy年MM月dd日", then
            // "到期" is appended.
            mDataBinding.textView2.text = if (neverExpires) "永久会员" else "${DateUtils.formatDate(expireText, "yyyy年MM月dd日")}到期"
            if (neverExpires) {
                mDataBinding.stvVipOpen.hide()
            } else {
                // The label is reset and the button shown again, because an earlier call may have
                // hidden it in the permanent case.
                mDataBinding.stvVipOpen.text = "会员续费"
                mDataBinding.stvVipOpen.show()
            }
        } else {
            // The non-VIP branch also resets the button label and visibility, which an earlier VIP
            // state may have changed.
            mDataBinding.textView2.text = "开通立项多项专属特权"
            mDataBinding.stvVipOpen.text = "立即开通"
            mDataBinding.stvVipOpen.show()
        }
    }

    override fun initView() {
        tabViews.add(mDataBinding.tvLocalRingtone)
        tabViews.add(mDataBinding.tvMyBellList)
        fragments.add(LocalRingFragment())
        fragments.add(MyRingBillFragment())
        // The adapter is created only after both lists are filled, because getItemCount reads
        // fragments.size.
        pagerAdapter = ViewPager2Adapter()
        mDataBinding.viewPager2.adapter = pagerAdapter
        mDataBinding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val selectedColor = "#252525".toColor()
                val unselectedColor = "#AFAFAF".toColor()
                // Every tab is recoloured on each change, grey unless its index equals the
                // selected position.
                tabViews.forEachIndexed { index, tab ->
                    val isSelected = position == index
                    tab.setTextColor(if (isSelected) selectedColor else unselectedColor)
                    // Size is the same 16 for selected and unselected tabs; only colour and
                    // underline differ.
                    tab.setTextSize(16f)
                    // Only indices 0 and 1 have an underline view; a further tab would change
                    // colour only.
                    when(index) {
                        0-> {
                            if (isSelected) {
                                mDataBinding.sllLocalRingtoneLine.show()
                            }else {
                                mDataBinding.sllLocalRingtoneLine.setInvisible()
                            }
                        }
                        1-> {
                            if (isSelected) {
                                mDataBinding.sllMyBellListLine.show()
                            }else {
                                mDataBinding.sllMyBellListLine.setInvisible()
                            }
                        }
                    }
                }
            }
        })

        // A tab click only sets currentItem; the restyling happens in the page-change callback
        // above.
        tabViews.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                // 更新 ViewPager2 当前页
                mDataBinding.viewPager2.currentItem = index

            }
        }

        mDataBinding.llUserContainer.clickDelay(listener = PersonClickListener())
        mDataBinding.llFavorite.clickDelay(listener = FavoriteClickListener())
        mDataBinding.llDownload.clickDelay(listener = DownloadClickListener())
        mDataBinding.stvVipOpen.clickDelay(listener = VipClickListener())
        // The VIP block is only ever hidden here; nothing in this class shows it again.
        if (DateUtils.shouldHideVip()) {
            mDataBinding.clVipContainer.hide()
        }
    }

    override fun lazyLoadData() {
        // The feed ad starts only if the fragment is visible when lazy loading runs.
        if (isFragmentVisible()) {
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun onResume() {
        super.onResume()
        // Light status-bar text is set on every resume, since other pages may set dark text.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        val session = UserSession
        if (session.isLoggedIn()) {
            // The session is read on each resume, so the name updates after a login or logout
            // elsewhere.
            mDataBinding.tvName.text = session.nickname()
        } else {
            mDataBinding.tvName.text = "一键登录"
        }
        val url = session.avatar()
        // A null or failed avatar URL falls back to the app logo, which also shows while loading.
        Glide.with(mDataBinding.btnPerson).load(url)
            .centerCrop()
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(mDataBinding.btnPerson)
        // These requests update LiveData watched in initDataObserver; the counts and VIP text
        // change only when results arrive.
        mViewModel.queryUserCenter()
        mViewModel.refreshMemberInfo()
        mViewModel.refreshDownloadCount()
    }

    inner class PersonClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            // Login state is checked at click time: logged-in users open the person page, others
            // go to login.
            if (UserSession.isLoggedIn()) {
                startActivity(Intent(requireContext(), PersonActivity::class.java))
            } else {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
        }
    }

    inner class FavoriteClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            startActivity(Intent(requireContext(), FavoriteActivity::class.java))
        }
    }

    inner class DownloadClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            startActivity(Intent(requireContext(), DownloadRingActivity::class.java))
        }
    }

    inner class VipClickListener: (View) -> Unit {
        override fun invoke(v: View) {
            startActivity(Intent(requireContext(), VipActivity::class.java))
        }
    }

    // ViewPager2适配器
    inner class ViewPager2Adapter : FragmentStateAdapter(this@MyRingtoneFragment) {
        /**
         * Returns 0 until initView fills fragments.
         */
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            // Returns the stored instance rather than a new one; position must be 0 or 1.
            return fragments[position]
        }
    }
}

package com.welveno.ringelves.ui.mine.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.FragmentMineBinding
import com.welveno.ringelves.event.AddAdStartFeed
import com.welveno.ringelves.event.RemoveAdStartFeed
import com.welveno.ringelves.teenage.TeenageListener
import com.welveno.ringelves.teenage.TeenageModeController
import com.welveno.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.ddx.coolmusic.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.PermissionHelper
import unnamed.UserSession
import unnamed.hide
import unnamed.isFlavorEagerFeed
import unnamed.isFlavorExtraInfo
import unnamed.isFlavorHeadAvatar
import unnamed.isFlavorKf
import unnamed.isFlavorLocalRing
import unnamed.isFlavorLsk1
import unnamed.isFlavorLsk2
import unnamed.isFlavorLsk3
import unnamed.isFlavorRefreshCache
import unnamed.isFlavorTeenageMode
import unnamed.isFlavorZy
import unnamed.show

class MineFragment :
    BaseLazyFragment<MineFragmentViewModel, FragmentMineBinding>(), TeenageListener {
    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun lazyLoadData() {
        // Lsk3, EagerFeed and Lsk1 builds load the feed ad even when this fragment is not yet
        // visible; every other build waits until the fragment is visible.
        if(isFragmentVisible|| isFlavorLsk3()||isFlavorEagerFeed()||isFlavorLsk1()){
            adStartFeed(mDataBinding.adFl)
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only Lsk3 builds remove this fragment as a TeenageModeController listener; the listener
        // has to be dropped here so the controller does not keep a reference to a destroyed
        // fragment.
        if (isFlavorLsk3()) {
            TeenageModeController.removeListener(this)
        }
    }

    /**
     * 移除信息流广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRemoveAdStartFeedEvent(remove: RemoveAdStartFeed) {
        // The flag is set before updateVipDisplay so that the VIP display reads the new ad state.
        ProjectConfig.removeAdFeed =true
        if (isFlavorLsk2()){
            updateVipDisplay()
        }
        mDataBinding.adFl.hide()
    }
    /**
     * This overload is selected by the AddAdStartFeed parameter type, so the feed ad area comes
     * back after a remove event and is filled by a fresh ad load.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRemoveAdStartFeedEvent(remove: AddAdStartFeed) {
        ProjectConfig.removeAdFeed =false
        if (isFlavorLsk2()){
            updateVipDisplay()
        }
        mDataBinding.adFl.show()
        adStartFeed(mDataBinding.adFl)
    }


    override fun onResume() {
        super.onResume()
        // 设置收藏铃声文本
        if (UserSession.isLoggedIn()) {
            // The login-dependent views are reset on every resume, so a login or logout made on
            // another screen shows up when the user returns here.
            mDataBinding.tvCloudCollect.text = if (isFlavorKf()) "已开启云端收藏铃声..." else "已开启云端收藏铃声"
            
            if (isFlavorZy()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.icon_default_avatar)
                // 显示成为VIP会员贴纸
                mDataBinding.root.findViewById<View>(R.id.tv_vip_text_desc).show()
                mDataBinding.tvNickname.text = "Hi, ${UserSession.displayName()}"
            }

            if (isFlavorLsk2()) {
                view?.findViewById<View>(R.id.tv_exit)?.visibility = View.VISIBLE
                view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View.VISIBLE
                mDataBinding.tvNickname.text = UserSession.displayName()
            } else if (isFlavorLsk3()) {
                // 显示账号设置选项
                view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.VISIBLE
                mDataBinding.tvNickname.text = UserSession.displayName()
            }else if (isFlavorLsk1()) {
                fv<View>(R.id.ll_logoff).visibility = View.VISIBLE
                fv<View>(R.id.ll_logout).visibility = View.VISIBLE
                // When the user has a custom name, Lsk1 shows fallbackName instead of displayName.
                val nickname = if (UserSession.hasCustomName()) {
                    UserSession.fallbackName()
                } else {
                    UserSession.displayName()
                }
                mDataBinding.tvNickname.text = nickname
            } else {
                mDataBinding.tvNickname.text = UserSession.displayName()
            }
        } else {
            mDataBinding.tvCloudCollect.text = if (isFlavorKf() || isFlavorExtraInfo()) "登录开启云端收藏铃声..." else "登录开启云端收藏铃声"

            if (isFlavorLsk3()) {
                view?.findViewById<View>(R.id.rl_zhsz)?.visibility = View.GONE
                mDataBinding.tvNickname.text = "立即登录"
            } else if (isFlavorLsk1()) {
                fv<View>(R.id.ll_logoff).visibility = View.GONE
                fv<View>(R.id.ll_logout).visibility = View.GONE
                mDataBinding.tvNickname.text = UserSession.displayName()
            } else {
                mDataBinding.tvNickname.text = UserSession.displayName()
            }
            
            if (isFlavorZy()) {
                mDataBinding.ivAvatar.setImageResource(R.drawable.icon_default_avatar_2)
                // 隐藏成为VIP会员贴纸
                mDataBinding.root.findViewById<View>(R.id.tv_vip_text_desc).hide()
            }
            if (isFlavorLsk2()){
                // INVISIBLE keeps the space of tv_yhzx in the layout, while tv_exit is removed
                // from the layout with GONE.
                view?.findViewById<View>(R.id.tv_yhzx)?.visibility = View .INVISIBLE
                view?.findViewById<View>(R.id.tv_exit)?.visibility = View.GONE
            }
        }

        // 有权限时刷新本地铃声
        if (isFlavorLocalRing() && PermissionHelper.hasStorageWritePermission()) {
            // Local rings are reloaded only when storage write permission is held, so loadRings
            // never runs without access.
            getLocalRingViewModel().loadRings(requireContext())
        }

        // Zy and Lsk3 builds skip the avatar load and the level text; Zy sets a fixed avatar
        // resource above instead.
        if (!isFlavorZy() && !isFlavorLsk3()) {
            val avatarUrl = UserSession.avatarUrl()
            
            // 根据项目类型设置不同的默认头像
            mDataBinding.tvLevel.text = "lv1"

            // Each build group gets its own placeholder and error image, and that image also shows
            // when avatarUrl fails to load.
            if (isFlavorHeadAvatar() || isFlavorEagerFeed()) {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.ic_head_default)
                    .placeholder(R.drawable.ic_head_default)
                    .into(mDataBinding.ivAvatar)
            } else if (isFlavorLsk2()) {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.icon_default_avatar)
                    .placeholder(R.drawable.icon_default_avatar)
                    .into(mDataBinding.ivAvatar)

            }else {
                Glide.with(mDataBinding.ivAvatar)
                    .load(avatarUrl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(mDataBinding.ivAvatar)
            }
        }
        mViewModel.loadProfile()
        mViewModel.loadBanners()
        mViewModel.loadMenu()

        mViewModel.loadVipStatus()

        if (isFlavorRefreshCache() || isFlavorKf()) {
            mViewModel.refreshCache(requireContext())
        }

        // 设置未成年人模式状态
        if (isFlavorTeenageMode()) {
            if (UserSession.isLoggedIn()) {
                // 如果已登录则显示账号设置选项
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.show()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.show()
            } else {
                mDataBinding.root.findViewById<View>(R.id.ll_account_set_line)?.hide()
                mDataBinding.root.findViewById<View>(R.id.ll_account_set)?.hide()
            }
            val isTeenageMode = TeenageModeController.isEnabled()
            mDataBinding.root.findViewById<TextView>(R.id.tv_teenage)?.text = if (isTeenageMode) "已开启" else "已关闭"
        }

        if (isFlavorExtraInfo()) {
            mViewModel.loadExtras()
        }
    }

    override fun setSwitchChecked(checked: Boolean) {
        if (isFlavorLsk3()) {
            // The switch state is kept in hasLoaded and then written to sw_qsnms; builds other
            // than Lsk3 ignore the callback.
            this.hasLoaded = checked
            mDataBinding.root.findViewById<SwitchCompat>(R.id.sw_qsnms).isChecked = hasLoaded
        }
    }

    private var hasLoaded = false

    inner class ViewPager2Adapter : FragmentStateAdapter(this@MineFragment) {


        override fun getItemCount(): Int {
            // getFragments is called again for each count and position, so it has to return the
            // same list every time, or the positions will not match.
            return getFragments(this@MineFragment).size
        }

        override fun createFragment(position: Int): Fragment {
            return getFragments(this@MineFragment)[position]
        }
    }
}

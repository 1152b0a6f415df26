/*
 * Builds the option lists for the "more" bottom sheets and carries out the option a user taps,
 * such as sharing, downloading, favoriting, setting a ring or opening a dialog. The three list
 * builders pick their entries from flag checks and DateUtils.isCurrentTimeRestricted, and
 * onMoreSheetItemClick branches on each entry's type, turning the RingtoneBean into a MusicItem
 * where one is needed. Setting a ring runs through a reward video: its success callback raises
 * pendingSetRing, then a 200 ms main-thread post shows the set-ring dialog, which lowers the flag
 * again. Favorite updates and the collect lookup run in the activity's lifecycleScope.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.util.LogUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.App
import com.welveno.ringelves.dialog.ShareDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.dialog.BottomSetRingDialog
import com.welveno.ringelves.ui.play.dialog.RingBillDialog
import com.welveno.ringelves.ui.play.dialog.SetRingDialog
import com.welveno.ringelves.util.RingActionHelper
import com.welveno.ringelves.util.RingHelper
import com.ddx.coolmusic.R
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem

object CommonDataManager {
    /**
     * Held by the singleton, so every caller shares it. It is set only in the reward video's
     * success callback and cleared at the end of showSetRingDialog, so each success shows the
     * dialog once.
     */
    private var pendingSetRing = false

    /**
     * Builds the detail-page list in this order: ring, share, download, favorite, then the
     * optional color-ring, detail and delete entries. Labels switch wording by flag.
     */
    fun buildDetailMoreItems(): MutableList<MoreSheetBean> {
        val arrayList = ArrayList<MoreSheetBean>()
        // The RING entry is left out only when isFlagO() and the config's isShowBlackAd() are both
        // true.
        if (!isFlagO() || !App.getConfig().isShowBlackAd()) {
            val str = if (isFlagP() || isFlagW() || isFlagD()) "设为铃声" else "设铃声"
            arrayList.add(
                MoreSheetBean(
                    R.drawable.set_ringing_tone_icon,
                    str,
                    MoreSheetType.RING
                )
            )
        }
        arrayList.add(
            MoreSheetBean(
                R.drawable.share_icon,
                "分享",
                MoreSheetType.SHARE
            )
        )
        arrayList.add(
            MoreSheetBean(
                R.drawable.upload_icon,
                "下载",
                MoreSheetType.UPLOAD
            )
        )
        arrayList.add(
            MoreSheetBean(
                R.drawable.favorite_icon,
                "收藏",
                MoreSheetType.FAVORITE
            )
        )
        // The restriction is checked when the list is built, so a list kept from earlier does not
        // follow later changes.
        if (!DateUtils.isCurrentTimeRestricted()) {
            val str2 = if (isFlagP()) "设为彩铃" else "设彩铃"
            arrayList.add(
                MoreSheetBean(
                    R.drawable.crbt_icon,
                    str2,
                    MoreSheetType.CRBT
                )
            )
        }
        // DETAIL needs all eleven flags false, and isFlagK is one of them, so DETAIL and the
        // DELETE entry below never appear together.
        if (!isFlagP() && !isFlagM() && !isFlagC() && !isFlagX() && !isFlagB() && !isFlagH() && !isFlagN() && !isFlagW() && !isFlagD() && !isFlagI() && !isFlagK()) {
            arrayList.add(
                MoreSheetBean(
                    R.drawable.see_detail_icon,
                    "查看详情",
                    MoreSheetType.DETAIL
                )
            )
        }
        if (isFlagK()) {
            // Passes 0 where the other entries pass a drawable resource.
            arrayList.add(MoreSheetBean(0, "删除", MoreSheetType.DELETE))
        }
        return arrayList
    }

    /**
     * Builds the list-page list. Unlike the detail list, RING is always present, and isFlagR takes
     * part in the wording.
     */
    fun buildListMoreItems(): MutableList<MoreSheetBean> {
        val arrayList = ArrayList<MoreSheetBean>()
        val str = if (isFlagP() || isFlagR() || isFlagD()) "设为铃声" else "设铃声"
        arrayList.add(
            MoreSheetBean(
                R.drawable.set_ringing_tone_icon,
                str,
                MoreSheetType.RING
            )
        )
        arrayList.add(
            MoreSheetBean(
                R.drawable.share_icon,
                "分享",
                MoreSheetType.SHARE
            )
        )
        arrayList.add(
            MoreSheetBean(
                R.drawable.upload_icon,
                "下载",
                MoreSheetType.UPLOAD
            )
        )
        arrayList.add(
            MoreSheetBean(
                R.drawable.favorite_icon,
                "收藏",
                MoreSheetType.FAVORITE
            )
        )
        if (!DateUtils.isCurrentTimeRestricted()) {
            val str2 = if (isFlagP() || isFlagR()) "设为彩铃" else "设彩铃"
            arrayList.add(
                MoreSheetBean(
                    R.drawable.crbt_icon,
                    str2,
                    MoreSheetType.CRBT
                )
            )
        }
        // The delete entry uses see_detail_icon. Its label depends on isFlagP/isFlagR, but it
        // always carries MoreSheetType.DELETE.
        if (!isFlagH() && !isFlagD()) {
            val str3 = if (isFlagP() || isFlagR()) "移除该铃声" else "删除"
            arrayList.add(
                MoreSheetBean(
                    R.drawable.see_detail_icon,
                    str3,
                    MoreSheetType.DELETE
                )
            )
        }
        return arrayList
    }

    /**
     * toDetail and delete default to no-ops, so callers that never show DETAIL or DELETE entries
     * can omit them. isCollect must be the current favorite state, for example from
     * doRingGetRingInfoIsCollect, because it decides whether a tap adds or removes the favorite.
     */
    fun onMoreSheetItemClick(
        activity: AdBaseActivity<*, *>,
        moreSheetBean: MoreSheetBean,
        ringtoneBean: RingtoneBean,
        toDetail: () -> Unit = {},
        delete: () -> Unit =  {},
        isCollect: Boolean = false
    ) {
        when (moreSheetBean.type) {
            // The ring is not set here. The set-ring dialog appears only after the reward video
            // reports success.
            MoreSheetType.RING -> showRewardVideoThenSet(activity, activity.supportFragmentManager, buildMusicItemFromBean(ringtoneBean))
            MoreSheetType.SHARE -> ShareDialog(activity).apply {
                setRingtone(ringtoneBean)
                show()
            }
            MoreSheetType.UPLOAD -> RingActionHelper.download(activity, buildMusicItemFromBean(ringtoneBean))
            // isCollect false sends the add request and true sends the remove request. Nothing
            // here updates the caller's isCollect afterwards.
            MoreSheetType.FAVORITE -> if (!isCollect) doRingCollectRing(
                activity,
                ringtoneBean.id
            ) else doRingCancelCollectRing(
                activity,
                ringtoneBean.id
            )
            MoreSheetType.DETAIL -> toDetail.invoke()
            MoreSheetType.DELETE -> delete.invoke()
            MoreSheetType.CRBT -> DialogFactory.showCrbtDialog(activity, ringtoneBean.id)
            // CALLSHOW, NOTIFICATION and ALARM differ only in the type passed to setRingByType: 1,
            // 2 and 3 respectively. All three pass true as the last argument, while the dialog
            // path passes false.
            MoreSheetType.CALLSHOW -> {
                val ringBean: MusicItem = buildMusicItemFromBean(ringtoneBean)
                val title: String = ringBean.title
                val musicId: String = ringBean.musicId
                RingHelper.setRingByType(1, title, musicId, ringBean.uri, activity, true)
            }
            MoreSheetType.NOTIFICATION -> {
                val ringBean: MusicItem = buildMusicItemFromBean(ringtoneBean)
                val title: String = ringBean.title
                val musicId: String = ringBean.musicId
                RingHelper.setRingByType(2, title, musicId, ringBean.uri, activity, true)
            }
            MoreSheetType.ALARM -> {
                val ringBean: MusicItem = buildMusicItemFromBean(ringtoneBean)
                val title: String = ringBean.title
                val musicId: String = ringBean.musicId
                RingHelper.setRingByType(3, title, musicId, ringBean.uri, activity, true)
            }
            MoreSheetType.RINGBILL -> RingBillDialog().show(
                activity.supportFragmentManager,
                RingBillDialog::class.java.simpleName
            )
            else -> {}
        }
    }

    /**
     * If the reward video never calls onSuccess, pendingSetRing stays false and no dialog is
     * shown.
     */
    fun showRewardVideoThenSet(
        activity: AdBaseActivity<*, *>,
        fm: FragmentManager,
        musicItem: MusicItem
    ) {
        activity.startRewardVideoAD(onSuccess = { pendingSetRing = true
            delaySetRing(activity, fm, musicItem)
        })
    }

    /**
     * Numeric fields that fail to parse fall back to 0. For example, a duration of "3:20" gives 0
     * because toIntOrNull returns null.
     */
    private fun buildMusicItemFromBean(ringtone: RingtoneBean): MusicItem {
        return MusicItem.Builder()
            .h(ringtone.id)
            .j(ringtone.musicName).d(ringtone.singer).c(ringtone.desc)
            .f(ringtone.duration.toIntOrNull() ?: 0).a()
            .i(ringtone.playCount.toIntOrNull() ?: 0).k(ringtone.url)
            .g(ringtone.iconUrl).build()
    }

    /**
     * Sends the favorite update with isCollect set to 1. doRingCancelCollectRing sends the same
     * map with 2.
     */
    private fun doRingCollectRing(activity: AdBaseActivity<*, *>, id: String) {
        activity.lifecycleScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["type"] = 1
            map["isCollect"] = 1
            LogUtil.d("devtag", "收藏id:$id")
            // The success toast runs inside mapResult's block, and handleResult is then called on
            // what mapResult returns.
            val result = request { ringApi.updateCollect(map) }
            
            mapResult(result) {
                ToastUtil.showShort("收藏成功")
            }.handleResult()
        }
    }

    /**
     * Same request as doRingCollectRing except isCollect is 2, with its own toast text.
     */
    private fun doRingCancelCollectRing(activity: AdBaseActivity<*, *>, id: String) {
        activity.lifecycleScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = id
            map["type"] = 1
            map["isCollect"] = 2
            LogUtil.d("devtag", "收藏id:$id")
            val result = request { ringApi.updateCollect(map) }
            
            mapResult(result) {
                ToastUtil.showShort("取消收藏成功")
            }.handleResult()
        }
    }

    private fun delaySetRing(
        activity: AdBaseActivity<*, *>,
        fm: FragmentManager,
        musicItem: MusicItem
    ) {
        // The post goes to the main looper, so the dialog is shown on the main thread after 200
        // ms, whichever thread the reward callback ran on.
        Handler(Looper.getMainLooper()).postDelayed({
            showSetRingIfPending(activity, fm, musicItem)
        }, 200L)
    }

    private fun showSetRingIfPending(
        activity: AdBaseActivity<*, *>,
        fm: FragmentManager,
        musicItem: MusicItem
    ) {
        // Only acts while the flag is still raised.
        if (pendingSetRing) {
            showSetRingDialog(activity, fm, musicItem)
            // Posts another check; the dialog has already cleared the flag
            delaySetRing(activity, fm, musicItem)
        }
    }

    private fun showSetRingDialog(
        activity: AdBaseActivity<*, *>,
        fm: FragmentManager,
        musicItem: MusicItem
    ) {
        // If any of these eight flags is true, a BottomSetRingDialog is shown; otherwise a
        // SetRingDialog. Both get the same listener logic and both use SetRingDialog's simple name
        // as the fragment tag.
        if (isFlagU() || isFlagDLower() || isFlagQ() || isFlagM() || isFlagC() || isFlagX() || isFlagB() || isFlagN()) BottomSetRingDialog(
            object : SetRingDialog.SureListener {
                override fun onRingSelected(type: Int) {
                    // Type 4 goes to RingSetHelper.setRing, with the uri as the first argument.
                    // Every other type is passed unchanged to RingHelper.setRingByType.
                    if (type == 4) {
                        val uri: String = musicItem.uri
                        val title: String = musicItem.title
                        val musicId: String = musicItem.musicId
                        RingSetHelper.setRing(uri, title, musicId, activity, false)
                        return
                    }
                    val title: String = musicItem.title
                    val musicId: String = musicItem.musicId
                    RingHelper.setRingByType(type, title, musicId, musicItem.uri, activity, false)
                }
                override fun dismiss() {}
            }).show(fm, SetRingDialog::class.java.simpleName) else SetRingDialog(object :
            SetRingDialog.SureListener {
            // Same handling as the bottom dialog's listener above. Changes to one must be copied
            // to the other.
            override fun onRingSelected(type: Int) {
                if (type == 4) {
                    val uri: String = musicItem.uri
                    val title: String = musicItem.title
                    val musicId: String = musicItem.musicId
                    RingSetHelper.setRing(uri, title, musicId, activity, false)
                    return
                }
                val title: String = musicItem.title
                val musicId: String = musicItem.musicId
                    RingHelper.setRingByType(type, title, musicId, musicItem.uri, activity, false)
            }
            override fun dismiss() {}
        }).show(fm, SetRingDialog::class.java.simpleName)
        // Cleared right after show is called, whatever the user then picks or whether the dialog
        // is dismissed.
        pendingSetRing = false
    }

    /**
     * Looks up the ring's info and reports whether it is favorited, through onSuccess.
     */
    fun doRingGetRingInfoIsCollect(activity: AdBaseActivity<*, *>, id: String, onSuccess: (Boolean) -> Unit) {
        activity.lifecycleScope.launch {
            val map = HashMap<String, Any>()
            map["id"] = id
            LogUtil.d("devtag", "获取音频信息id:$id")
            val result = request { ringApi.getRingInfo(map) }
            
            mapResult(result) {
                // Null data, a null field or non-numeric text all become 0, so only a value
                // parsing to 1 reports true.
                val isCollect = it.data?.isCollect?.toIntOrNull() ?: 0
                onSuccess(1 == isCollect)
            }.handleResult()
        }
    }

    /**
     * Only three builder calls are made; every other MusicItem field keeps the builder's default.
     */
    fun createMusicItem(id: String, title: String, uri: String): MusicItem =
        MusicItem.Builder().h(id).j(title).k(uri).build()

    /**
     * Builds a generic list: download first, then the optional favorite and color-ring entries,
     * then the three fixed set-as entries, then the optional ring-list entry. The last five
     * entries all reuse crbt_icon.
     */
    fun buildMoreSheetItems(showFavorite: Boolean = true, showRingBill: Boolean = false): List<MoreSheetBean> {
        val moreItems = ArrayList<MoreSheetBean>()
        moreItems.add(MoreSheetBean(R.drawable.upload_icon, "下载", MoreSheetType.UPLOAD))
        
        if (showFavorite) {
            moreItems.add(MoreSheetBean(R.drawable.favorite_icon, "收藏", MoreSheetType.FAVORITE))
        }
        
        if (!DateUtils.isCurrentTimeRestricted()) {
            moreItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为彩铃", MoreSheetType.CRBT))
        }
        
        moreItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为来电铃声", MoreSheetType.CALLSHOW))
        moreItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为通知提示音", MoreSheetType.NOTIFICATION))
        moreItems.add(MoreSheetBean(R.drawable.crbt_icon, "设为闹钟铃声", MoreSheetType.ALARM))
        
        if (showRingBill) {
            moreItems.add(MoreSheetBean(R.drawable.crbt_icon, "加入铃单", MoreSheetType.RINGBILL))
        }
        
        return moreItems
    }
}

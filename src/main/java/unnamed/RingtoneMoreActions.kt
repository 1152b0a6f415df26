/*
 * Builds a ring's more-sheet entries, asks the server for the ring's favourite state, and runs a
 * tapped entry through CommonDataManager. Most methods are other names funnelled into one of three
 * calls: a list builder, queryCollectState or onMoreSheetItemClick. After CommonDataManager runs
 * an entry, onMoreSheetItemClick also tells an optional DetailCallback for seven of the entry
 * types. RingtoneMoreDialog joins these: it shows the entries in a grid, fills in the favourite
 * state when the query answers, and on a tap runs the entry, calls onResult, then closes. The last
 * helper objects set a ring's audio through RingHelper.
 */
package unnamed

import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.PayStatus
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.util.RingHelper
import snow.player.audio.MusicItem

/** The entries of a ring's more-sheet. */
enum class MoreSheetType { RING, SHARE, UPLOAD, FAVORITE, CRBT, DETAIL, DELETE, CALLSHOW, NOTIFICATION, ALARM, RINGBILL }

/**
 * The more-sheet of a ring under the names the screens use: the entries (CommonDataManager's lists),
 * its favourite state (ring/info), and each entry's action (CommonDataManager.onMoreSheetItemClick:
 * set ring behind the rewarded video, share, download, favourite toggle, colour ring, ring bill ...).
 * [toDetail] runs for the detail entry, [delete] for the delete entry; favorited is the ring's current state.
 */
object RingtoneMoreActions {
    /** Told after the sheet entry of the same meaning ran. */
    interface DetailCallback {
        /**
         * Called after a FAVORITE entry ran; entries of types RING, UPLOAD, DETAIL and DELETE
         * reach no method of this interface.
         */
        fun addFavorite(bean: RingtoneBean)
        fun share(bean: RingtoneBean)
        fun setCallRingtone(bean: RingtoneBean)
        fun setNotificationRingtone(bean: RingtoneBean)
        fun setCustomFavoriteRingtone(bean: RingtoneBean)
        fun setAlarmRingtone(bean: RingtoneBean)
        fun setInternationalCallRingtone(bean: RingtoneBean)
    }

    /**
     * An interface form of the (Boolean) -> Unit answer, for callers that pass an object instead
     * of a lambda.
     */
    interface FavoriteQueryCallback {
        fun onResult(favorited: Boolean)
    }

    /**
     * loadRingStatus hands the favourite answer to setDataFavoriteStatus; nothing in this object
     * calls setPayStatus.
     */
    interface RingtoneMoreActionCallbacks {
        fun setDataFavoriteStatus(value: Boolean)
        fun setPayStatus(payStatus: PayStatus)
    }

    /**
     * Detail-screen entries; the next three names return this same list.
     */
    fun buildDetailMoreItems() = CommonDataManager.buildDetailMoreItems()
    fun getSheetItems() = buildDetailMoreItems()
    fun moreSheetItems() = buildDetailMoreItems()
    fun buildGridSheetItems() = buildDetailMoreItems()
    fun buildListMoreItems() = CommonDataManager.buildListMoreItems()
    fun buildListSheetItems() = buildListMoreItems()
    /**
     * With the defaults the favourite entry is shown and the ring-bill entry is left out.
     */
    fun buildMoreSheetItems(showFavorite: Boolean = true, showRingBill: Boolean = false) =
        CommonDataManager.buildMoreSheetItems(showFavorite, showRingBill)
    fun loadedSheetItems() = buildMoreSheetItems()

    /** The sheet for a ring whose favourite state is not known. */
    fun basicSheetItems() = buildMoreSheetItems(false)

    /**
     * Passed straight to CommonDataManager.createMusicItem.
     */
    fun createMusicItem(id: String, title: String, uri: String) = CommonDataManager.createMusicItem(id, title, uri)

    /**
     * Same call as RingRewardHelper.showRewardVideoThenSet.
     */
    fun showRewardVideoThenSet(activity: AdBaseActivity<*, *>, fileManager: FragmentManager, item: MusicItem) =
        CommonDataManager.showRewardVideoThenSet(activity, fileManager, item)

    /** Asks the server whether the ring is a favourite. */
    fun queryCollectState(activity: AdBaseActivity<*, *>, ringId: String, onResolved: (Boolean) -> Unit) =
        CommonDataManager.doRingGetRingInfoIsCollect(activity, ringId, onResolved)

    /**
     * Bound to callback::onResult, so the interface gets exactly the Boolean the lambda form
     * would.
     */
    fun queryCollectState(activity: AdBaseActivity<*, *>, ringId: String, callback: FavoriteQueryCallback) =
        queryCollectState(activity, ringId, callback::onResult)

    /**
     * These three are plain aliases of queryCollectState and add nothing.
     */
    fun checkFavorite(activity: AdBaseActivity<*, *>, ringId: String, onResolved: (Boolean) -> Unit) = queryCollectState(activity, ringId, onResolved)
    fun loadFavoriteState(activity: AdBaseActivity<*, *>, ringId: String, onResolved: (Boolean) -> Unit) = queryCollectState(activity, ringId, onResolved)
    fun scheduleFetch(activity: AdBaseActivity<*, *>, ringId: String, onResolved: (Boolean) -> Unit) = queryCollectState(activity, ringId, onResolved)

    /**
     * Only the favourite state is passed on.
     */
    fun loadRingStatus(activity: AdBaseActivity<*, *>, ringId: String, callbacks: RingtoneMoreActionCallbacks) =
        queryCollectState(activity, ringId, callbacks::setDataFavoriteStatus)

    /** The detail entries, once the ring's favourite state is known. */
    fun loadSheetItems(activity: AdBaseActivity<*, *>, ringId: String, onItems: (List<MoreSheetBean>) -> Unit) =
        queryCollectState(activity, ringId) { onItems(buildDetailMoreItems()) }

    /**
     * Only a few parameters carry meaning, and several overlap: three favourite flags, and two
     * lambdas for the detail slot.
     */
    fun onMoreSheetItemClick(
        activity: AdBaseActivity<*, *>, item: MoreSheetBean, ringtone: RingtoneBean, toDetail: (() -> Unit)? = null,
        delete: (() -> Unit)? = null, favorited: Boolean = false, playRingtoneAction: (() -> Unit)? = null,
        callback: DetailCallback? = null, isFavorited: Boolean = false, isFavorite: Boolean = false,
    ) {
        // The favourite flags are ORed: favorited=false with isFavorited=true counts as a
        // favourite, so one true flag is enough.
        val favorite = favorited || isFavorited || isFavorite
        // toDetail wins over playRingtoneAction; when both are null, and for a null delete, an
        // empty lambda is passed, so CommonDataManager never gets null.
        CommonDataManager.onMoreSheetItemClick(activity, item, ringtone, toDetail ?: playRingtoneAction ?: {}, delete ?: {}, favorite)
        // The callback runs after CommonDataManager has handled the entry, and is skipped when it
        // is null.
        when (item.type) {
            MoreSheetType.FAVORITE -> callback?.addFavorite(ringtone)
            MoreSheetType.SHARE -> callback?.share(ringtone)
            MoreSheetType.CALLSHOW -> callback?.setCallRingtone(ringtone)
            MoreSheetType.NOTIFICATION -> callback?.setNotificationRingtone(ringtone)
            MoreSheetType.ALARM -> callback?.setAlarmRingtone(ringtone)
            MoreSheetType.RINGBILL -> callback?.setCustomFavoriteRingtone(ringtone)
            MoreSheetType.CRBT -> callback?.setInternationalCallRingtone(ringtone)
            else -> {}
        }
    }

    /**
     * With toDetail and playRingtoneAction both null, the detail entry gets an empty action here.
     */
    fun onSheetItemClick(activity: AdBaseActivity<*, *>, item: MoreSheetBean, ringtone: RingtoneBean, isFavorited: Boolean) =
        onMoreSheetItemClick(activity, item, ringtone, null, favorited = isFavorited)

    fun handleSheetItem(activity: AdBaseActivity<*, *>, item: MoreSheetBean, ringtone: RingtoneBean, toDetail: () -> Unit, state: Boolean) =
        onMoreSheetItemClick(activity, item, ringtone, toDetail, favorited = state)

    fun handleSheetItemClick(activity: AdBaseActivity<*, *>, item: MoreSheetBean, ringtone: RingtoneBean, toDetail: () -> Unit, isFavorited: Boolean) =
        onMoreSheetItemClick(activity, item, ringtone, toDetail, favorited = isFavorited)

    /**
     * isCollect fills the favorited slot by position.
     */
    fun handleMoreAction(activity: AdBaseActivity<*, *>, item: MoreSheetBean, ringtone: RingtoneBean, toDetail: () -> Unit, delete: () -> Unit, isCollect: Boolean) =
        onMoreSheetItemClick(activity, item, ringtone, toDetail, delete, isCollect)

    /**
     * setRingCallback fills the detail slot, and the favourite state stays false.
     */
    fun handleMoreSheetItem(activity: AdBaseActivity<*, *>, moreBean: MoreSheetBean, ringtoneBean: RingtoneBean, setRingCallback: () -> Unit) =
        onMoreSheetItemClick(activity, moreBean, ringtoneBean, setRingCallback)

    fun applyMoreSheetAction(host: AdBaseActivity<*, *>, item: MoreSheetBean, data: RingtoneBean, listener: () -> Unit) =
        onMoreSheetItemClick(host, item, data, listener)

    /** [onDone] runs after the delete entry. */
    fun scheduleSetRing(
        activity: AdBaseActivity<*, *>, item: MoreSheetBean, ringtone: RingtoneBean, toDetail: (() -> Unit)? = null,
        onDone: () -> Unit = {}, favorited: Boolean = false,
    ) = onMoreSheetItemClick(activity, item, ringtone, toDetail, onDone, favorited)
}

/**
 * A second route to CommonDataManager.showRewardVideoThenSet.
 */
object RingRewardHelper {
    fun showRewardVideoThenSet(activity: AdBaseActivity<*, *>, fm: FragmentManager, item: MusicItem) =
        CommonDataManager.showRewardVideoThenSet(activity, fm, item)
}

/** Sets a ring's audio as the charging sound. */
object RingSetHelper {
    /**
     * withReward is passed through unchanged to RingHelper.setRingByType.
     */
    fun setRing(uri: String, title: String, musicId: String, activity: AdBaseActivity<*, *>, withReward: Boolean) =
        RingHelper.setRingByType(4, title, musicId, uri, activity, withReward)
}

/** "充电": fetches a video's sound and makes it the charging sound. */
object CdHelper {
    /**
     * Uses the same type code as RingSetHelper, but through RingHelper.setRing, which takes no
     * reward flag.
     */
    fun download(url: String, title: String, id: String, activity: AdBaseActivity<*, *>) = RingHelper.setRing(4, title, id, url, activity)
}

/** The more-sheet of one ring as a bottom sheet: its entries, its favourite state, and [onResult] after an entry ran. */
open class RingtoneMoreDialog(
    private val activity: AdBaseActivity<*, *>, private val ringtone: RingtoneBean, items: List<MoreSheetBean>,
    private val onResult: () -> Unit = {}, private val toDetail: () -> Unit = {}, private val delete: () -> Unit = {},
) : MyBottomSheetDialog(activity) {
    // Every step runs once, when the dialog is built; the content view is set last, after the list
    // and listeners are wired.
    init {
        val binding = MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(activity))
        val adapter = MoreSheetAdapter()
        // Four columns, so the entries wrap every four.
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 4)
        binding.recyclerView.adapter = adapter
        adapter.setList(items)
        // The answer comes back later; a tap before then uses whatever favourite value the adapter
        // holds at that moment.
        RingtoneMoreActions.queryCollectState(activity, ringtone.id) {
            adapter.favorite = it
            // Redraws every entry so the new favourite value shows.
            adapter.notifyDataSetChanged()
        }
        // The entry is read from adapter.data at the tapped position.
        adapter.setOnItemClickListener { _, _, position ->
            RingtoneMoreActions.onMoreSheetItemClick(activity, adapter.data[position], ringtone, toDetail, delete, adapter.favorite)
            // onResult runs as soon as onMoreSheetItemClick returns, before the dialog closes.
            onResult()
            dismiss()
        }
        // Cancel closes the dialog without running onResult.
        binding.tvCancel.setOnClickListener { dismiss() }
        setContentView(binding.root)
    }
}

/** The more-sheet of a downloaded ring (list entries, with delete). */
class RingMoreDialog(activity: AdBaseActivity<*, *>, ring: RingDownloadEntity, toDetail: () -> Unit, delete: () -> Unit) : RingtoneMoreDialog(
    activity, RingtoneBean(ring.musicId, ring.uri, ring.iconUri, ring.title, ring.artist, ring.duration.toString(), ring.playCount.toString(), ring.album, false, ring),
    RingtoneMoreActions.buildListMoreItems(), toDetail = toDetail, delete = delete,
)

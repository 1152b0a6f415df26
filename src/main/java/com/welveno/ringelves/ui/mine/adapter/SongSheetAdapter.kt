/*
 * Binds song-sheet ringtone rows into the same item_recently_ring layout as the recently played
 * list, filling title, singer, duration and play count from RingtoneBean. Cover loading and extra
 * styling come from a chain of app-flag checks where only the first match applies. A separate
 * feed-ad pass then decides per row whether to show the ad container and calls the hosting
 * AdBaseActivity to load it. There is no selection state, so editable-list rows are always drawn
 * in their non-edit form.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemRecentlyRingBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.view.ShapeImageView
import com.welveno.tools.extension.getDrawable
import com.ddx.coolmusic.R

import unnamed.ViewVisibilityUtil
import unnamed.isAlbumDescApp
import unnamed.isDescCoverApp
import unnamed.isEditableListApp
import unnamed.isFeedAdApp
import unnamed.isFreeIconApp
import unnamed.isHiddenCoverApp
import unnamed.isImageCoverApp
import unnamed.isMineRingCoverApp
import unnamed.isMoreDisabledApp
import unnamed.isNumberedListApp
import unnamed.isRecentDescApp
import unnamed.isSecondsUnitApp
import unnamed.isShapeCoverApp
import unnamed.isSheetImageCoverApp
import unnamed.isSheetPlainCoverApp

/**
 * 歌单铃声
 */
class SongSheetAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {

    /**
     * Registering iv_play as a child click view lets the adapter's child click listener receive
     * play taps, but only for the editable-list app.
     */
    init {
        if (isEditableListApp()) addChildClickViewIds(com.welveno.base.R.id.iv_play)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingtoneBean
    ) {
        holder.dataBinding?.apply {
            tvPosition.text = holder.layoutPosition.toString()
            tvTitle.text = item.musicName
            tvSinger.text = item.singer.toString()
            tvDuration.text = if (isSecondsUnitApp()) "${item.duration}s" else "${item.duration}秒"
            tvPlayCount.text = item.playCount.toString()

            ivMore.setOnClickListener {
                if (!isMoreDisabledApp()) {
                    // The index is the holder's layout position minus one, read at click time;
                    // apps with the more action disabled get no callback.
                    moreListener.invoke(item, holder.layoutPosition - 1)
                }
            }

            if (isNumberedListApp()) {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_num)?.text =
                    holder.layoutPosition.toString()
            }
        }
        // The first matching flag wins. Unlike the recently played list, hidden-cover apps still
        // load a cover here, and a seconds-unit app that matches no earlier check lands in the
        // description branch.
        if (isImageCoverApp() || isHiddenCoverApp() || isSheetImageCoverApp() || isSheetPlainCoverApp() || isRecentDescApp()) {
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
            //图片加载
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isNumberedListApp()) {
            // This lookup is not null-checked, so numbered-list layouts are assumed to contain
            // iv_more.
            holder.itemView.findViewById<ImageView>(com.welveno.ad.R.id.iv_more)
                .setImageResource(R.drawable.icon_vertical_more_free)
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isFreeIconApp()) {
            holder.dataBinding?.apply {
                // Positive counts are shown in units of 万 (10,000) by integer division: 25,000
                // shows "2万", 9,999 shows "0万". Zero or less, or no number, keeps the raw count
                // set above.
                val playCount = item.playCount.toIntOrNull() ?: 0
                if (playCount > 0) {
                    tvPlayCount.text = "${playCount / 10000}万"
                }
                tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(R.drawable.icon_listener_free),
                    null, null, null
                )
                // For this app the position number and iv_hook are hidden, and the more icon
                // switches to its free variant.
                ViewVisibilityUtil.hide(tvPosition)
                ViewVisibilityUtil.hide(root.findViewById<View>(R.id.iv_hook))
                ivMore.setImageResource(R.drawable.icon_vertical_more_free)
            }
        } else if (isDescCoverApp() || isAlbumDescApp() || isFeedAdApp() || isSecondsUnitApp() || isShapeCoverApp()) {
            // Here the description shows item.desc, and the cover must be a ShapeImageView.
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.desc
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            //图片加载
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isMineRingCoverApp()) {
            // On error or while loading, this branch shows the mine-ring icon instead of the app
            // logo.
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            //图片加载
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_mine_ring).placeholder(R.drawable.icon_mine_ring)
                .into(ivCover)
        } else if (isMoreDisabledApp()) {
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isEditableListApp()) {
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            // Always the non-edit state: play button shown, status icon hidden.
            holder.setGone(com.welveno.base.R.id.iv_play, false)
            holder.setGone(R.id.iv_status, true)
        }

        // Ad placement matches the recently played list. With fewer than three rows, only the last
        // row (position data.size - 1) gets the ad. Otherwise positions 2, 5, 8 and so on get it.
        // removeAdFeed hides the ad everywhere, and seconds-unit apps hide the divider line only
        // where the ad shows.
        if (isFeedAdApp() || isSecondsUnitApp()) {
            holder.dataBinding?.apply {
                val adLayout = root.findViewById<ViewGroup>(R.id.ad_view)
                val lineView = root.findViewById<View>(R.id.line_view)
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        if (isSecondsUnitApp()) ViewVisibilityUtil.show(lineView)
                        ViewVisibilityUtil.hide(adLayout)
                    } else {
                        if (holder.layoutPosition == data.size - 1) {
                            if (isSecondsUnitApp()) ViewVisibilityUtil.hide(lineView)
                            // The context must be an AdBaseActivity here, or the cast fails.
                            ViewVisibilityUtil.show(adLayout)
                            (context as AdBaseActivity<*, *>).adStartFeed(adLayout)
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        if (isSecondsUnitApp()) ViewVisibilityUtil.show(lineView)
                        ViewVisibilityUtil.hide(adLayout)
                    } else {
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (isSecondsUnitApp()) ViewVisibilityUtil.hide(lineView)
                            ViewVisibilityUtil.show(adLayout)
                            (context as AdBaseActivity<*, *>).adStartFeed(adLayout)
                        } else {
                            if (isSecondsUnitApp()) ViewVisibilityUtil.show(lineView)
                            ViewVisibilityUtil.hide(adLayout)
                        }
                    }
                }
            }
        }
    }

}

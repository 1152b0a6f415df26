/*
 * Binds each RingDownloadEntity in the adapter's data list to one item_recently_ring row through
 * BaseQuickAdapter's convert callback. convert first writes the row number, title, artist,
 * duration and play count into the data-binding views, and registers a click listener that
 * forwards to moreListener. It then applies one cover treatment, chosen by whichever isFlag check
 * passes first. Last, and only when isFlagUpperB or isFlagH holds, it decides for each row whether
 * the ad_view container is shown and filled by the hosting AdBaseActivity. The only state kept is
 * the listener; the data list belongs to the library.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemRecentlyRingBinding
import com.welveno.ringelves.db.table.RingDownloadEntity
import com.welveno.ringelves.view.ShapeImageView
import com.welveno.tools.extension.getDrawable
import com.ddx.coolmusic.R
import unnamed.hide
import unnamed.isFlagB
import unnamed.isFlagF
import unnamed.isFlagH
import unnamed.isFlagJ
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.show

/**
 * moreListener is the only callback and is invoked with the bound item and holder.layoutPosition -
 * 1, so the row at layout position 3 reports 2.
 */
class DownRingAdapter(private val moreListener: (RingDownloadEntity, position: Int) -> Unit) :
    BaseQuickAdapter<RingDownloadEntity, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingDownloadEntity
    ) {
        holder.dataBinding?.run {
            // The displayed number is the holder's layoutPosition read at bind time, not an index
            // stored in the entity.
            this.i.text = holder.layoutPosition.toString()
            this.k.text = item.title
            this.j.text = item.artist.toString()
            // Duration gets a "秒" suffix unless isFlagP or isFlagH holds, in which case "s" is
            // used; a duration of 30 shows as "30秒" or "30s".
            this.g.text = if (!isFlagP() && !isFlagH()) "${item.duration}秒" else "${item.duration}s"
            this.h.text = item.playCount.toString()
            this.d.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the row was bound, so the
                // reported index follows the holder's current position.
                moreListener(item, holder.layoutPosition - 1)
            }
            // The ?. call lets layouts that have no iv_like view pass through this step.
            if (isFlagR()) {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
            }
        }

        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        // The cover branches are checked in order and only the first match runs; Glide shows
        // icon_app_logo while loading and again if iconUri fails to load.
        if (isFlagF() || isFlagM() || isFlagP() || isFlagUpperD()) {
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isFlagB()) {
            // The cover is removed from layout and no image is requested for this row.
            ivCover.visibility = View.GONE
        } else if (isFlagL()) {
            // This branch leaves the cover untouched and only swaps the drawables on d and h for
            // the _free variants.
            holder.dataBinding?.d?.setImageResource(R.drawable.icon_vertical_more_free)
            holder.dataBinding?.h?.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.icon_listener_free),
                null,
                null,
                null
            )
        } else if (isFlagUpperC() || isFlagX() || isFlagJ() || isFlagUpperB() || isFlagH() || isFlagN() || isFlagW()) {
            // tv_desc is looked up with an id from the ad module's R class and receives the album;
            // the cover is then loaded through the ShapeImageView type.
            val itemRecentlyRing = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)
            itemRecentlyRing.text = (item.album)
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        }


        // With removeAdFeed set, every row hides the ad container; otherwise lists shorter than
        // three show it on the last row only, and longer lists show it on every third row.
        // line_view is toggled opposite to the ad only under isFlagH.
        if (isFlagUpperB() || isFlagH()) {
            holder.dataBinding?.let {
                val root = it.root
                root?.let { root ->
                    val findViewById =
                        root.findViewById<ViewGroup>(R.id.ad_view)
                    val lineView =
                        root.findViewById<View>(R.id.line_view)
                    // Example: with data.size 2, only the row at layoutPosition 1 takes the show
                    // path.
                    if (data.size < 3) {
                        if (ProjectConfig.removeAdFeed) {
                            if (isFlagH()) {
                                lineView.show()
                            }
                            findViewById.hide()
                        } else {
                            if (holder.layoutPosition == data.size - 1) {
                                if (isFlagH()) {
                                    lineView.hide()
                                }
                                // adStartFeed runs on every bind of a qualifying row, and the cast
                                // requires the adapter's context to be an AdBaseActivity.
                                findViewById.show()
                                (context as AdBaseActivity<*, *>).adStartFeed(findViewById)
                            }
                        }
                    } else {
                        if (ProjectConfig.removeAdFeed) {
                            if (isFlagH()) {
                                lineView.show()
                            }
                            findViewById.hide()
                        } else {
                            // Positions 2, 5, 8 and so on satisfy (position + 1) % 3 == 0, so a
                            // list of ten items shows the ad on rows 2, 5 and 8.
                            if (((holder.layoutPosition + 1) % 3 == 0) && holder.layoutPosition != 0) {
                                if (isFlagH()) {
                                    lineView.hide()
                                }
                                findViewById.show()
                                (context as AdBaseActivity<*, *>).adStartFeed(findViewById)
                            } else {
                                if (isFlagH()) {
                                    lineView.show()
                                }
                                // Non-ad rows hide the container explicitly, because a reused
                                // holder may still show it from an earlier position.
                                findViewById.hide()
                            }
                        }
                    }
                }
            }
        }
    }

}

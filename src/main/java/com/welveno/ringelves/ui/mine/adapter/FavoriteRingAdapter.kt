/*
 * Binds each RingtoneBean in the adapter's data list to an item_recently_ring row in the same
 * order of steps as DownRingAdapter, with more flag-specific cover branches. convert fills the
 * text views from musicName, singer, duration and playCount, and then applies the first matching
 * cover branch. The isFlagV, isFlagR and isFlagK branches also show a favorite icon whose image
 * follows item.isFavorite and whose taps go to the FavoriteListener registered through
 * setListener. The closing ad block places the ad_view container from data.size, layoutPosition
 * and ProjectConfig.removeAdFeed. The adapter has two callbacks: moreListener, fixed at
 * construction, and the optional listener, which can be replaced.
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
import unnamed.hide
import unnamed.isFlagB
import unnamed.isFlagF
import unnamed.isFlagH
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.show

/**
 * 收藏的铃声适配器
 */
class FavoriteRingAdapter(private val moreListener: (RingtoneBean, position: Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {
    /**
     * Stays null until setListener is called; favorite taps before then are dropped because every
     * call goes through ?.
     */
    private var listener: FavoriteRingAdapter.FavoriteListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingtoneBean
    ) {
        holder.dataBinding?.run {
            // The row number is the holder's layoutPosition at bind time.
            this.i.text = holder.layoutPosition.toString()
            this.k.text = item.musicName
            this.j.text = item.singer.toString()
            // A duration of 30 shows as "30秒", or as "30s" when isFlagP or isFlagH holds.
            this.g.text = if (!isFlagP() && !isFlagH()) "${item.duration}秒" else "${item.duration}s"
            this.h.text = item.playCount.toString()
            this.d.setOnClickListener {
                // Under isFlagV the tap does nothing; otherwise moreListener receives
                // layoutPosition - 1, read at tap time, so layout position 4 reports 3.
                if (!isFlagV()) {
                    moreListener(item, holder.layoutPosition - 1)
                }
            }
        }

        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        // Only the first matching branch runs, so for example a build where both isFlagH and
        // isFlagR hold takes the desc branch and never reaches the like-icon branch.
        if (isFlagF() || isFlagM() || isFlagP() || isFlagX()) {
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isFlagB()) {
            // The cover is removed from layout and no image is loaded.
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
        } else if (isFlagUpperC() || isFlagJ() || isFlagUpperB() || isFlagH() || isFlagN()) {
            val itemRecentlyRing = holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc)
            // item.desc goes into tv_desc, which is looked up with the ad module's id, and the
            // cover is then loaded through the ShapeImageView type.
            itemRecentlyRing.text = (item.desc)
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isFlagW()) {
            // This branch performs the same load as the first branch but sets no description text.
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (isFlagV()) {
            // Here the cover is looked up as an ImageFilterView before loading.
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            // The icon is shown and its image is set from isFavorite on every bind, so a reused
            // row never keeps the previous item's state; the click handler captures the item
            // currently bound.
            holder.itemView.findViewById<ImageView>(R.id.iv_favorite)?.show()
            // Add click listener for favorite image view
            holder.itemView.findViewById<ImageView>(R.id.iv_favorite)?.setOnClickListener {
                // The adapter only reports the tap and never changes isFavorite itself, so the
                // icon changes only after the caller updates the item and the row is bound again.
                listener?.onFavoriteClick(item)
            }
            // Update favorite status
            if (item.isFavorite) {
                holder.itemView.findViewById<ImageView>(R.id.iv_favorite)
                    ?.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_favorite)
                    ?.setImageResource(R.drawable.ic_favorite_unselected)
            }
        } else if (isFlagR()) {

            // tv_num receives the same layoutPosition already written at the top of convert.
            holder.itemView.findViewById<TextView>(R.id.tv_num)?.text = holder.layoutPosition.toString()

            // This load uses the ImageView looked up before the branches.
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)

            // Follows the same favorite pattern as the isFlagV branch, but on the iv_like view.
            holder.itemView.findViewById<ImageView>(R.id.iv_like)?.show()
            // Add click listener for favorite image view
            holder.itemView.findViewById<ImageView>(R.id.iv_like)?.setOnClickListener {
                listener?.onFavoriteClick(item)
            }
            // Update favorite status
            if (item.isFavorite) {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)
                    ?.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)
                    ?.setImageResource(R.drawable.ic_favorite_unselected)
            }
        } else if (isFlagK()) {
            // Matches the isFlagV branch: an ImageFilterView cover plus iv_favorite, with its
            // image set from isFavorite.
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            holder.itemView.findViewById<ImageView>(R.id.iv_favorite)?.show()
            // Add click listener for favorite image view
            holder.itemView.findViewById<ImageView>(R.id.iv_favorite)?.setOnClickListener {
                listener?.onFavoriteClick(item)
            }
            // Update favorite status
            if (item.isFavorite) {
                holder.itemView.findViewById<ImageView>(R.id.iv_favorite)
                    ?.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_favorite)
                    ?.setImageResource(R.drawable.ic_favorite_unselected)
            }
        }


        // With removeAdFeed set, every row hides the ad container; otherwise short lists place it
        // on the last row and longer lists on every third row, with line_view toggled opposite
        // only under isFlagH.
        if (isFlagUpperB() || isFlagH()) {
            holder.dataBinding?.let {
                val root = it.root
                root?.let { root ->
                    val findViewById =
                        root.findViewById<ViewGroup>(R.id.ad_view)
                    val lineView =
                        root.findViewById<View>(R.id.line_view)
                    // Example: with data.size 2, row 0 hides the container and row 1 shows it.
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
                                // The cast in the next call requires the adapter's context to be
                                // an AdBaseActivity, and adStartFeed runs again each time this row
                                // is bound.
                                findViewById.show()
                                (context as AdBaseActivity<*, *>).adStartFeed(findViewById)
                            } else {
                                if (isFlagH()) {
                                    lineView.show()
                                }
                                findViewById.hide()
                            }
                        }
                    } else {
                        if (ProjectConfig.removeAdFeed) {
                            if (isFlagH()) {
                                lineView.show()
                            }
                            findViewById.hide()
                        } else {
                            // Positions 2, 5 and 8 satisfy (position + 1) % 3 == 0, so ten items
                            // give three ad rows.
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
                                findViewById.hide()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, so only one FavoriteListener is held at a time.
     */
    fun setListener(listener: FavoriteRingAdapter.FavoriteListener) {
        this.listener = listener
    }

    /**
     * Receives the bound item when its favorite or like icon is tapped.
     */
    interface FavoriteListener {
        fun onFavoriteClick(item: RingtoneBean)
    }

}

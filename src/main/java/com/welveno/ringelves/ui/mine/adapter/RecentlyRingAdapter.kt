/*
 * Binds recently used ringtone history rows into item_recently_ring, picking which views to fill,
 * which cover to load and whether to show a feed ad from a chain of app-flag checks run on every
 * bind. convert reads editMode and selectedItems. toggleEditMode, toggleSelection and
 * clearSelection change that state and then ask for a redraw, so selection lives in the adapter
 * rather than in the rows. The more button forwards the entity and an index to moreListener, and
 * feed ads load through the hosting AdBaseActivity.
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
import com.welveno.ringelves.db.table.RingHistoryEntity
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
import unnamed.isRecentImageCoverApp
import unnamed.isSecondsUnitApp
import unnamed.isShapeCoverApp

/**
 * 最近使用铃声
 *
 */
class RecentlyRingAdapter(private val moreListener: (RingHistoryEntity, Int) -> Unit) :
    BaseQuickAdapter<RingHistoryEntity, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {
    /**
     * Only toggleEditMode flips this; convert reads it in the editable-list branch to swap the
     * play icon for the selection status icon.
     */
    var editMode = false //是否处于编辑模式
        private set
    /**
     * Membership is by equality on RingHistoryEntity, so contains and remove match any equal
     * entity, not only the same instance; the list is not cleared when edit mode turns off.
     */
    private val selectedItems = mutableListOf<RingHistoryEntity>() // 被选中的项列表
    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingHistoryEntity
    ) {
        // If dataBinding is null, the text fields and more listener are skipped, but the cover and
        // ad steps below still run.
        holder.dataBinding?.apply {
            // The label is the raw layout position, while the more callback below subtracts one
            // from the same holder value.
            tvPosition.text = holder.layoutPosition.toString()
            tvTitle.text = item.title
            tvSinger.text = item.artist.toString()
            tvDuration.text = if (isSecondsUnitApp()) "${item.duration}s" else "${item.duration}秒"
            tvPlayCount.text = item.playCount.toString()
            ivMore.setOnClickListener {
                if (!isMoreDisabledApp()) {
                    // The index is read when the user clicks, not when the row is bound, so it
                    // follows the row's position at that moment; apps with the more action
                    // disabled get no callback at all.
                    moreListener.invoke(item, holder.layoutPosition - 1)
                }
            }

            // Both lookups are nullable, so layouts without iv_like or tv_num are left unchanged.
            if (isNumberedListApp()) {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_num)?.text = holder.layoutPosition.toString()
            }
        }
        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
        // Only the first matching flag branch runs. An app that matches several flags gets the
        // earliest one, so a seconds-unit app that also passes this image-cover check never shows
        // the album text.
        if (isImageCoverApp() || isMineRingCoverApp() || isRecentImageCoverApp()) {
            Glide.with(ivCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo).into(ivCover)
        } else if (isHiddenCoverApp()) {
            ivCover.visibility = View.GONE
        } else if (isDescCoverApp() || isRecentDescApp() || isAlbumDescApp() || isFeedAdApp() || isSecondsUnitApp() || isShapeCoverApp()) {
            // Here the description shows the album, and the cover is looked up again as
            // ShapeImageView, so this branch expects that view type in the layout.
            holder.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_desc).text = item.album
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo).into(ivCover)
        } else if (isNumberedListApp()) {
            //图片加载
            Glide.with(ivCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.icon_vertical_more)
        } else if (isFreeIconApp()) {
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.icon_vertical_more_free)
            holder.dataBinding?.tvPlayCount?.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.icon_listener_free),
                null, null, null
            )
        }else if (isMoreDisabledApp()) {
            //图片加载
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(ivCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        }  else if (isEditableListApp()) {
            //图片加载
            Glide.with(ivCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            //编辑模式更新UI
            if (editMode) {
                // In edit mode the play button is hidden and the status icon is shown. Its
                // selected state mirrors membership in selectedItems, which toggleSelection
                // updates before redrawing this row.
                holder.setGone(com.welveno.base.R.id.iv_play, true)
                holder.setGone(R.id.iv_status, false)
                val itemView = holder.getView<View>(R.id.iv_status)
                itemView.isSelected = selectedItems.contains(item)
            } else {
                holder.setGone(com.welveno.base.R.id.iv_play, false)
                holder.setGone(R.id.iv_status, true)
            }
        }

        // Feed ads: with fewer than three rows, the ad goes only on the last row (position
        // data.size - 1). Otherwise it goes on each row whose position plus one is a multiple of
        // three, so seven rows put ads at positions 2 and 5. With removeAdFeed set, the ad is
        // hidden instead. Seconds-unit apps hide the divider line wherever the ad shows.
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
                            // The context is cast to AdBaseActivity, so this adapter must be
                            // attached under such an activity whenever an ad row is bound.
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

    /**
     * Compares counts only, so it holds true when every row is selected as long as selectedItems
     * contains only entries still in data; an empty list never counts as all selected.
     */
    fun isAllSelected(): Boolean {
        return data.isNotEmpty() && data.size == selectedItems.size
    }

    /**
     * The selection survives the toggle, and every row is rebound so each one switches between the
     * play and status icons.
     */
    fun toggleEditMode() {
        editMode = !editMode
        notifyDataSetChanged()
    }

    /**
     * Adds or removes the entity, then rebinds only its row, found by equality in data.
     */
    fun toggleSelection(entity: RingHistoryEntity) {
        if (selectedItems.contains(entity)) {
            selectedItems.remove(entity) // 取消选择项目
        } else {
            selectedItems.add(entity) // 选择项目
        }
        notifyItemChanged(data.indexOf(entity))
    }

    /**
     * Returns the live backing list, so later toggles and clearSelection change what the caller
     * holds.
     */
    fun getSelectedItems(): List<RingHistoryEntity> {
        return selectedItems
    }

    /**
     * Empties the selection and rebinds all rows so every status icon loses its selected state.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }


}

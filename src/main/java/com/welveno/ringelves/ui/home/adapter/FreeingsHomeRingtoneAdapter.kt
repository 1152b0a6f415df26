/*
 * Shows a ringtone list that mixes song rows and ad slots: BaseMultiItemQuickAdapter picks a
 * layout per item by its view type, and convert fills whichever layout the holder was created
 * with. The constructor flag topLayout only decides which layout backs song rows; ad rows always
 * use the common ad layout. Taps on the more button are forwarded to the caller's callback
 * together with the row's layout position.
 */
package com.welveno.ringelves.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.dpToPx
import unnamed.isFlagM
import unnamed.isFlagP

class FreeingsHomeRingtoneAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val moreListener: (RingtoneBean, Int) -> Unit,
    private val setCrbt: (RingtoneBean) -> Unit,
    private val topLayout: Boolean
) :
    BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_AD = 2
    }

    /**
     * Item types have to be registered before any row is created, so this runs in init; TYPE_ITEM
     * and TYPE_AD are the values each item's view type must match.
     */
    init {
        if (topLayout) {
            addItemType(TYPE_ITEM, R.layout.item_home_top_layout)
        } else {
            addItemType(TYPE_ITEM, R.layout.item_free_home_vp_layout)
        }

        addItemType(TYPE_AD, R.layout.item_common_ad_layout)
    }

    override fun convert(helper: BaseViewHolder, item: RingToneMultiItem) {
        when (helper.itemViewType) {
            TYPE_ITEM -> {
                // Rows whose ringtoneBean is null bind nothing.
                item.ringtoneBean?.apply {
                    val imageView = helper.getView<ImageView>(R.id.imageView)
                    Glide.with(imageView).load(iconUrl).centerCrop().into(imageView)
                    helper.setText(R.id.tv_music_name, musicName)
                    helper.setText(com.welveno.base.R.id.tv_duration, "${duration}${if (isFlagP) 's' else '秒'}")
                    helper.setText(R.id.tv_singer, singer.toString())
                    helper.setText(R.id.tv_play_count, playCount.toString())
                    helper.setText(com.welveno.ad.R.id.tv_desc, desc.toString())
                    helper.getView<View>(com.welveno.ad.R.id.iv_more).setOnClickListener { onMoreClick(this, helper, it) }
                }
            }

            TYPE_AD -> {
                val fl_ad = helper.getView<ViewGroup>(R.id.fl_ad)

                if (isFlagM) {
                    //M渠道 Banner 与边线有间隙
                    val layoutParams = fl_ad.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = dpToPx(16)
                    layoutParams.rightMargin = dpToPx(16)
                    fl_ad.layoutParams = layoutParams
                }
            }
        }
    }

    private fun onMoreClick(ringtoneBean: RingtoneBean, helper: BaseViewHolder, it: View) {
        moreListener.invoke(ringtoneBean, helper.layoutPosition)
    }
}

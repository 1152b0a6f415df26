/*
 * Binds the banner pager's pages: type 1 items show a ringtone card and type 2 items show an ad
 * container, each with the layout registered in init. The song binding matches the free home list,
 * but the duration suffix is fixed and there is no layout switch. The more button reports the
 * tapped ringtone and its layout position to moreListener.
 */
package com.welveno.ringelves.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.RingToneMultiItem
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.dpToPx
import unnamed.isFlagM

class HomeBannerAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    init {
        // Types are raw numbers here, so items must report 1 or 2 as their view type; other values
        // match no layout registered here.
        addItemType(1, R.layout.item_free_home_vp_layout)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    override fun convert(helper: BaseViewHolder, item: RingToneMultiItem) {
        when (helper.itemViewType) {
            1 -> {
                val ringtone = item.ringtoneBean
                // A type 1 item without ringtoneBean leaves the page as it was created.
                if (ringtone != null) {
                    val imageView = helper.getView<ImageView>(R.id.imageView)
                    Glide.with(imageView).load(ringtone.iconUrl).centerCrop().into(imageView)
                    helper.setText(R.id.tv_music_name, ringtone.musicName)
                    helper.setText(com.welveno.base.R.id.tv_duration, "${ringtone.duration}秒")
                    helper.setText(R.id.tv_singer, ringtone.singer.toString())
                    helper.setText(R.id.tv_play_count, ringtone.playCount.toString())
                    helper.setText(com.welveno.ad.R.id.tv_desc, ringtone.desc.toString())
                    helper.getView<View>(com.welveno.ad.R.id.iv_more).setOnClickListener { onMoreClick(ringtone, helper, it) }
                }
            }

            2 -> {
                val fl_ad = helper.getView<ViewGroup>(R.id.fl_ad)

                if (isFlagM) {
                    //M渠道 Banner 与边线有间隙
                    val layoutParams = fl_ad.layoutParams as ViewGroup.MarginLayoutParams
                    // dpToPx converts the 16 dp inset for each side to pixels before it is
                    // assigned to the margin.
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

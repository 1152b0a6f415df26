/*
 * Fills item_music_template rows from RingtoneBean through data binding, reports taps on the more
 * button to the owner, and places feed ads in flAd. With fewer than 3 items, only the last row
 * starts an ad. Otherwise every bind at positions 2, 5, 8 and so on starts a new one, with no
 * status check or request flag, and all other rows hide the container. Ads go through the hosting
 * AdBaseActivity, so the context must be one.
 */
package com.welveno.ringelves.ui.district.adapter

import android.annotation.SuppressLint

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemMusicTemplateBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R

import unnamed.ViewVisibilityUtil

class MusicTemplateAdapter(
    private val moreListener: (musicData: RingtoneBean, pos: Int) -> Unit
) : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemMusicTemplateBinding>>(
    R.layout.item_music_template
) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemMusicTemplateBinding>, item: RingtoneBean) {
        holder.dataBinding?.run {
            Glide.with(imageView)
                    .load(item.iconUrl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .into(imageView)
            tvMusicName.text = item.musicName
            tvDuration.text = item.duration + "秒"
            tvSinger.text = item.singer
            tvPlayCount.text = item.playCount
            tvDesc.text = item.desc

            // The count is parsed leniently. A value that is not a number, or is 0 or less, keeps
            // the raw text, and 150000 shows "15万".
            var parseInt = item.playCount.toIntOrNull() ?: 0
            if (parseInt > 0) {
                tvPlayCount.text = "${parseInt / 10000}万"
            }
            // The position is read when the tap happens, not at bind time, so it follows any moves
            // made after binding.
            ivMore.setOnClickListener {
                moreListener.invoke(item, holder.layoutPosition)
            }
            if (data.size < 3) {
                if (ProjectConfig.removeAdFeed) {
                    ViewVisibilityUtil.hide(flAd)
                } else if (holder.layoutPosition == data.size - 1) {
                    ViewVisibilityUtil.show(flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                }
            } else {
                if (ProjectConfig.removeAdFeed) {
                    ViewVisibilityUtil.hide(flAd)
                } else if (holder.layoutPosition % 3 ==2) {
                    flAd.removeAllViews()
                    ViewVisibilityUtil.show(flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                } else {
                    ViewVisibilityUtil.hide(flAd)
                }
            }
        }
    }

    /**
     * Each position is its own view type, so a holder and its ad container are reused only at the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

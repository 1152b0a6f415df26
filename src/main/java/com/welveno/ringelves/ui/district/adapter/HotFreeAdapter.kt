/*
 * Fills item_free_hot rows through data binding and puts feed ads into some rows' flAd container.
 * With fewer than 3 items, only the last row asks for an ad. Otherwise rows at positions 2, 5, 8
 * and so on whose item is still UNLOAD ask for one, and only while adRequested is false. convert,
 * the listener callbacks and setAdRequested all share that flag. The adapter's context must be an
 * AdBaseActivity, because every ad is started through it.
 */
package com.welveno.ringelves.ui.district.adapter

import android.annotation.SuppressLint
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.base.listener.SQFeedAdListener
import com.welveno.ringelves.databinding.ItemFreeHotBinding
import com.welveno.ringelves.repository.bean.AdStatus
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.ddx.coolmusic.R

import unnamed.ViewVisibilityUtil

class HotFreeAdapter : BaseQuickAdapter<RingGetRingInfoDataBean, BaseDataBindingHolder<ItemFreeHotBinding>>(
    R.layout.item_free_hot
) {
    // 信息流广告请求中，结束前不再发起新的请求
    private var adRequested = false
    private var adEnabled = true
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemFreeHotBinding>, item: RingGetRingInfoDataBean) {
        holder.dataBinding?.run {
            Glide.with(imageView)
                    .load(item.imgurl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .into(imageView)
            tvMusicName.text = item.title
            tvDuration.text = item.duration + "秒"
            tvSinger.text = item.singer
            tvPlayCount.text = item.listencount
            tvDesc.text = item.aword

            // A null or non-numeric count becomes 1. Integer division then gives 1 / 10000 = 0, so
            // the text is "0万". A count of 25000 shows "2万".
            var parseInt = item.listencount?.toIntOrNull() ?: 1
            if (parseInt > 0) {
                tvPlayCount.text = "${parseInt / 10000}万"
            }
            // In a list of 1 or 2 items, the last row (position 0 or 1) gets an ad without any
            // status or flag check.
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
                } else if (!adRequested && adEnabled) {
                    // The check passes at positions 2, 5, 8 and so on. An item already LOADED is
                    // skipped, so an ad that has shown is not asked for again.
                    if (holder.layoutPosition != 0 && holder.layoutPosition % 3 == 2 && item.status == AdStatus.UNLOAD) {
                        // Empties the container before the new ad renders into it.
                        flAd.removeAllViews()
                        ViewVisibilityUtil.show(flAd)
                        (context as AdBaseActivity<*, *>).adStartFeed(
                            flAd,
                            object : SQFeedAdListener {
                                // Only a shown ad marks the item LOADED. Load or render failures
                                // leave it UNLOAD, so a later bind can ask again. Every callback
                                // reopens the gate.
                                override fun onAdShow() {
                                    item.status = AdStatus.LOADED
                                    adRequested = false
                                }
                                override fun onAdLoadedFail() {
                                    adRequested = false
                                }
                                override fun onRenderFail(view: View?) {
                                    adRequested = false
                                }
                            },
                                holder.layoutPosition.toString()
                        )
                        adRequested = true
                    } else if (item.status != AdStatus.LOADED) {
                        ViewVisibilityUtil.hide(flAd)
                    }
                }
            }
        }

    }


    /**
     * Lets the owning screen set or clear the in-flight gate. While it is true, lists of 3 or more
     * start no feed ads.
     */
    fun setAdRequested(adRequested: Boolean) {
        this.adRequested = adRequested
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder, and any ad in its
     * flAd, only at that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

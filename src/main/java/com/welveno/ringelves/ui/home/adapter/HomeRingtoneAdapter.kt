/*
 * Binds the home ringtone list through data binding and interleaves feed ads into the rows. Each
 * convert call sets the cover, the texts, the set-crbt button and the ad slot, and every branch
 * writes visibility explicitly because holders are reused across positions. Clicks on more and
 * set-crbt are handed back to the caller's lambdas. hidePlayerViews is read on every bind.
 */
package com.welveno.ringelves.ui.home.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemHomeVpLayoutBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.ddx.coolmusic.R
import unnamed.DateUtils
import unnamed.gone
import unnamed.isFlagB
import unnamed.isFlagD
import unnamed.isFlagH
import unnamed.isFlagT
import unnamed.show

class HomeRingtoneAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val moreListener: (RingtoneBean, Int) -> Unit,
    private val setCrbt: (RingtoneBean) -> Unit
) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemHomeVpLayoutBinding>>(R.layout.item_home_vp_layout) {

    // 隐藏铃声播放界面标识
    private var hidePlayerViews: Boolean = false

    /**
     * Only stores the flag; rows already on screen keep their state until they are bound again.
     */
    fun setHidePlayerViews(hide: Boolean) {
        hidePlayerViews = hide
    }

    override fun convert(helper: BaseDataBindingHolder<ItemHomeVpLayoutBinding>, item: RingtoneBean) {
        helper.dataBinding?.apply {
            //图片
            Glide.with(imageView).load(item.iconUrl).centerCrop().into(imageView)

            // Under isFlagH the singer is appended in parentheses to the name.
            tvMusicName.text = if (isFlagH) {
                "${item.musicName}（${item.singer}）"
            } else {
                item.musicName
            }
            tvDuration.text = if (isFlagH) {
                "${item.duration}s"
            } else {
                "${item.duration}秒"
            }
            tvSinger.text = item.singer
            tvPlayCount.text = item.playCount
            tvDesc.text = item.desc

            ivMore.setOnClickListener { onMoreClicked(item, helper, it) }

            // The set-crbt button appears only for ringtones marked isCrbt while
            // DateUtils.isRestricted() is false; the divider and the more icon then vary by flag.
            if (item.isCrbt && !DateUtils.isRestricted()) {
                tvSetCrbt.visibility = View.VISIBLE
                if (isFlagT || isFlagD) {
                    lineDivider.visibility = View.GONE
                } else if (isFlagB) {
                    (ivMore as ImageView).setImageResource(R.drawable.icon_more_horizontal)
                } else {
                    lineDivider.visibility = View.VISIBLE
                }

                tvSetCrbt.setOnClickListener { onSetCrbtClicked(item, it) }
            } else {
                tvSetCrbt.visibility = View.GONE
                lineDivider.visibility = View.GONE
            }

            // isFlagT 且开启隐藏标识时，隐藏封面和歌手所在的外层布局
            if (isFlagT && hidePlayerViews) {
                (imageView.parent as? View)?.visibility = View.GONE
                (tvSinger.parent as? View)?.visibility = View.GONE
            } else {
                (imageView.parent as? View)?.visibility = View.VISIBLE
                (tvSinger.parent as? View)?.visibility = View.VISIBLE
            }

            // line_view is looked up from the root instead of the binding and is only toggled
            // under isFlagH: it is shown on rows without an ad and hidden on rows that carry one.
            val lineView = root.findViewById<View>(R.id.line_view)
            // Ads go into the flAd slot under a row, and only when ProjectConfig.removeAdFeed is
            // false. With fewer than three rows the slot is under the last row, so in a two-row
            // list only position 1 gets it.
            if (data.size < 3) {
                if (ProjectConfig.removeAdFeed) {
                    if (isFlagH) {
                        lineView.show()
                    }
                    flAd.gone()
                } else {
                    // 列表数据少于三条，只在最后一条下方展示信息流广告
                    if (helper.layoutPosition == data.size - 1) {
                        if (isFlagH) {
                            lineView.gone()
                        }
                        // Clearing the container first keeps a rebound row from stacking a second
                        // ad view before adStartFeed fills it; the adapter's context must be an
                        // AdBaseActivity, or the cast fails.
                        flAd.removeAllViews()
                        flAd.show()
                        (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                    } else {
                        if (isFlagH) {
                            lineView.show()
                        }
                        flAd.gone()
                    }
                }
            } else {
                // With three or more rows an ad follows every third row, at positions where
                // layoutPosition % 3 == 2: in a seven-row list these are positions 2 and 5.
                if (ProjectConfig.removeAdFeed) {
                    if (isFlagH) {
                        lineView.show()
                    }
                    flAd.gone()
                } else {
                    // 列表数据不少于三条，每三条列表数据下面会展示一条信息流广告
                    if (helper.layoutPosition % 3 == 2) {
                        if (isFlagH) {
                            lineView.gone()
                        }
                        flAd.removeAllViews()
                        flAd.show()
                        (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                    } else {
                        if (isFlagH) {
                            lineView.show()
                        }
                        flAd.gone()
                    }
                }
            }
        }
    }

    // 更多
    private fun onMoreClicked(ringtoneBean: RingtoneBean, helper: BaseDataBindingHolder<ItemHomeVpLayoutBinding>, it: View) {
        // layoutPosition is read when the click happens, not at bind time, so the position stays
        // current after rows move.
        moreListener.invoke(ringtoneBean, helper.layoutPosition)
    }

    // 设置彩铃
    private fun onSetCrbtClicked(item: RingtoneBean, view: View) {
        setCrbt.invoke(item)
    }
}

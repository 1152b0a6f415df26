/*
 * Shows the detail page for one chart, picked by an Int "id" extra. initView sets up the status
 * bar and back button. It then styles the header (colors, icon, title and an optional background
 * image) from that id. Last, it places a HomeVpFragment for the same id into fl_content. The
 * play-all button forwards to that fragment, so the fragment must exist before any tap.
 */
package com.welveno.ringelves.ui.classify

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityRankDetailBinding
import com.welveno.ringelves.ui.home.HomeVpFragment
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.isLightBarStyle
import unnamed.showRankBgImage

class RankDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityRankDetailBinding>() {
    /**
     * Assigned only at the end of initView. The play-all listener reads it, which works because a
     * tap can only arrive after initView returns.
     */
    private lateinit var vHomeVpFragment: HomeVpFragment

    companion object {
        /**
         * The id is sent as an Int and read back with getIntExtra, so both sides must keep the Int
         * type.
         */
        fun startActivity(context: Context, id: Int) {
            val intent = Intent(context, RankDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rank_detail
    }

    override fun initView() {
        adStartInterstitial()

        // With isLightBarStyle() true the status bar text is set to light (dark font off);
        // otherwise ImmersionBar's default is used. Both branches push iv_back below the status
        // bar.
        if (isLightBarStyle()) {
            ImmersionBar.with(this).titleBarMarginTop(R.id.iv_back).statusBarDarkFont(false).init()
        } else {
            ImmersionBar.with(this).titleBarMarginTop(R.id.iv_back).init()
        }
        mDataBinding.ivBack.setOnClickListener {
            finish()
        }

        mDataBinding.llPlayAll.clickDelay(500L) {
            vHomeVpFragment.playAll()
        }
        // A missing extra gives 0, which falls to the else branch. Only ids 2, 3, 4, 6, 7 and 8
        // have their own styling; 0, 1, 5 and any other value all get the default header.
        val id = intent.getIntExtra("id", 0)
        when (id) {
            2 -> {
                // Every branch does the same four steps: give slRankBg two colors through
                // shapeBuilder, set the icon, set the title, and, only when showRankBgImage() is
                // true, load a background drawable into bg_img_iv.
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#EB333B"))?.s(Color.parseColor("#FFA2A3"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_new)
                mDataBinding.tvRankName.setText("新歌榜")

                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_2)
                }
            }

            3 -> {
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#2FB8E6"))?.s(Color.parseColor("#80DFFF"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_soar)
                mDataBinding.tvRankName.setText("飙升榜")

                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_3)
                }
            }

            4 -> {
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#E53B91"))?.s(Color.parseColor("#FE879B"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_call)
                mDataBinding.tvRankName.setText("来电榜")

                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_4)
                }
            }

            // The background drawable suffix does not follow the id. Id 6 uses
            // bg_show_ring_rank_5, 7 uses _6, 8 uses _7, and the default uses _1.
            6 -> {
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#4A48CF"))?.s(Color.parseColor("#AB85FE"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_sms)
                mDataBinding.tvRankName.setText("短信榜")

                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_5)
                }
            }

            7 -> {
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#F17144"))?.s(Color.parseColor("#FDBB5D"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_alarm)
                mDataBinding.tvRankName.setText("闹钟榜")

                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_6)
                }
            }

            8 -> {
                // This branch reuses id 3's colors with a different icon and title, and the
                // default branch reuses id 7's colors.
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#2FB8E6"))?.s(Color.parseColor("#80DFFF"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_sick)
                mDataBinding.tvRankName.setText("伤感榜")

                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_7)
                }
            }

            else -> {
                // The default styling covers the missing-extra case and every unlisted id.
                mDataBinding.slRankBg.shapeBuilder?.u(Color.parseColor("#F17144"))?.s(Color.parseColor("#FDBB5D"))?.e(mDataBinding.slRankBg)
                mDataBinding.ivRankIcon.setImageResource(R.drawable.img_rank_hot)
                mDataBinding.tvRankName.setText("热歌榜")
                if (showRankBgImage()) {
                    (mDataBinding.root.findViewById(R.id.bg_img_iv) as AppCompatImageView).setImageResource(R.drawable.bg_show_ring_rank_1)
                }
            }
        }

        // The raw id is passed on, not the case chosen above. An id of 1 shows the default header,
        // while the fragment still receives "1".
        vHomeVpFragment = HomeVpFragment.FACTORY.create(id.toString(), true, isRank = true)

        val fm = supportFragmentManager
        // replace leaves a single fragment in fl_content. commit only schedules the transaction,
        // so the fragment is attached later, not on this line.
        fm.beginTransaction().replace(R.id.fl_content, vHomeVpFragment).commit()
    }

    override fun initDataObserver() {
    }

}

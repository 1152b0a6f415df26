/*
 * Full-screen preview that reads a start index, a list of VideoBean items and a label flag from
 * its intent. It passes them to a CallPreviewFragment inside fl_container and puts a back button
 * over it.
 */
package com.welveno.ringelves.ui.callvideo

import android.content.Context
import android.content.Intent
import android.view.View
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityCallPreviewBinding
import com.welveno.ringelves.repository.bean.VideoBean
import com.ddx.coolmusic.R

class CallPreviewActivity : AdBaseActivity<BaseViewModel<*>, ActivityCallPreviewBinding>() {

    companion object{
        /**
         * With the defaults, the preview opens an empty list at index 0 with the video label
         * shown.
         */
        fun startActivity(context: Context,index: Int = 0, videoList: ArrayList<VideoBean> = ArrayList(), showVideoLabel: Boolean = true){
            val intent = Intent(context, CallPreviewActivity::class.java)
            intent.putExtra("index",index)
            intent.putExtra("data",videoList)
            intent.putExtra("show_video_label",showVideoLabel)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_call_preview

    override fun initDataObserver() {

    }

    override fun initView() {
        val index = intent.getIntExtra("index",0)
        // A missing or wrongly typed "data" extra falls back to an empty list.
        val data = intent.getSerializableExtra("data") as? ArrayList<VideoBean> ?: ArrayList()
        val needShowVideoLabel = intent.getBooleanExtra("show_video_label",true)

        val callPreviewFragment = CallPreviewFragment.newInstance(index,data,needShowVideoLabel)
        // The fragment is added only when the container is empty, so a restored instance is kept
        // after recreation; commitNow attaches it before initView returns.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container,callPreviewFragment).commitNowAllowingStateLoss()
        }


        mDataBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    override fun statusBarView(): View? = mDataBinding.vStatusBar

}

/*
 * Shows one static ringtone-knowledge article picked by the "type" string extra, and observes no
 * data. initView sets light status-bar icons, makes the back button finish the activity, and
 * passes the type to setupContentByType, which fills in the title, image and body text.
 * "phone_ring" and "file_ring" share one title but show different images and text. An unknown
 * type, or a missing extra, leaves the layout's own content as it is.
 */
package com.welveno.ringelves.ui.find

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.databinding.ActivityKnowledgeDetailBinding
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R

/**
 * 铃音知识详情
 **/
class KnowledgeDetailActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityKnowledgeDetailBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_knowledge_detail
    }

    override fun initDataObserver() {
        // 不需要观察数据变化，静态内容展示
    }

    override fun initView() {
        // 设置沉浸式状态栏
        val bar = com.gyf.immersionbar.ImmersionBar.with(this)
        // statusBarDarkFont(false) keeps the status-bar icons light.
        bar.statusBarDarkFont(false).init()
        
        // 初始化Toolbar
        mDataBinding.toolbar.ivBack.clickDelay {
            finish()
        }
        
        // 获取类型参数
        val type = intent.getStringExtra("type")
        
        // 根据类型设置内容
        type?.let { setupContentByType(it) }
    }

    /**
     * 根据类型设置不同的内容
     */
    @SuppressLint("SetTextI18n")
    private fun setupContentByType(type: String) {
        // Each branch sets the title, image and body together. "file_ring" enters the first branch
        // and takes its else path, showing img_knowledge_5 and knowledge_5.
        when (type) {
            "phone_ring" ,"file_ring"-> {
                // 手机铃声的格式
                mDataBinding.toolbar.tvTitle.text = "手机铃声的格式"
                if (type == "phone_ring"){
                    mDataBinding.ivKnowledge.setImageResource(R.drawable.img_knowledge_1)
                    mDataBinding.tvContent.text = getString(R.string.knowledge_1)
                }else{
                    mDataBinding.ivKnowledge.setImageResource(R.drawable.img_knowledge_5)
                    mDataBinding.tvContent.text = getString(R.string.knowledge_5)
                }
            }
            "mp3_ring" -> {
                // MP3铃声
                mDataBinding.toolbar.tvTitle.text = "MP3铃声"
                mDataBinding.ivKnowledge.setImageResource(R.drawable.img_knowledge_2)
                mDataBinding.tvContent.text = getString(R.string.knowledge_2)
            }
            "midi_ring" -> {
                // MIDI铃声
                mDataBinding.toolbar.tvTitle.text = "MIDI铃声"
                mDataBinding.ivKnowledge.setImageResource(R.drawable.img_knowledge_3)
                mDataBinding.tvContent.text = getString(R.string.knowledge_3)
            }
            "mmf_ring" -> {
                // MMF铃声
                mDataBinding.toolbar.tvTitle.text = "MMF铃声"
                mDataBinding.ivKnowledge.setImageResource(R.drawable.img_knowledge_4)
                mDataBinding.tvContent.text = getString(R.string.knowledge_4)
            }

        }
    }
    companion object {
        /**
         * The type must be one of the strings matched in setupContentByType, or the screen opens
         * with no article content.
         */
        fun startActivity(
            context: Context,
            type: String
        ) {
            val intent = Intent(context, KnowledgeDetailActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}

/*
 * Binds video items of type 1 into TikTokView rows, taking the cover, title, like state and like
 * count from each VideoBean. Binding starts a preload of the video URL keyed by the row position,
 * and detaching the row from the window cancels that preload, so preloading follows the rows
 * currently attached. Like toggles go to the listener together with the row position. Taps on the
 * call-show, wallpaper and close views reach callers through the base adapter's child click
 * handling.
 */
package com.welveno.ringelves.ui.play.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.ringelves.repository.bean.VideoBean
import com.welveno.ringelves.repository.bean.VideoMultiItem
import com.welveno.ringelves.ui.video.TikTokView
import unnamed.NumberParseUtil
import unnamed.PreloadManager
import unnamed.ViewVisibilityUtil
import com.welveno.ringelves.util.isFlagB
import com.welveno.ringelves.util.isFlagE
import com.welveno.ringelves.util.isFlagF
import com.ddx.coolmusic.R
import com.like.LikeButton
import com.like.OnLikeListener

class VideoAdapter(private val datas: MutableList<VideoMultiItem>, private val isExpanded:Boolean) : BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {
    init {
        // Only type 1 is registered with a layout, and convert binds nothing for any other type.
        addItemType(1, R.layout.video_item_tik_tok)
        addChildClickViewIds(R.id.tv_call_show,R.id.tv_wallpaper, com.welveno.ad.R.id.tv_close)
    }

    var listener: LikeListener? = null

    private fun bindItem(helper: BaseViewHolder, bean: VideoBean) {
        val position = helper.layoutPosition
        val tikTokView = helper.getView<TikTokView>(R.id.tiktok_View)
        val llView = helper.getView<View>(com.welveno.base.R.id.ll)
        val thumb = tikTokView.findViewById<View>(R.id.iv_thumbnail) as ImageView
       // When isExpanded is false the ll view is hidden, and, depending on the flags, either
       // llInfo or ll1 is hidden as well.
       if(!isExpanded){
           ViewVisibilityUtil.hide(llView)
           if(isFlagF()||isFlagB()){
               val bottomView = helper.itemView.findViewById<View>(R.id.llInfo)
               ViewVisibilityUtil.hide(bottomView)
           }else{
               if(isFlagE()){
                   val bottomView = helper.itemView.findViewById<View>(R.id.ll1)
                   ViewVisibilityUtil.hide(bottomView)
               }

           }
       }
        // position is read once at bind time and reused here and by the like callbacks below.
        PreloadManager.get(context).preload(bean.videoUrl, position)

        Glide.with(context)
            .load(bean.coverImgUrl)
            .into(thumb)

        //将ViewHolder绑定给itemView
        helper.itemView.tag = helper

        helper.itemView.findViewById<TextView>(com.welveno.ad.R.id.tv_name)?.setText( bean.title)


        val btnLike = helper.getView<LikeButton>(R.id.btn_like)
        // isCollect is a string. Only a value that parses to 1 counts as liked; null or
        // unparseable values give false.
        btnLike.isLiked = bean.isCollect?.let { NumberParseUtil.parseIntOrNull(it)==1 }?:false
        // Each bind replaces the previous listener, so a recycled button reports the position of
        // the row it now shows.
        btnLike.setOnLikeListener(object:OnLikeListener{
            override fun liked(likeButton: LikeButton) {
                listener?.onLikeChanged(true,position)
            }

            override fun unLiked(likeButton: LikeButton) {
                listener?.onLikeChanged(false,position)
            }

        })
        helper.getView<TextView>(R.id.tv_like_num).setText(bean.collectCount.toString())
        // 空点击监听，拦截视频区域的点击
        tikTokView.setOnClickListener(View.OnClickListener {
        })
    }

    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        when(holder.itemViewType) {
            1 -> {
                val video = item.videoBean
                // videoBean is asserted non-null for type 1 items, and a null bean throws here.
                bindItem(holder,video!!)
            }
        }

    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        //条目移出窗口后，取消预加载
        runCatching{
            datas[holder.layoutPosition].videoBean?.let {
                PreloadManager.get(context).cancel(it.videoUrl)
            }
        }
    }

  companion object {
    }

    interface LikeListener {
        fun onLikeChanged(isLiked: Boolean, position: Int)
    }


}

/*
 * Lists trend categories. Each row shows a title and a horizontal list of its songs in a nested
 * TrendSongAdapter. A tap on a nested song goes to the listener set through
 * setOnSongClickListener, together with the position and that row's songs wrapped as
 * TrendSongItem. The title view is registered for child clicks.
 */
package com.welveno.ringelves.ui.trend

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R
import unnamed.TrendListEntity
import unnamed.TrendSongItem
import unnamed.addDivider
import unnamed.fixErrorTargetPosForItemAnimator

class TrendListAdapter : BaseQuickAdapter<TrendListEntity, BaseViewHolder>(R.layout.item_trend_list) {

    private var songClickListener: ((Int,List<TrendSongItem>) -> Unit)? = null

    init {
        addChildClickViewIds(com.welveno.ad.R.id.tv_title)
    }

    override fun convert(holder: BaseViewHolder, item: TrendListEntity) {
        holder.setText(com.welveno.ad.R.id.tv_title, item.title)
        val rvList = holder.getView<RecyclerView>(R.id.rv_list)
        // The nested adapter is set up only on the first bind of a row view. When the view is
        // recycled, it keeps that adapter and just gets the new songList below.
        if (rvList.adapter == null) {
            rvList.apply {
                fixErrorTargetPosForItemAnimator()
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addDivider { }
                adapter = TrendSongAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        val item = data[position]
                        // The listener is read at tap time, so one set after binding still takes
                        // effect.
                        songClickListener?.invoke(position, data.map { TrendSongItem(it.bean) })
                    }
                }
            }
        }
        (rvList.adapter as TrendSongAdapter).setList(item.songList)
    }

    fun setOnSongClickListener(listener: ((Int,List<TrendSongItem>) -> Unit)?) {
        this.songClickListener = listener
    }
}

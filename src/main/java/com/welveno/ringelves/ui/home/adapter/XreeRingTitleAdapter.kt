/*
 * Shows category names as a selectable tab row: a caller sets selectedPosition, and convert styles
 * the row at that layout position as selected (18sp, bold, indicator shown) and every other row as
 * plain (14sp, normal, indicator hidden). On channel "004" some names are swapped for fixed
 * display labels.
 */
package com.welveno.ringelves.ui.home.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.ddx.coolmusic.R

class XreeRingTitleAdapter: BaseQuickAdapter<RingGetRingCategoryColBean, BaseViewHolder>(R.layout.item_xree_ring_title){

    /**
     * Starts at 0, so the first row is selected until a caller changes it.
     */
    private var selectedPosition = 0

    /**
     * Only stores the index; rows restyle when next bound, so the caller must trigger a rebind for
     * the change to show.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: RingGetRingCategoryColBean) {
        holder.setText(R.id.tv_xree_ring_title,item.name)
        if (AppInfo.channel == "004") {
            val tagText = when (item.name) {
                "提示音" -> "铃声"
                "古风" -> "古典"
                "搞笑" -> "欢快"
                "电音" -> "摇滚"
                "怀旧老歌" -> "经典回顾"
                "纯音乐" -> "助眠"
                "网络流行" -> "流行"
                "抖音热歌" -> "快摇"
                "最热" -> "热门"
                else -> item.name
            }
            // This overwrites the text set above; names missing from the table keep item.name.
            holder.setText(R.id.tv_xree_ring_title, tagText)
        }
        // Both branches set size, selection, typeface and indicator, so a recycled row never keeps
        // a previous row's selected look.
        if (holder.layoutPosition == selectedPosition){
            holder.itemView.findViewById<TextView>(R.id.tv_xree_ring_title).setTextSize(18f)
            holder.itemView.findViewById<TextView>(R.id.tv_xree_ring_title).isSelected = true
            holder.itemView.findViewById<TextView>(R.id.tv_xree_ring_title).setTypeface(Typeface.DEFAULT_BOLD)
            holder.setVisible(R.id.fl_ind,true)
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_xree_ring_title).setTextSize(14f)
            holder.itemView.findViewById<TextView>(R.id.tv_xree_ring_title).isSelected = false
            holder.itemView.findViewById<TextView>(R.id.tv_xree_ring_title).setTypeface(Typeface.DEFAULT)
            holder.setVisible(R.id.fl_ind,false)
        }
    }
}

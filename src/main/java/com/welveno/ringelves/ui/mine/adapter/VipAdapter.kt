/*
 * Binds VIP combo rows; the screen stores selected and autoRenew here, and every bind reads them
 * to paint the row background and dim rows.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.graphics.Color
import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ddx.coolmusic.R
import com.welveno.ringelves.repository.bean.VipComboModel

/** The VIP combos; one is selected, and auto-renewing combos (period_type 2) are dimmed while auto-renew is off. */
class VipAdapter : BaseQuickAdapter<VipComboModel, BaseViewHolder>(R.layout.item_vip_combo) {
    private var selected = 0
    private var autoRenew = true

    fun selectedPosition() = selected

    /**
     * Only stores the position; rows redraw with it after the caller notifies the adapter of a
     * change.
     */
    fun setSelectPosition(position: Int) {
        selected = position
    }

    /**
     * Likewise needs a notify before rows already on screen change their alpha.
     */
    fun setAutoRenewEnabled(enabled: Boolean) {
        autoRenew = enabled
    }

    override fun convert(holder: BaseViewHolder, item: VipComboModel) {
        holder.setText(R.id.tv_vip_combo_title, item.title)
        // removePrefix lets a price arrive with or without its own ¥, e.g. "¥30" and "30" both
        // show "¥30".
        holder.setText(R.id.tv_vip_combo_price, "¥${item.price?.removePrefix("¥")}")
        holder.getView<TextView>(R.id.tv_vip_combo_fake_price).apply {
            text = item.fake_price?.let { "¥${it.removePrefix("¥")}" }
            // OR adds the strike-through bit and keeps the others, so rebinding a recycled view
            // leaves the flag set once.
            paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // selected is compared with layoutPosition, so it is a row index, not a combo id.
        holder.itemView.setBackgroundColor(if (holder.layoutPosition == selected) Color.parseColor("#FFF3E0") else Color.WHITE)
        holder.itemView.alpha = if (!autoRenew && item.period_type == 2) 0.4f else 1f
    }
}

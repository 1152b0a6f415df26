/*
 * Binds tag strings into item_tag rows, writing the text into a and then styling it by the first
 * global flag that holds. Depending on the flag, the colour comes from the tag's position in data,
 * cycling through three styles, from a random pick out of the four-entry colors list, or from one
 * fixed value. One branch also colours the row's shape layout. The colors field is shared by every
 * bind, and some branches overwrite it before drawing from it.
 */
package com.welveno.ringelves.ui.search.adapter

import android.graphics.Color
import android.widget.LinearLayout
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemTagBinding
import com.ddx.coolmusic.R
import unnamed.isFlagC
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagG
import unnamed.isFlagL
import unnamed.isFlagO
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.parseColorOrDefault

class TagsAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemTagBinding>>(R.layout.item_tag) {

    /**
     * Four entries to match the 0..3 draws below. Branches U, D, E, C, L and G replace the list;
     * branch F reads whichever list it holds at that moment.
     */
    private var colors = arrayListOf("#00BE6F", "#4EAEFD", "#FF5B5B", "#D156FE")
    override fun convert(holder: BaseDataBindingHolder<ItemTagBinding>, item: String) {
        holder.dataBinding?.apply {
            a.text = item
            if (isFlagT()) {
                // indexOf returns the first match, so repeated tag strings all take the first
                // one's style. Index 4 gives 4 % 3 = 1, the second style. The list is scanned
                // again on every bind.
                if (data.indexOf(item) % 3 == 0) {
                    holder.dataBinding?.run {
                        a.setTextColor(Color.parseColor("#4BD9A7"))
                        root.findViewById<LinearLayout>(com.welveno.base.R.id.ll)
                            .setBackgroundResource(R.drawable.flow_bg_1)
                    }
                } else if (data.indexOf(item) % 3 == 1) {
                    holder.dataBinding?.run {
                        a.setTextColor(Color.parseColor("#4EAEFD"))
                        root.findViewById<LinearLayout>(com.welveno.base.R.id.ll)
                            .setBackgroundResource(R.drawable.flow_bg_2)
                    }
                } else {
                    holder.dataBinding?.run {
                        a.setTextColor(Color.parseColor("#FF5B5B"))
                        root.findViewById<LinearLayout>(com.welveno.base.R.id.ll)
                            .setBackgroundResource(R.drawable.flow_bg_3)
                    }
                }
            } else if (isFlagF()) {
                // The range includes both ends, giving one of four indexes. A new colour is drawn
                // on every bind, so a tag's colour can change when its row is rebound.
                val random = (0..3).random()
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // every entry here is in #RRGGBB form.
                a.setTextColor(Color.parseColor(colors[random]))
            } else if (isFlagU()) {
                colors = arrayListOf("#4BD9A7", "#4EAEFD", "#FF5B5B", "#D156FE")
                val random = (0..3).random()
                a.setTextColor(Color.parseColor(colors[random]))
            } else if (isFlagD()) {
                colors = arrayListOf("#4BD9A7", "#4EAEFD", "#FF5B5B", "#D156FE")
                val random = (0..3).random()
                a.setTextColor(Color.parseColor(colors[random]))
            } else if (isFlagE()) {
                colors = arrayListOf("#00C41B", "#0061FF", "#FF2A2A", "#C21BFF")
                val random = (0..3).random()
                a.setTextColor(Color.parseColor(colors[random]))
                // The null check lets a layout without this view skip the shape step.
                val shapeLayout = holder.itemView.findViewById<ShapeLinearLayout>(com.welveno.base.R.id.ll)
                if (shapeLayout != null) {
                    // The shape builder gets the same colors[random] entry as the text, parsed
                    // through parseColorOrDefault instead of Color.parseColor.
                    shapeLayout.shapeBuilder?.D(colors[random].parseColorOrDefault())?.e(shapeLayout)
                }
            } else if (isFlagO()) {
                // One fixed colour with no random pick, and the background is left as it is.
                a.setTextColor(Color.parseColor("#30E17D"))
            } else if (isFlagC()) {
                colors = arrayListOf("#00BE6F", "#4EAEFD", "#FF5B5B", "#D156FE")
                val random = (0..3).random()
                a.setTextColor(Color.parseColor(colors[random]))
            } else if (isFlagL()) {
                colors = arrayListOf("#0FC468", "#4EAEFD", "#FF4C4C", "#D156FE")
                val random = (0..3).random()
                a.setTextColor(Color.parseColor(colors[random]))
            } else if (isFlagG()) {
                colors = arrayListOf("#00BE6F", "#4EAEFD", "#FF5B5B", "#D156FE")
                val random = (0..3).random()
                a.setTextColor(Color.parseColor(colors[random]))
            }
        }
    }
}

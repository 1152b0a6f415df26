/*
 * Binds a list of strings into item_set_timer rows, one label per row. The row whose layout
 * position equals selectPosition gets the select icon and the selected styling, and every other
 * row gets the unselect icon and the unselected styling. A chain of isFlag checks, evaluated on
 * every bind, picks the text colours and container shapes, and only the first matching branch
 * applies. Assigning selectPosition redraws every row, so callers move the highlight just by
 * setting a new index. Divider visibility is adjusted after the styling, again by flags and by the
 * row's place in the list.
 */
package com.welveno.ringelves.ui.play.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import com.allen.library.shape.ShapeRelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSetTimerBinding
import unnamed.DensityUtil
import unnamed.ViewVisibilityUtil
import com.welveno.ringelves.util.isFlagF
import com.welveno.ringelves.util.isFlagG
import com.welveno.ringelves.util.isFlagH
import com.welveno.ringelves.util.isFlagI
import com.welveno.ringelves.util.isFlagM
import com.welveno.ringelves.util.isFlagN
import com.welveno.ringelves.util.isFlagP
import com.welveno.ringelves.util.isFlagR
import com.welveno.ringelves.util.isFlagUpperB
import com.welveno.ringelves.util.isFlagUpperC
import com.welveno.ringelves.util.isFlagV
import com.welveno.ringelves.util.isFlagX
import com.welveno.ringelves.util.parseColorOrDefault
import com.ddx.coolmusic.R

/**
 * 设置定时
 *
 */
@SuppressLint("NotifyDataSetChanged")
class SetTimerAdapter(
) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetTimerBinding>>(R.layout.item_set_timer) {

    /**
     * Index of the highlighted row, compared with holder.layoutPosition in convert. It starts at
     * 0, so the first row is highlighted until something else is assigned; a value outside 0 until
     * itemCount leaves every row unselected.
     */
    var selectPosition: Int = 0
        set(value) {
            field = value
            // A full refresh rebinds every visible row, so the old and new selected rows both pick
            // up the change; the lint warning for this is suppressed on the class.
            notifyDataSetChanged()
        }

    /**
     * Runs for each bound row, and views are recycled, so each selection branch has to reset what
     * the other branch changed. For example, under isFlagX the selected branch shows ivNext and
     * the unselected branch hides it again.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemSetTimerBinding>, item: String) {
      // dataBinding can be null, in which case the label and all row styling are skipped, while
      // the divider logic below still runs.
      holder.dataBinding?.apply {
          tvName.text = item
          // Applied to selected and unselected rows alike when isFlagM or isFlagUpperC holds: 13dp
          // vertical padding on the container, the arrow hidden, and the label centred, dark and
          // bold.
          if(isFlagM()||isFlagUpperC()){
              // The container id comes from another module's resources, and the ?. skips the
              // padding when this layout lacks that view.
              root.findViewById<View>(com.welveno.ad.R.id.rl_container)?.apply {
                  setPadding(  0, DensityUtil.dp2px(13),0,DensityUtil.dp2px(13))
              }
              ivNext.visibility = View.GONE
              // The cast requires tvName to sit directly in a RelativeLayout; assigning the params
              // back on the next lines makes the view lay out again with the added rule.
              val layoutParams = tvName.layoutParams as RelativeLayout.LayoutParams
              layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
              tvName.layoutParams=layoutParams
              tvName.setTextColor(parseColorOrDefault("#1A1A1A"))
              tvName.typeface = Typeface.DEFAULT_BOLD
          }
          // After notifyDataSetChanged every row is rebound, so this comparison is re-evaluated
          // against the new selectPosition.
          if(selectPosition == holder.layoutPosition){
              if(isFlagX()){
                  ViewVisibilityUtil.show(ivNext)
              }
              // The select icon is set for every selected row whatever the flags; whether ivNext
              // is visible depends on the flag branches here and above.
              ivNext.setImageResource(R.drawable.icon_item_select)
              if(isFlagX()){
                  tvName.setTextColor(Color.parseColor("#FF8062FF"))
              }else if(isFlagF()){
                  tvName.setTextColor(Color.parseColor("#000000"))
              }else if(isFlagP()){
                  tvName.setTextColor(Color.parseColor("#ffffff"))
                  // getViewOrNull returns null when the layout has no item_view, and the shape
                  // update is then skipped.
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#597CFF"))
                          ?.D(Color.parseColor("#00000000"))?.e(viewOrNull)
                  }
              }else if(isFlagUpperB()){
                  tvName.setTextColor(Color.parseColor("#333333"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(com.welveno.ad.R.id.rl_container)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#F6F9FF"))
                          ?.D(Color.parseColor("#759EFF"))?.e(viewOrNull)
                  }
              }else if(isFlagV()){
                  tvName.setTextColor(Color.parseColor("#FFFFFF"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#00CB8B"))
                          ?.e(viewOrNull)
                  }
              } else if(isFlagR()){
                  tvName.setTextColor(Color.parseColor("#FF191D1D"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#FF34FFEF"))
                          ?.D(Color.parseColor("#FF34FFEF"))?.e(viewOrNull)
                  }
              }else if(isFlagH()){
                  // The cast requires rl_container to exist and to be a ShapeRelativeLayout in the
                  // layout used with this flag.
                  val relativeLayout = root.findViewById<View>(com.welveno.ad.R.id.rl_container) as ShapeRelativeLayout
                  // These eight-digit hex strings put the alpha byte first, which is the format
                  // Color.parseColor reads.
                  relativeLayout.shapeBuilder
                      ?.C(parseColorOrDefault("#7ad2a762"))
                      ?.D(parseColorOrDefault("#ffcba059"))?.e(relativeLayout)
                  tvName.setTextColor(Color.parseColor("#ffffff"))
              }else if(isFlagI()){
                  // Under isFlagI the arrow is hidden in both states, so selection shows only
                  // through the text and shape colours.
                  ViewVisibilityUtil.hide(ivNext)
                  tvName.setTextColor(Color.parseColor("#FE3A3B"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#FFFFFF"))
                          ?.D(Color.parseColor("#FE3A3B"))?.e(viewOrNull)
                  }
              }
          }else{
              // This branch mirrors the selected one flag by flag, resetting colours and shapes so
              // a recycled row that was selected loses its highlight.
              if(isFlagX()){
                  ViewVisibilityUtil.hide(ivNext)
              }
              ivNext.setImageResource(R.drawable.icon_item_unselect)
              if(isFlagX()){
                  tvName.setTextColor(Color.parseColor("#FF666666"))
              }else if(isFlagF()){
                  tvName.setTextColor(Color.parseColor("#A2A3A4"))
              }else  if(isFlagP()){
                  tvName.setTextColor(Color.parseColor("#999999"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#ffffff"))
                          ?.D(Color.parseColor("#E0E0E0"))?.e(viewOrNull)

                  }
              }else if(isFlagUpperB()){
                  tvName.setTextColor(Color.parseColor("#999999"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(com.welveno.ad.R.id.rl_container)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#FAFAFA"))
                          ?.D(Color.parseColor("#FAFAFA"))?.e(viewOrNull)
                  }
              } else if(isFlagV()){
                  tvName.setTextColor(Color.parseColor("#3D3D3D"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#F5F5F5"))
                          ?.e(viewOrNull)

                  }
              }else if(isFlagR()){
                  tvName.setTextColor(Color.parseColor("#ffffff"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#FF424242"))
                          ?.D(Color.parseColor("#FF424242"))?.e(viewOrNull)
                  }

              }else if(isFlagH()){
                  val relativeLayout = root.findViewById<View>(com.welveno.ad.R.id.rl_container) as ShapeRelativeLayout
                  relativeLayout.shapeBuilder
                      ?.C(parseColorOrDefault("#0dFFFFFF"))
                      ?.D(parseColorOrDefault("#0dFFFFFF"))?.e(relativeLayout)
                  tvName.setTextColor(Color.parseColor("#80ffffff"))

              }else if(isFlagI()){
                  ViewVisibilityUtil.hide(ivNext)
                  tvName.setTextColor(Color.parseColor("#828282"))
                  val viewOrNull = holder.getViewOrNull<ShapeRelativeLayout>(R.id.item_view)
                  viewOrNull?.apply {
                      shapeBuilder?.C(Color.parseColor("#FFFFFF"))
                          ?.D(Color.parseColor("#1A000000"))?.e(viewOrNull)
                  }
              }

          }
      }
        // Looks the divider up through itemView, outside the binding block. Under isFlagG only the
        // last row hides it; with 5 items, only layoutPosition 4 is affected.
        if(isFlagG()){
            if(holder.layoutPosition == itemCount - 1){
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility =  View.GONE
            }
        }
        // Under isFlagN, row 0 shows the divider and every other row hides it, so recycled rows
        // stay consistent. When isFlagG also holds, this later block sets the final value.
        if(isFlagN()){
            if(holder.layoutPosition == 0){
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility =  View.VISIBLE
            }else{
                holder.itemView.findViewById<View>(R.id.tv_line_divider).visibility =  View.GONE
            }
        }
    }


}

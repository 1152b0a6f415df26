/*
 * Fills numbered item_free_hot_tab rows from ColorRingListItemBean on BaseListAdAdapter. The ad
 * layout and the number of first rows depend on isQwStyle and isAlternateStyle. bindItem sets the
 * text and cover, then the index badge. The badge number and color come from the item's place in
 * getDataList(), which has two styles. The alternate style recolors the text, and the other style
 * refills the badge background.
 */
package com.welveno.ringelves.ui.district.adapter

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentActivity

import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.welveno.ringelves.adapter.BaseListAdAdapter
import com.welveno.ringelves.adapter.BaseListAdViewHolder
import com.welveno.ringelves.repository.bean.ColorRingListItemBean
import com.ddx.coolmusic.R

import android.widget.ImageView
import android.widget.TextView

import unnamed.isAlternateStyle
import unnamed.isQwStyle
import unnamed.parseColorOrDefault

class HotFreeTabAdapter(
    activity: FragmentActivity,
) : BaseListAdAdapter<ColorRingListItemBean>(activity) {

    override fun getAdContainerId() = R.id.viewAd

    override fun getAdLayoutResId() = if (isQwStyle()) {
        R.layout.item_channel_ad_qw
    } else {
        R.layout.item_channel_ad
    }

    /**
     * In alternate style the first-rows value is 3 instead of 2.
     */
    override fun getAdFirstRows() = if (isAlternateStyle()) { 3 } else { 2 }

    override fun getItemLayoutResId() = R.layout.item_free_hot_tab

    override fun getAdRowsInterval() = 3

    override fun getSpanCount() = 1

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseListAdViewHolder, item: ColorRingListItemBean) {
        with(holder.itemView) {
            Glide.with(this)
                .load(item.imgurl)
                .centerCrop()
                .placeholder(R.drawable.icon_app_logo)
                .error(R.drawable.icon_app_logo)
                .into(findViewById<ImageView>(R.id.imageView))
            findViewById<TextView>(R.id.tv_music_name).text = item.title
            findViewById<TextView>(R.id.tv_duration).text = item.duration + "秒"
            findViewById<TextView>(R.id.tv_singer).text = item.singer
            findViewById<TextView>(R.id.tv_desc).text = item.aword
            // indexOf scans the list for the first equal item. Equal duplicates therefore share a
            // number, and an item that is not found gets -1, which shows 0 in the gray color.
            val shapeIndex = findViewById<ShapeTextView>(R.id.shape_index)
            if (isAlternateStyle()) {
                // 每4个位置少计一个序号
                val i = getDataList().indexOf(item) + 1
                shapeIndex.text = "${i - i / 4}"
            } else {
                shapeIndex.text = "${getDataList().indexOf(item) + 1}"
            }
            if (isAlternateStyle()) {
                // Indices 0, 1 and 2 get their own #AARRGGBB text colors, and every later index is
                // gray.
                shapeIndex.setTextColor(
                    when (getDataList().indexOf(item)) {
                        0 -> {
                            "#FFFD960C"
                        }

                        1 -> {
                            "#FF8AA5BE"
                        }

                        2 -> {
                            "#FFD18540"
                        }

                        else -> {
                            "#FF999999"
                        }
                    }.parseColorOrDefault()
                )
            } else {
                // Here the badge fill is set and reapplied to the view instead. If the view has no
                // shape builder, nothing changes.
                val shapeBuilder = shapeIndex.shapeBuilder
                shapeBuilder?.setFillColor(
                    when (getDataList().indexOf(item)) {
                        0 -> {
                            "#FEA821"
                        }

                        1 -> {
                            "#AFC0D0"
                        }

                        2 -> {
                            "#E5A497"
                        }

                        else -> {
                            "#999999"
                        }
                    }.parseColorOrDefault()
                )?.applyTo(shapeIndex)
            }

        }
    }
}

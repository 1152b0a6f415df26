/*
 * Binds RingListModel entries to item_ring_list rows: a 1-based index, a cover image, the title
 * and a subtitle, then styling chosen by whether the item is selected. Global isFlag checks pick
 * the styling, and in each when only the first true flag applies. Each non-empty flag branch in
 * the selected block has a counterpart in the unselected block that sets the same views, so a
 * reused holder does not keep the other state's look. All the work happens in convert, which
 * BaseQuickAdapter calls for each bound position.
 */
package com.welveno.ringelves.ui.play.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.allen.library.shape.ShapeConstraintLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemRingListBinding
import com.ddx.coolmusic.R
import unnamed.getColorRes
import unnamed.gone
import unnamed.invisible
import unnamed.isFlagB
import unnamed.isFlagC
import unnamed.isFlagG
import unnamed.isFlagI
import unnamed.isFlagJ
import unnamed.isFlagK
import unnamed.isFlagM
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagZ
import unnamed.parseColorOrDefault
import unnamed.visible

/**
 * Index and subtitle texts are built by string concatenation and set directly, which this
 * suppression allows.
 */
@SuppressLint("SetTextI18n")
class RingListAdapter :
    BaseQuickAdapter<RingListModel, BaseDataBindingHolder<ItemRingListBinding>>(
        R.layout.item_ring_list
    ) {
    override fun convert(holder: BaseDataBindingHolder<ItemRingListBinding>, item: RingListModel) {
        // Without a data binding the row keeps whatever an earlier bind left and nothing below
        // runs.
        val binding = holder.dataBinding ?: return
        val musicItem = item.musicItem
        // layoutPosition is 0-based, so the first row shows "1" and the tenth shows "10".
        binding.tvNum.text = (holder.layoutPosition + 1).toString()

        // This only forces the index visible. The selected block has no isFlagB branch, so under
        // this flag selection does not hide the index.
        if (isFlagB()){
            binding.tvNum.visibility = View.VISIBLE
        }

        // When loading fails, the app logo drawable is shown in place of the cover.
        Glide.with(binding.ivCover).load(musicItem.f()).error(R.drawable.icon_app_logo)
            .into(binding.ivCover)

        binding.tvTitle.text = musicItem.i()
        // Only the first true flag in this order formats the subtitle, so a lower flag such as
        // isFlagB is ignored if isFlagP is also true. Each format joins the artist with e() using
        // different separators and suffixes.
        binding.tvSubtitle.text = when {
            isFlagQ() || isFlagZ() -> {
                // These views may be absent from the layout; the nullable lookup with ?. then
                // skips them. Here e() and h() go to their own views and the subtitle holds only
                // the artist.
                holder.itemView.findViewById<TextView?>(R.id.tvDuration)?.text =
                    "${musicItem.e()}秒"

                holder.itemView.findViewById<TextView?>(R.id.tvListener)?.text =
                    musicItem.h().toString()
                musicItem.artist
            }

            isFlagP() -> "${musicItem.artist} ｜${musicItem.e()}s"
            isFlagUpperB() -> "${musicItem.artist} · ${musicItem.e()}秒"
            isFlagJ() -> " · ${musicItem.artist}/${musicItem.e()}"
            // The match is case-sensitive. An artist of "unknown" with e() returning 30 gives "未知
            // ｜30秒", while "Unknown" is kept as is.
            isFlagB() -> "${if (musicItem.artist.contains("unknown",ignoreCase = false)) "未知" else musicItem.artist} ｜${musicItem.e()}秒"
            isFlagV() -> "-${musicItem.artist}"
            isFlagI() -> "${musicItem.artist} ｜${musicItem.e()}s"
            isFlagK() -> "${musicItem.artist} | ${musicItem.e()}s"
            else -> "${musicItem.artist} ｜${musicItem.e()}秒"
        }
        // The visualizer is shown first. Some branches below then hide it again or show
        // iv_ring_list_img instead.
        if (item.select) {
            binding.musicVisualizer.visible()
            when {
                isFlagP() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#597CFF"))
                    binding.tvNum.gone()
                }

                // These flags keep the layout's own colours and index, so only the visualizer
                // change applies.
                isFlagM() || isFlagR() -> {}

                isFlagO() -> {
                    binding.tvNum.gone()
                }

                isFlagQ() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#44D67A"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#44D67A"))
                    binding.tvNum.gone()
                }

                isFlagC() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#FA27FD"))
                }

                isFlagG() -> {
                    binding.tvNum.gone()
                    binding.tvTitle.setTextColor(Color.parseColor("#AF3CFF"))
                }

                isFlagS() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#5B6AF9"))
                }

                // invisible keeps the visualizer's space while iv_ring_list_img is shown in its
                // place.
                isFlagUpperC() || isFlagUpperB() -> {
                    binding.musicVisualizer.invisible()
                    binding.root.findViewById<View>(R.id.iv_ring_list_img).visible()
                }
                isFlagUpperD() -> {
                    binding.musicVisualizer.visible()
                }
                isFlagJ() -> {
                    binding.musicVisualizer.invisible()
                    binding.tvNum.invisible()
                    // Unlike the other branches, the colours here come from the base module's
                    // colorPrimary resource rather than a literal.
                    binding.tvTitle.setTextColor(getColorRes(com.welveno.base.R.color.colorPrimary))
                    binding.tvSubtitle.setTextColor(
                            getColorRes(
                                com.welveno.base.R.color.colorPrimary
                            )
                    )
                    binding.root.findViewById<View>(R.id.iv_ring_list_img).visible()
                }
                isFlagV() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#00CB8B"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#00CB8B"))
                    binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    binding.musicVisualizer.visible()
                }
                isFlagI() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#FE3A3B"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#252525"))
                    binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    binding.tvNum.invisible()
                    binding.musicVisualizer.visible()
                }
                isFlagK() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#6C2EFF"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#6C2EFF"))
                    binding.musicVisualizer.visible()
                    binding.tvNum.invisible()
                    // If shapeBuilder is null, the colour step is skipped. The unselected K branch
                    // passes another colour through the same chain, so the container follows the
                    // selection on every bind.
                    val container = holder.getView<ShapeConstraintLayout>(R.id.cl_container)
                    container.shapeBuilder?.D("#6C2EFF".parseColorOrDefault())?.e(container)
                }
            }
        } else {
            // gone removes the visualizer from layout. Branches below that call invisible restore
            // its space while keeping it hidden.
            binding.musicVisualizer.gone()
            when {
                isFlagP() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#888888"))
                    binding.tvNum.visible()
                }

                isFlagM() || isFlagR() -> {}

                isFlagO() -> {
                    binding.tvNum.visible()
                }

                isFlagQ() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#333333"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#A2A3A4"))
                    binding.tvNum.visible()
                }

                isFlagG() -> {
                    binding.tvNum.visible()
                    binding.tvTitle.setTextColor(Color.parseColor("#333333"))
                }

                isFlagC() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#ffffff"))
                }

                isFlagS() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#000000"))
                }
                isFlagUpperC() || isFlagUpperB() -> {
                    binding.musicVisualizer.invisible()
                    // This hides the image that the selected state of these flags showed, since
                    // the holder may be reused.
                    binding.root.findViewById<View>(R.id.iv_ring_list_img).invisible()
                }
                isFlagUpperD() -> {
                    binding.musicVisualizer.invisible()
                }
                isFlagJ() -> {
                    binding.musicVisualizer.invisible()
                    binding.tvNum.visible()
                    binding.tvTitle.setTextColor(Color.parseColor("#ffffff"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#ffffff"))
                    binding.root.findViewById<View>(R.id.iv_ring_list_img).invisible()
                }
                isFlagV() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#333333"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#999999"))
                    // This resets the bold typeface from the selected state, so a reused holder
                    // does not keep it.
                    binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    binding.musicVisualizer.invisible()
                }
                isFlagI() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#828282"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#828282"))
                    binding.tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    binding.tvNum.visible()
                    binding.musicVisualizer.invisible()
                }
                isFlagK() -> {
                    binding.tvTitle.setTextColor(Color.parseColor("#818181"))
                    binding.tvSubtitle.setTextColor(Color.parseColor("#818181"))
                    binding.musicVisualizer.invisible()
                    binding.tvNum.visible()
                    val container = holder.getView<ShapeConstraintLayout>(R.id.cl_container)
                    container.shapeBuilder?.D("#F5F4F6".parseColorOrDefault())?.e(container)
                }
            }
        }
    }
}

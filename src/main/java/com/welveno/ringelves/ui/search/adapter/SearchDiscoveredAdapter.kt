/*
 * Binds each RingtoneBean row of a search list, styling its rank slot by list position and by
 * global isFlag* switches imported from elsewhere. BaseQuickAdapter calls convert for every row it
 * binds. convert finds the item's position in data and saves the original rank and row backgrounds
 * through keepBackground. It then takes one of four paths: positions 0, 1 and 2 each have their
 * own flag chain, and all other positions share a chain that starts with restoreBackground. The
 * saved backgrounds sit in each view's keyed tag, so they survive recycling, and the title is
 * written last.
 */
package com.welveno.ringelves.ui.search.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.allen.library.shape.ShapeConstraintLayout
import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemSearchDiscoveredBinding
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import unnamed.*
import com.ddx.coolmusic.R
import com.allen.library.helper.ShapeGradientAngle as GradientType

/**
 * Rows are inflated from item_search_discovered and bound through data binding. The views reached
 * by findViewById are ones the code does not take from the binding.
 */
class SearchDiscoveredAdapter : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSearchDiscoveredBinding>>(R.layout.item_search_discovered) {

    /**
     * Row views are recycled, so each branch sets the visibility, colors and text weight it
     * depends on. Whatever a branch leaves untouched keeps the state from the previous item bound
     * into this holder.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemSearchDiscoveredBinding>, item: RingtoneBean) {
        // A holder without a binding is left exactly as it was, including its old title.
        val binding = holder.dataBinding ?: return
        // The rank comes from searching data with equals, not from the holder position. Two equal
        // beans both get the index of the first one. A bean that is not found gives -1, which
        // falls to the else branch and shows "0" as its number.
        val ind = data.indexOf(item)
        // Sets the icon's baseline visibility. The first three cases override it at once. Later
        // branches that never touch iv, such as isFlagC or isFlagE, keep it shown.
        binding.iv.show()
        // The displayed number is one-based: position 0 shows "1" and position 7 shows "8". Some
        // branches clear this text again afterwards.
        binding.tvNo.text = (ind + 1).toString()
        // Both container backgrounds are captured before any branch can replace them.
        // keepBackground stores only on the first call for a view, so a later bind of a restyled,
        // recycled view never overwrites the stored original.
        keepBackground(binding.root.findViewById<View>(R.id.cl_rank))
        keepBackground(holder.itemView.findViewById<View>(R.id.cl_search_bg))
        // Within each case the flags are tested in order and the first true one wins, so
        // precedence matters when several flags are set. The order differs between cases: isFlagN
        // is tested second for positions 1 and 2 but near the end for position 0.
        when (ind) {
            // First place starts from a shown number and a hidden icon, then lets the active flag
            // swap in an image, recolor parts or hide them. isFlagUpperA adds nothing for any of
            // the top three, so those rows keep these case defaults.
            0 -> {
                binding.iv.hide()
                binding.tvNo.show()
                // isFlagUpperD uses rank_search_1 here; the rank_search_N images for later
                // positions come from setRankIcon.
                if (isFlagUpperD) {
                    binding.iv.setImageResource(R.drawable.rank_search_1)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#F3598F"))
                } else if (isFlagX) {
                    binding.iv.setImageResource(R.drawable.rank_first_icon)
                    binding.tvNo.invisible()
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FF1C1C1C"))
                } else if (isFlagP || isFlagV) {
                    binding.iv.setImageResource(R.drawable.icon_search_one)
                } else if (isFlagUpperB) {
                    binding.iv.setImageResource(R.drawable.icon_search_one)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFAE06"))
                    // The top three call TextStyleUtil.normal under this flag and later rows call
                    // TextStyleUtil.bold. Both calls are needed because a recycled title would
                    // otherwise keep the weight from its last rank.
                    TextStyleUtil.normal(binding.tvTitle)
                } else if (isFlagH) {
                    binding.iv.setImageResource(R.drawable.icon_search_one)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#F7BE57"))
                    TextStyleUtil.normal(binding.tvTitle)
                } else if (isFlagUpperA) {
                } else if (isFlagL) {
                    binding.iv.setImageResource(R.drawable.ic_0_cool)
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#ffffff"))
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFAE06"))
                } else if (isFlagM) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#F42819"))
                } else if (isFlagW) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFF42819"))
                } else if (isFlagF) {
                    // For isFlagF only the title is recolored at first place. The isFlagF branches
                    // for second and third place are empty and leave the case defaults.
                    binding.tvTitle.setTextColor(parseColorOrDefault("#00BE6F"))
                } else if (isFlagU || isFlagD) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    // The fill color is applied only when tvNo really is a ShapeTextView with a
                    // non-null shape builder. Otherwise this step is skipped silently and only the
                    // cleared text and the title color take effect.
                    val numberView = binding.tvNo
                    if (numberView is ShapeTextView) {
                        numberView.shapeBuilder?.let {
                            it.setSolidColor(parseColorOrDefault("#FFAF00"))
                            it.into(binding.tvNo)
                        }
                    }
                    // Clearing the text leaves the number slot as a plain colored shape. The
                    // later-rank chain does the same with its own fill, so a row under these flags
                    // shows no digit.
                    binding.tvNo.text = null
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFAF00"))
                } else if (isFlagE) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF2D2D"))
                    val numberView = binding.tvNo
                    if (numberView is ShapeTextView) {
                        numberView.shapeBuilder?.let {
                            // The top three get this fill under isFlagE and later rows get a
                            // different one in the chain below. The fill therefore has to be set
                            // on every bind.
                            it.setSolidColor(parseColorOrDefault("#00000000"))
                            it.into(binding.tvNo)
                        }
                    }
                } else if (isFlagO) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FC018C"))
                    binding.iv.setImageResource(R.drawable.rank_first_icon)
                } else if (isFlagB) {
                    // The background is looked up on the root view by id instead of through the
                    // binding. It is set only for ranks 0 to 2. The rows below restore the original.
                    binding.root.findViewById<View>(R.id.cl_rank).setBackgroundResource(R.drawable.shape_first)
                    binding.iv.setImageResource(R.drawable.rank_first_icon)
                } else if (isFlagC) {
                    binding.tvNo.hide()
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFAE06"))
                } else if (isFlagZ) {
                    binding.iv.setImageResource(R.drawable.rank_first_icon)
                    // The gradient is built on the row container's own shape builder and applied
                    // back to it, which replaces the container's background. This is why
                    // keepBackground must run first. Color.parseColor throws
                    // IllegalArgumentException on a malformed string.
                    val shape = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                    shape.shapeBuilder?.setGradientStartColor(Color.parseColor("#FFF6EA"))
                        ?.setGradientEndColor(Color.parseColor("#FFFFFF"))
                        ?.setGradientOrientation(GradientType.LEFT_RIGHT)
                        ?.setCornerRadius(DensityUtil.dpToPx(12f))
                        ?.into(shape)
                } else if (isFlagS) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FC018C"))
                    binding.iv.setImageResource(R.drawable.rank_first_icon)
                } else if (isFlagG) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF0000"))
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
                    // Top-three rows set iv_music_hot to VISIBLE and later rows set it to GONE, so
                    // a recycled row never keeps the marker from its previous rank.
                    holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.VISIBLE
                } else if (isFlagUpperC) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF0000"))
                } else if (isFlagJ) {
                    binding.tvNo.hide()
                    // The color comes from the base module's colorPrimary through getColorRes
                    // instead of a literal.
                    binding.tvNo.setTextColor(getColorRes(com.welveno.base.R.color.colorPrimary))
                } else if (isFlagN) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFFF0000"))
                } else if (isFlagI) {
                    binding.iv.setImageResource(R.drawable.icon_search_one)
                    binding.iv.hide()
                    binding.tvNo.invisible()
                } else {
                    // This is the fallback when no listed flag is set. Only the title color
                    // changes, and the number and icon keep the state set at the start of the
                    // case.
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFAE06"))
                }
            }
            // Second place follows the same pattern as first place, with its own drawables and
            // colors.
            1 -> {
                binding.iv.hide()
                binding.tvNo.show()
                if (isFlagUpperD) {
                    binding.iv.setImageResource(R.drawable.rank_search_2)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#1C1C1C"))
                } else if (isFlagN) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFFF0000"))
                } else if (isFlagX) {
                    binding.iv.setImageResource(R.drawable.rank_second_icon)
                    binding.tvNo.invisible()
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FF1C1C1C"))
                } else if (isFlagP || isFlagV) {
                    binding.iv.setImageResource(R.drawable.icon_search_two)
                } else if (isFlagUpperB) {
                    binding.iv.setImageResource(R.drawable.icon_search_two)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#9491B6"))
                    TextStyleUtil.normal(binding.tvTitle)
                } else if (isFlagH) {
                    binding.iv.setImageResource(R.drawable.icon_search_two)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#E0EAEC"))
                    TextStyleUtil.normal(binding.tvTitle)
                } else if (isFlagUpperA) {
                } else if (isFlagL) {
                    binding.iv.setImageResource(R.drawable.ic_1_cool)
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#ffffff"))
                    binding.tvTitle.setTextColor(parseColorOrDefault("#9491B6"))
                } else if (isFlagM) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#F26021"))
                } else if (isFlagW) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFF26021"))
                } else if (isFlagF) {
                } else if (isFlagU || isFlagD) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    val numberView = binding.tvNo
                    if (numberView is ShapeTextView) {
                        numberView.shapeBuilder?.let {
                            it.setSolidColor(parseColorOrDefault("#9490B7"))
                            it.into(binding.tvNo)
                        }
                    }
                    binding.tvNo.text = null
                    binding.tvTitle.setTextColor(parseColorOrDefault("#9490B7"))
                } else if (isFlagE) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFA800"))
                    val numberView = binding.tvNo
                    if (numberView is ShapeTextView) {
                        numberView.shapeBuilder?.let {
                            it.setSolidColor(parseColorOrDefault("#00000000"))
                            it.into(binding.tvNo)
                        }
                    }
                } else if (isFlagO) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#F34E2B"))
                    binding.iv.setImageResource(R.drawable.rank_second_icon)
                } else if (isFlagB) {
                    // This is the same lookup as in the first-place isFlagB branch, here with the
                    // second-place shape.
                    binding.root.findViewById<View>(R.id.cl_rank).setBackgroundResource(R.drawable.shape_second)
                    binding.iv.setImageResource(R.drawable.rank_second_icon)
                } else if (isFlagC) {
                    binding.tvNo.hide()
                    binding.tvTitle.setTextColor(parseColorOrDefault("#9491B6"))
                } else if (isFlagZ) {
                    binding.iv.setImageResource(R.drawable.rank_second_icon)
                    val shape = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                    shape.shapeBuilder?.setGradientStartColor(Color.parseColor("#EFF5FF"))
                        ?.setGradientEndColor(Color.parseColor("#FFFFFF"))
                        ?.setGradientOrientation(GradientType.LEFT_RIGHT)
                        ?.setCornerRadius(DensityUtil.dpToPx(12f))
                        ?.into(shape)
                } else if (isFlagS) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#F34E2B"))
                    binding.iv.setImageResource(R.drawable.rank_second_icon)
                } else if (isFlagG) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF0000"))
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
                    holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.VISIBLE
                } else if (isFlagUpperC) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF0000"))
                } else if (isFlagJ) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(getColorRes(com.welveno.base.R.color.colorPrimary))
                } else if (isFlagI) {
                    binding.iv.setImageResource(R.drawable.icon_search_two)
                    binding.iv.hide()
                    binding.tvNo.invisible()
                } else {
                    binding.tvTitle.setTextColor(parseColorOrDefault("#9491B6"))
                }
            }
            // Third place. Unlike the two cases above, isFlagM is tested before isFlagL and
            // isFlagW after isFlagB. isFlagQ is tested only here.
            2 -> {
                binding.iv.hide()
                binding.tvNo.show()
                if (isFlagUpperD) {
                    binding.iv.setImageResource(R.drawable.rank_search_3)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#1C1C1C"))
                } else if (isFlagN) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFFF0000"))
                } else if (isFlagX) {
                    binding.iv.setImageResource(R.drawable.rank_third_icon)
                    binding.tvNo.invisible()
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FF1C1C1C"))
                } else if (isFlagP || isFlagV) {
                    binding.iv.setImageResource(R.drawable.icon_search_three)
                } else if (isFlagUpperB) {
                    binding.iv.setImageResource(R.drawable.icon_search_three)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FE873C"))
                    TextStyleUtil.normal(binding.tvTitle)
                } else if (isFlagH) {
                    binding.iv.setImageResource(R.drawable.icon_search_three)
                    binding.tvTitle.setTextColor(parseColorOrDefault("#EFAC6E"))
                    TextStyleUtil.normal(binding.tvTitle)
                } else if (isFlagUpperA) {
                } else if (isFlagM) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FA9003"))
                } else if (isFlagL) {
                    binding.iv.setImageResource(R.drawable.ic_2_cool)
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#ffffff"))
                    binding.tvTitle.setTextColor(parseColorOrDefault("#D28570"))
                } else if (isFlagF) {

                } else if (isFlagU || isFlagD) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    val numberView = binding.tvNo
                    if (numberView is ShapeTextView) {
                        numberView.shapeBuilder?.let {
                            it.setSolidColor(parseColorOrDefault("#D28570"))
                            it.into(binding.tvNo)
                        }
                    }
                    binding.tvNo.text = null
                    binding.tvTitle.setTextColor(parseColorOrDefault("#D28570"))
                } else if (isFlagE) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#008CFF"))
                    val numberView = binding.tvNo
                    if (numberView is ShapeTextView) {
                        numberView.shapeBuilder?.let {
                            it.setSolidColor(parseColorOrDefault("#00000000"))
                            it.into(binding.tvNo)
                        }
                    }
                } else if (isFlagO) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF9502"))
                    binding.iv.setImageResource(R.drawable.rank_third_icon)
                } else if (isFlagB) {
                    binding.root.findViewById<View>(R.id.cl_rank).setBackgroundResource(R.drawable.shape_third)
                    binding.iv.setImageResource(R.drawable.rank_third_icon)
                } else if (isFlagW) {
                    binding.iv.invisible()
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FFFA9003"))
                } else if (isFlagC) {
                    binding.tvNo.hide()
                    binding.tvTitle.setTextColor(parseColorOrDefault("#D28570"))
                } else if (isFlagG) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF0000"))
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
                    holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.VISIBLE
                } else if (isFlagQ) {
                    binding.tvTitle.setTextColor(parseColorOrDefault("#FE873C"))
                } else if (isFlagZ) {
                    binding.iv.setImageResource(R.drawable.rank_third_icon)
                    val shape = holder.itemView.findViewById<ShapeConstraintLayout>(R.id.cl_search_bg)
                    shape.shapeBuilder?.setGradientStartColor(Color.parseColor("#FFF6EF"))
                        ?.setGradientEndColor(Color.parseColor("#FFFFFF"))
                        ?.setGradientOrientation(GradientType.LEFT_RIGHT)
                        ?.setCornerRadius(DensityUtil.dpToPx(12f))
                        ?.into(shape)
                } else if (isFlagS) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF9502"))
                    binding.iv.setImageResource(R.drawable.rank_third_icon)
                } else if (isFlagUpperC) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(parseColorOrDefault("#FF0000"))
                } else if (isFlagJ) {
                    binding.tvNo.hide()
                    binding.tvNo.setTextColor(getColorRes(com.welveno.base.R.color.colorPrimary))
                } else if (isFlagI) {
                    binding.iv.setImageResource(R.drawable.icon_search_three)
                    binding.iv.hide()
                    binding.tvNo.invisible()
                } else {
                    binding.tvTitle.setTextColor(parseColorOrDefault("#D28570"))
                }
            }
            else -> {
                // Items below the top three
                restoreBackground(binding.root.findViewById<View>(R.id.cl_rank))
                // Only this path puts back the backgrounds saved at the start. It undoes a shape
                // or gradient that a top-three bind may have left on the recycled view. If nothing
                // was saved yet, restoreBackground does nothing.
                restoreBackground(holder.itemView.findViewById<View>(R.id.cl_search_bg))
                // Flags are again tested in order and the first match wins. Flags grouped together
                // for the top three, such as isFlagP with isFlagV, get separate branches here.
                when {
                    isFlagUpperD -> {
                        binding.iv.hide()
                        binding.tvNo.invisible()
                        // Positions 3 to 9 get a numbered image. For position 10 and above,
                        // setRankIcon sets nothing and the image from an earlier bind stays.
                        setRankIcon(binding.iv, ind)
                        binding.tvTitle.setTextColor(parseColorOrDefault("#1C1C1C"))
                    }
                    isFlagX -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#FFB5B5B5"))
                        binding.tvTitle.setTextColor(parseColorOrDefault("#FF1C1C1C"))
                    }
                    isFlagUpperA -> {
                        binding.iv.hide()
                        binding.tvNo.hide()
                        binding.iv.setImageResource(R.drawable.rank_other_icon)
                    }
                    isFlagF -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvTitle.setTextColor(parseColorOrDefault("#000000"))
                    }
                    isFlagU || isFlagD -> {
                        binding.iv.invisible()
                        binding.tvNo.hide()
                        val numberView = binding.tvNo
                        if (numberView is ShapeTextView) {
                            numberView.shapeBuilder?.let {
                                it.setSolidColor(parseColorOrDefault("#E6E6E6"))
                                it.into(binding.tvNo)
                            }
                        }
                        binding.tvNo.text = null
                        binding.tvTitle.setTextColor(parseColorOrDefault("#525254"))
                    }
                    isFlagE -> {
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#999999"))
                        val numberView = binding.tvNo
                        if (numberView is ShapeTextView) {
                            numberView.shapeBuilder?.let {
                                // Unlike the top three, later isFlagE rows get a solid fill behind
                                // the number.
                                it.setSolidColor(parseColorOrDefault("#D8D8D8"))
                                it.into(binding.tvNo)
                            }
                        }
                    }
                    isFlagC -> {
                        // Only the title color is set here. Number visibility is not touched, so
                        // it keeps whatever state the holder last had.
                        binding.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
                    }
                    isFlagG -> {
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#808080"))
                        binding.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
                        // GONE here pairs with the VISIBLE that the top three set under the same
                        // flag.
                        holder.itemView.findViewById<View>(R.id.iv_music_hot).visibility = View.GONE
                    }
                    isFlagS -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#757575"))
                    }
                    isFlagL -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#000000"))
                        binding.tvTitle.setTextColor(parseColorOrDefault("#000000"))
                    }
                    isFlagP -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvTitle.setTextColor(parseColorOrDefault("#000000"))
                    }
                    isFlagUpperB -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#3C3939"))
                        binding.tvTitle.setTextColor(parseColorOrDefault("#525254"))
                        // Later rows get bold titles under this flag, while the top three reset
                        // the title to normal.
                        TextStyleUtil.bold(binding.tvTitle)
                    }
                    isFlagH -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#FFFFFF"))
                        binding.tvTitle.setTextColor(parseColorOrDefault("#FFFFFF"))
                        TextStyleUtil.bold(binding.tvTitle)
                    }
                    isFlagM -> {
                        binding.iv.invisible()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#767676"))
                    }
                    isFlagM -> {
                        binding.iv.invisible()
                        binding.tvNo.hide()
                        binding.tvNo.setTextColor(parseColorOrDefault("#FF767676"))
                    }
                    // Only the number is hidden. The icon keeps the shown state set at the start
                    // of convert.
                    isFlagUpperC || isFlagJ -> {
                        binding.tvNo.hide()
                    }
                    isFlagV -> {
                        binding.iv.invisible()
                        binding.tvNo.hide()
                    }
                    isFlagN -> {
                        binding.iv.invisible()
                        binding.tvNo.hide()
                        binding.tvTitle.setTextColor(parseColorOrDefault("#FF8C8C8C"))
                    }
                    isFlagI -> {
                        binding.iv.invisible()
                        binding.tvNo.hide()
                    }
                    else -> {
                        binding.iv.show()
                        binding.tvNo.hide()
                        binding.tvTitle.setTextColor(parseColorOrDefault("#525254"))
                    }
                }
            }
        }
        // The title is written after all styling on every path that has a binding, so no branch
        // can leave an old title behind.
        binding.tvTitle.setText(item.musicName)
    }

    /**
     * Maps a position to its numbered drawable, which is one higher than the position: 3 gives
     * rank_search_4 and 9 gives rank_search_10. Any other position matches no case, and the view
     * keeps its current image.
     */
    private fun setRankIcon(view: ImageView, ind: Int) {
        when (ind) {
            3 -> view.setImageResource(R.drawable.rank_search_4)
            4 -> view.setImageResource(R.drawable.rank_search_5)
            5 -> view.setImageResource(R.drawable.rank_search_6)
            6 -> view.setImageResource(R.drawable.rank_search_7)
            7 -> view.setImageResource(R.drawable.rank_search_8)
            8 -> view.setImageResource(R.drawable.rank_search_9)
            9 -> view.setImageResource(R.drawable.rank_search_10)
        }
    }

    /**
     * Records the view's current background in a tag keyed by the view's own id. View.setTag(int,
     * Object) needs an application resource id as the key, and the ids looked up here are R.id
     * values. The drawable is wrapped in a one-element array so that a view with a null background
     * still counts as saved. A bare null tag would read as nothing saved, and the capture would
     * repeat on later binds. A null view, such as one from a layout without that id, is ignored.
     */
    private fun keepBackground(view: View?) {
        if (view != null && view.getTag(view.id) == null) view.setTag(view.id, arrayOf(view.background))
    }

    /**
     * Puts back the drawable stored by keepBackground. A null view, or one with no saved array, is
     * left unchanged. A saved null restores an empty background.
     */
    private fun restoreBackground(view: View?) {
        val saved = view?.getTag(view.id) as? Array<*> ?: return
        view.background = saved[0] as? Drawable
    }
}

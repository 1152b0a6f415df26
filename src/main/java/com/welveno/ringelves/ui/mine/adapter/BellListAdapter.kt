/*
 * Binds each RingBillBean row of the ring-bill list, first choosing content by the item's type
 * (CREATE, FAVORITE, LOCAL or any other) and then by a chain of skin checks in which only the
 * first true check applies. Because rows are reused, several branches undo what another branch did
 * to the same views, such as row visibility, text colour and the more button. The only shared
 * state is moreClickListener, which setMoreClickListener stores and which some skins' more-button
 * click handlers call.
 */
package com.welveno.ringelves.ui.mine.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.ringelves.databinding.ItemBellListBinding
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.ddx.coolmusic.R
import unnamed.UserSession
import unnamed.hide
import unnamed.isBlueThemeSkin
import unnamed.isCountPromptSkin
import unnamed.isDiscMenuSkin
import unnamed.isFavoriteLocalSkin
import unnamed.isFreeTagSkin
import unnamed.isHiddenCreateSkin
import unnamed.isLoginBillSkin
import unnamed.isLoginCreateSkin
import unnamed.isLoginLabelSkin
import unnamed.isNewBillHeadSkin
import unnamed.isNewBillIconSkin
import unnamed.isNewBillLogoSkin
import unnamed.isNewBillMineSkin
import unnamed.isNewBillRingSkin
import unnamed.isRedThemeSkin
import unnamed.show

/**
 * Each row inflates item_bell_list through data binding, and convert fills the generated binding.
 */
class BellListAdapter :
    BaseQuickAdapter<RingBillBean, BaseDataBindingHolder<ItemBellListBinding>>(R.layout.item_bell_list) {

    /**
     * Stays null until setMoreClickListener is called, and clicks made before then are dropped by
     * the safe call.
     */
    private var moreClickListener: OnMoreClickListener? = null


    /**
     * Receives the bill that was tapped and the view that was clicked, so the caller can anchor a
     * menu or act on the item.
     */
    interface OnMoreClickListener {
        fun onMoreClick(item: RingBillBean, view: View)
    }

    /**
     * When the holder has no data binding, nothing is bound and the row keeps whatever it showed
     * before.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBellListBinding>, item: RingBillBean) {
        val binding = holder.dataBinding
        if (null != binding) {
            // Keeps a visible only when both the blue theme and disc menu skins are on; some later
            // branches show it again, such as the disc-menu branch for ordinary bills.
            if (!isBlueThemeSkin() || !isDiscMenuSkin()) binding.a.hide()
            // debug text, built but not logged
            "convert: $item"
            // The skin checks below are tested in order, so when several skins are on, only the
            // first matching branch runs; for example, login-label wins over blue theme.
            if (item.type == RingBillTypeEnum.CREATE) {
                // 创建歌单
                if (isLoginLabelSkin()) {
                    binding.c.text = "登录后"
                    binding.b.text = "创建铃单"
                    binding.a.visibility = View.INVISIBLE
                } else if (isCountPromptSkin()) {
                    binding.c.text = "创建新铃单"
                    binding.a.visibility = View.INVISIBLE
                    // A logged-in user sees a count of zero, and a guest sees a login prompt
                    // instead.
                    if (UserSession.isLogin()) {
                        binding.b.text = "0首"
                    } else {
                        binding.b.text = "请登录"
                    }
                } else if (isHiddenCreateSkin()) {
                    // Hides the whole create row; the ordinary-bill branch sets ll_item back to
                    // VISIBLE under the same skin so that a reused holder does not stay hidden.
                    holder.dataBinding?.root?.findViewById<View>(R.id.ll_item)?.visibility = View.GONE
                } else if (isBlueThemeSkin()) {
                    binding.c.text = "创建铃单"
                    binding.c.setTextColor(Color.parseColor("#597CFF"))
                    binding.b.show()
                    binding.a.setImageResource(R.drawable.icon_mine_ring_add)
                } else if (isNewBillRingSkin() || isNewBillLogoSkin() || isNewBillHeadSkin() || isNewBillIconSkin() || isNewBillMineSkin()) {
                    binding.c.text = "新建铃单"
                    binding.b.show()
                    binding.a.setImageResource(R.drawable.icon_mine_ring_add)
                } else if (isLoginCreateSkin() || isLoginBillSkin()) {
                    binding.c.text = "创建铃单"
                    // b is shown only for a logged-in user; for a guest it is hidden and its text
                    // is still set.
                    if (UserSession.isLogin()) {
                        binding.b.show()
                    } else {
                        binding.b.hide()
                        binding.b.text = "登录后可创建铃单"
                    }
                    binding.a.setImageResource(R.drawable.icon_mine_ring_add)
                } else if (isRedThemeSkin()) {
                    binding.a.hide()
                    binding.c.text = "新建铃单"
                    binding.c.setTextColor(Color.parseColor("#FE3A3B"))
                    binding.b.show()
                    binding.a.setImageResource(R.drawable.icon_mine_ring_add)
                } else {
                    // This is the fallback for a create row when no listed skin matches, and the
                    // free-tag skin only changes the wording here.
                    binding.c.text = if (isFreeTagSkin()) {
                        "新建铃单"
                    } else {
                        "创建铃单"
                    }
                    binding.b.text = "登录后可创建"
                    Glide.with(binding.a)
                        .load(R.drawable.icon_my_ring_bill_create)
                        .placeholder(R.drawable.icon_app_logo)
                        .into(binding.a)
                    binding.b.show()
                    // tv_free is shown or hidden only under the free-tag skin, following the login
                    // state; under other skins it is left untouched.
                    if (UserSession.isLogin()) {
                        if (isFreeTagSkin()) {
                            binding.root.findViewById<View>(R.id.tv_free).show()
                        }
                    } else {
                        if (isFreeTagSkin()) {
                            binding.root.findViewById<View>(R.id.tv_free).hide()
                        }
                    }
                }
            } else if (item.type == RingBillTypeEnum.FAVORITE) {
                // Favorite rows are filled only under the favorite/local skin; under other skins
                // no view is set for them here.
                if (isFavoriteLocalSkin()) {
                    // Hides the more button for this built-in list and shows the count as 共N首,
                    // where a null count becomes 0.
                    holder.setGone(R.id.iv_item_bell_more, true)
                    holder.setImageResource(R.id.ivDisc, R.drawable.ic_my_bill_my_favorite)
                    binding.c.text = item.title
                    binding.b.text = "共${item.count ?: 0}首"
                }
            } else if (item.type == RingBillTypeEnum.LOCAL) {
                if (isFavoriteLocalSkin()) {
                    holder.setGone(R.id.iv_item_bell_more, true)
                    holder.setImageResource(R.id.ivDisc, R.drawable.ic_my_bill_local_ring)
                    binding.c.text = item.title
                    binding.b.text = "共${item.count ?: 0}首"
                }


            }
            else {
                // Ordinary bills start with b hidden; the new-bill-head branch shows it again
                // further down.
                binding.b.hide()
                if (isHiddenCreateSkin()) {
                    holder.dataBinding?.root?.findViewById<View>(R.id.ll_item)?.visibility = View.VISIBLE
                } else if (isCountPromptSkin()) {
                    binding.a.visibility = View.VISIBLE
                } else if (isFreeTagSkin()) {
                    binding.root.findViewById<View>(R.id.tv_free).show()
                } else if (isBlueThemeSkin()) {
                    binding.c.setTextColor(Color.parseColor("#000000"))
                    binding.a.setImageResource(R.drawable.icon_mine_ring)
                } else if (isNewBillIconSkin() || isNewBillMineSkin()) {
                    binding.a.setImageResource(R.drawable.icon_mine_ring)
                }
                // A null title becomes empty, and under the login-label skin a non-empty title
                // gets a separator, so "Work" becomes "Work | ".
                var title = item.title ?: ""
                if (!TextUtils.isEmpty(title) && isLoginLabelSkin()) {
                    title += " | "
                }
                binding.c.text = title

                // With a count of 5, the hidden-create and favorite/local skins show 共5首, while
                // other skins show 5首.
                if (isHiddenCreateSkin() || isFavoriteLocalSkin()) {
                    binding.b.text = "共${item.count ?: 0}首"
                } else {
                    binding.b.text = "${item.count ?: 0}首"
                }
                // When headUrl is null, the default ring icon is loaded instead, and the same icon
                // covers both loading and failure.
                if (isNewBillRingSkin() || isLoginCreateSkin() || isHiddenCreateSkin() || isLoginBillSkin() || isNewBillIconSkin() || isNewBillMineSkin()) {
                    Glide.with(binding.a)
                        .load(item.headUrl ?: R.drawable.icon_mine_ring)
                        .error(R.drawable.icon_mine_ring)
                        .placeholder(R.drawable.icon_mine_ring)
                        .into(binding.a)
                } else {
                    if (isNewBillHeadSkin()) {
                        binding.b.show()
                        Glide.with(binding.a)
                            .load(item.headUrl ?: R.drawable.icon_mine_ring)
                            .error(R.drawable.icon_mine_ring)
                            .placeholder(R.drawable.icon_mine_ring)
                            .into(binding.a)
                    } else if (isDiscMenuSkin()) {
                        binding.a.show()
                        // The listener is attached on each bind, so it always carries the item
                        // currently shown in this row.
                        binding.root.findViewById<View?>(R.id.iv_item_bell_more)?.setOnClickListener {
                            moreClickListener?.onMoreClick(item, it)
                        }
                    } else if (isRedThemeSkin()) {
                        binding.a.hide()
                        binding.c.setTextColor(Color.parseColor("#252525"))
                        binding.a.setImageResource(R.drawable.icon_mine_ring)
                    } else if (isFavoriteLocalSkin()) {
                        // Shows the more button again because favorite and local rows hide it, and
                        // the holder may be reused for an ordinary bill.
                        holder.setGone(R.id.iv_item_bell_more, false)
                        Glide.with(binding.a)
                            .load(item.headUrl ?: R.drawable.icon_app_logo)
                            .error(R.drawable.icon_app_logo)
                            .placeholder(R.drawable.icon_app_logo)
                            .into(binding.a)
                        binding.root.findViewById<View?>(R.id.iv_item_bell_more)?.setOnClickListener {
                            moreClickListener?.onMoreClick(item, it)
                        }
                    } else {
                        // Skins without their own cover rule fall back to the app logo for null,
                        // loading and failed images.
                        Glide.with(binding.a)
                            .load(item.headUrl ?: R.drawable.icon_app_logo)
                            .error(R.drawable.icon_app_logo)
                            .placeholder(R.drawable.icon_app_logo)
                            .into(binding.a)
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setMoreClickListener(listener: OnMoreClickListener) {
        this.moreClickListener = listener
    }
}

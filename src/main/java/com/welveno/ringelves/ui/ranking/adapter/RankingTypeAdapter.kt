/*
 * Binds one card per ranking category. Each card converts its list entries into RingtoneBean
 * objects and shows them through a nested RankingMusicAdapter. Clicks on the card either call the
 * constructor callbacks or start ranking activities, depending on the isFlag checks. The same
 * checks choose the cover image, the top and bottom decor views, and which positions show a feed
 * ad. convert builds typeArray and the nested adapter anew on every bind, so the callbacks capture
 * the list for that card as it was at that bind.
 */
package com.welveno.ringelves.ui.ranking.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.databinding.ItemRankingTypeBinding
import com.welveno.ringelves.repository.bean.RinkingListBean
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.ranking.RankingListActivity
import com.welveno.ringelves.ui.ranking.TopRankingListActivity
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import unnamed.gone
import unnamed.isFlagUpperB
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.visible

/**
 * moreListener gets the card's whole converted list, the tapped song and its inner position.
 * itemListener gets the list and the tapped inner position.
 */
class RankingTypeAdapter(
    val moreListener: (typeArray: List<RingtoneBean> /*当前排行榜的列表*/, RingtoneBean /*点击的音乐*/, Int /*点击的位置*/) -> Unit,
    private val itemListener: (typeArray: List<RingtoneBean>, Int) -> Unit,
) :
    BaseQuickAdapter<RinkingListBean, BaseDataBindingHolder<ItemRankingTypeBinding>>(R.layout.item_ranking_type) {



    /**
     * Positions 1 to 4 map to their own covers. Position 0 and positions 5 and above use cover0.
     */
    private fun setRankCover(position: Int, view: ImageView) {
        when (position) {
            1 -> view.setImageResource(R.drawable.ic_rank_cover1)
            2 -> view.setImageResource(R.drawable.ic_rank_cover2)
            3 -> view.setImageResource(R.drawable.ic_rank_cover3)
            4 -> view.setImageResource(R.drawable.ic_rank_cover4)
            else -> view.setImageResource(R.drawable.ic_rank_cover0)
        }
    }

    /**
     * Only position, item and typeArray decide the result. Under UpperB or UpperD the tap opens
     * the card's ranking; otherwise it is forwarded to itemListener.
     */
    private fun onInnerItemClick(
        recyclerView: RecyclerView,
        item: RinkingListBean,
        typeArray: List<RingtoneBean>,
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        if (isFlagUpperB() || isFlagUpperD()) {
            // A null type_name is passed as an empty string.
            TopRankingListActivity.startActivity(recyclerView.context, item.type, item.type_name ?: "")
        } else {
            itemListener(typeArray, position)
        }
    }

    private fun onMoreClick(item: RinkingListBean) {
        // Under V the more button does nothing, and the card instead opens its detail through the
        // sll_item click bound in convert.
        if (isFlagV()) {

        } else {
            if (isFlagUpperB() || isFlagUpperD()) {
                TopRankingListActivity.startActivity(context, item.type, item.type_name ?: "")
            } else {
                RankingListActivity.startActivity(context, item.type, item.type_name ?: "")
            }
        }
    }

    private fun onDetailClick(item: RinkingListBean) {
        RankDetailActivity.startActivity(context, item.type)

    }

    override fun convert(holder: BaseDataBindingHolder<ItemRankingTypeBinding>, item: RinkingListBean) {
        // Every null field becomes an empty string, and a null item.list gives an empty typeArray.
        // The list is built before the binding check below.
        val typeArray = ArrayList<RingtoneBean>()
        item.list?.forEach {
            typeArray.add(
                RingtoneBean(
                    it.id ?: "",
                    it.audiourl ?: "",
                    it.imgurl ?: "",
                    it.title ?: "",
                    it.singer ?: "",
                    it.duration ?: "",
                    it.listencount ?: "",
                    it.aword ?: "",
                    true,
                    item
                )
            )
        }
        // A holder without a data binding returns here, so nothing on the card is bound.
        val adapter = holder.dataBinding ?: return

        adapter.tvTypeName.text = item.type_name

        adapter.rvMusic.layoutManager = LinearLayoutManager(adapter.rvMusic.context)
        // The nested adapter keeps adMode false, so its rows show covers rather than ads.
        val rankingMusicAdapter = RankingMusicAdapter { ringtoneBean, position ->
            moreListener(typeArray, ringtoneBean, position)
        }
        rankingMusicAdapter.setOnItemClickListener { baseAdapter, view, position ->
            onInnerItemClick(adapter.rvMusic, item, typeArray, baseAdapter, view, position)
        }
        adapter.rvMusic.adapter = rankingMusicAdapter

        // The rows are filled after the adapter is attached, so the inner list renders right away.
        rankingMusicAdapter.setList(typeArray)
        adapter.btnMore.setOnClickListener {
            onMoreClick(item)
        }
        if (isFlagUpperB()) {
            // The layout must contain iv_cover under UpperB, because the result is used without a
            // null check.
            val ivCover = adapter.root.findViewById<ImageView>(R.id.iv_cover)
            ivCover.clickDelay {
                TopRankingListActivity.startActivity(context,item.type,item.type_name?:"")
            }
            setRankCover(holder.layoutPosition, ivCover)
        } else if (isFlagUpperD()) {
            val topView = adapter.root.findViewById<View>(R.id.top_view)
            val bottomView = adapter.root.findViewById<View>(R.id.bottom_view)
            // For example, with 5 cards, position 0 shows topView, position 4 shows bottomView,
            // and positions 1 to 3 show neither. With a single card, the 0 branch matches first,
            // so only topView shows.
            when (holder.layoutPosition) {
                0 -> {
                    topView?.visible()
                    bottomView?.gone()
                }
                data.size - 1 -> {
                    topView?.gone()
                    bottomView?.visible()
                }
                else -> {
                    topView?.gone()
                    bottomView?.gone()
                }
            }
        }

        if (ProjectConfig.removeAdFeed) {
            adapter.cvFd.gone()
        } else {
            // Because size is position + 1, only odd positions (1, 3, 5 and so on) reach the ad
            // branch. UpperB narrows this to position 1, and UpperD leaves cvFd unchanged on those
            // rows.
            val size = holder.layoutPosition + 1
            if (size % 2 == 0) {
                if (isFlagUpperB()) {
                    if (holder.layoutPosition == 1) {
                        // The container is cleared before each load so that ads from earlier binds
                        // do not pile up.
                        adapter.adContainer.removeAllViews()
                        adapter.cvFd.visible()
                        (context as AdBaseActivity<*, *>).adStartFeed(adapter.adContainer)
                    } else {
                        adapter.cvFd.gone()
                    }
                } else if (!isFlagUpperD()) {
                    adapter.adContainer.removeAllViews()
                    adapter.cvFd.visible()
                    (context as AdBaseActivity<*, *>).adStartFeed(adapter.adContainer)
                }
            } else {
                adapter.cvFd.gone()
            }
        }
        // This sits after the ads branch, so the isFlagV cover and detail click are bound whether
        // or not removeAdFeed is set. The first song's icon is used as the list cover.
        if (isFlagV()) {
            // Under V, cvFd is hidden even if the ad branch above made it visible.
            adapter.cvFd.gone()
            val view = adapter.root.findViewById<ImageView>(R.id.iv_ranking_type_icon)
            // An empty list leaves the icon untouched, which avoids indexing typeArray[0].
            if (typeArray.isNotEmpty()) {
                Glide.with(view).load(typeArray[0].iconUrl).centerCrop()
                    .error(R.drawable.icon_app_logo).into(view)
            }
            val ll = adapter.root.findViewById<View>(R.id.sll_item)
            ll?.setOnClickListener {
                onDetailClick(item)
            }


        }
    }
}

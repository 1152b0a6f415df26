/*
 * Builds a category list in which each type 1 entity shows an icon, a title and a four-column grid
 * of its inner entries, and each type 2 entity is a feed ad slot. A tap on a grid cell is turned
 * into the tapped ClassifyNewEntity.Inner and passed to the itemClick callback given at
 * construction.
 */
package com.welveno.ringelves.ui.classify

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.repository.bean.ClassifyNewEntity
import com.ddx.coolmusic.R
import unnamed.DensityUtil
import unnamed.RecyclerViewHelper
import unnamed.isFeedAdMarginVariant

class ClassifyNewAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val itemClick: (ClassifyNewEntity.Inner) -> Unit
) : BaseMultiItemQuickAdapter<ClassifyNewEntity, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.item_classify_new)
        addItemType(2, R.layout.item_common_ad_layout)
    }

    private fun onInnerItemClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        // The inner adapter's data must hold Inner items, and pos indexes that list directly.
        itemClick(adapter.data[pos] as ClassifyNewEntity.Inner)
    }

    override fun convert(holder: BaseViewHolder, item: ClassifyNewEntity) {
        // Dispatches on the entity's own itemType, which must match one of the two types
        // registered above.
        when (item.itemType) {
            1 -> {
                holder.setImageResource(R.id.iv_icon, item.icon)
                holder.setText(R.id.tv_title, item.title)
                val recyclerView = holder.getView<RecyclerView>(R.id.recycle_view)
                // A recycled holder keeps its grid adapter, so the layout manager, the helper
                // setup and the click listener are attached only on the first bind. Later binds
                // just replace the grid's list.
                if (recyclerView.adapter == null) {
                    recyclerView.layoutManager = GridLayoutManager(context, 4)
                    RecyclerViewHelper.configure(recyclerView) { }
                    recyclerView.adapter = ClassifyNewInnerAdapter().apply {
                        setOnItemClickListener { innerAdapter, view, position -> onInnerItemClick(innerAdapter, view, position) }
                    }
                }

                (recyclerView.adapter as ClassifyNewInnerAdapter).setList(item.listBean)
            }
            2 -> {
                val flAd = holder.getView<ViewGroup>(R.id.fl_ad)
                // Under the feed ad margin variant, the ad slot gets 16dp of margin on both sides.
                // fl_ad's layout params must be MarginLayoutParams for this cast to succeed.
                if (isFeedAdMarginVariant()) {
                    val s = (flAd.layoutParams as ViewGroup.MarginLayoutParams)
                    s.leftMargin = DensityUtil.dp2px(16)
                    s.rightMargin = DensityUtil.dp2px(16)
                    flAd.layoutParams = s
                }
                (context as AdBaseActivity<*, *>).adStartFeed(flAd)
            }
        }
    }

    companion object {
    }
}

/*
 * Shows a three-column grid of categories for either ring lists or video ring lists, chosen by the
 * integer "ad" extra, and opens the matching detail screen when one is tapped. The adType read in
 * initView decides three things: the title, which view-model load a pull-to-refresh runs, and
 * which activity and extras a click launches. Both LiveData observers turn their results into
 * ClassifyNewEntity.Inner items, replace the adapter's whole list and end the refresh. Whichever
 * list arrives last is the one shown.
 */
package com.welveno.ringelves.ui.home

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.ActivityQwClassifyBinding
import com.welveno.ringelves.repository.bean.ClassifyNewEntity
import com.welveno.ringelves.repository.bean.RingGetRingCategoryColBean
import com.welveno.ringelves.ui.classify.ClassifyNewInnerAdapter
import com.welveno.ringelves.ui.classify.ClassifyNewViewModel
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.gyf.immersionbar.ImmersionBar

class QWClassifyActivity : AdBaseActivity<ClassifyNewViewModel, ActivityQwClassifyBinding>() {
    override fun getLayoutId() = R.layout.activity_qw_classify

    /**
     * One adapter instance is shared by both observers and the click listener, so clicks always
     * index the list most recently set.
     */
    val innerAdapter by lazy { ClassifyNewInnerAdapter() }
    /**
     * Stays 0 until initView reads the extra; 0 means ring list categories and 1 means video ring
     * list categories.
     */
    private var adType = 0

    override fun initDataObserver() {

        // Flattens the groups into one list, e.g. groups holding 3 and 4 inner items give a grid
        // of 7 cells with no group headers.
        mViewModel.classifyList.observe(this) {
            val innerData = mutableListOf<ClassifyNewEntity.Inner>()
            innerData.clear()
            it.forEach { ring -> innerData.addAll(ring.listBean) }
            innerAdapter.setList(innerData)
            mDataBinding.d.finishRefresh()
        }

       // Each column entry becomes an Inner with 0 and a bean carrying only its id and name.
       mViewModel.cols.observe(this) {
            val innerData = mutableListOf<ClassifyNewEntity.Inner>()
            innerData.clear()
            it.forEach { col ->
                val bean = RingGetRingCategoryColBean(id = col.id, name = col.name)
                innerData.add(ClassifyNewEntity.Inner(0, bean))
            }
            innerAdapter.setList(innerData)
            mDataBinding.d.finishRefresh()
        }
    }
    override fun initView() {
        mDataBinding.d.autoRefresh()
        ImmersionBar.with(this).titleBar(com.welveno.ad.R.id.top).statusBarDarkFont(true).init()

        mDataBinding.e.b.clickDelay {
            finish()
        }

        // 0 为铃单分类，1 为视频铃单分类
        adType = intent.getIntExtra("ad", 0)
        // Any value other than 0 or 1 leaves the title unset, makes refresh load nothing and makes
        // clicks do nothing.
        when (adType) {
            0 -> {
                mDataBinding.e.g.text = "铃单分类"
            }
            1 -> {
                mDataBinding.e.g.text = "视频铃单分类"
            }
        }

        mDataBinding.c.layoutManager = GridLayoutManager(requireContext(), 3)
        mDataBinding.c.adapter = innerAdapter

        mDataBinding.run {
            d.setEnableRefresh(true)
            d.setEnableLoadMore(false)
            d.setOnRefreshListener {
                when (adType) {
                    0 -> {
                        mViewModel.loadFreeTab()
                    }
                    1 -> {
                        mViewModel.loadVideoCategory()
                    }
                }
            }
        }

        // Null name or id are sent as empty strings; video categories pass the id under "videoId",
        // which QWVideoDetailsActivity reads as its category id.
        innerAdapter.setOnItemClickListener { _, _, position ->
            when (adType) {
                0 -> {
                    val intent = Intent(requireContext(), CTRingActivity::class.java)
                    // Sends -1 because the tapped category is not a position in a list known to
                    // CTRingActivity.
                    intent.putExtra("position", -1)
                    intent.putExtra("name", innerAdapter.data[position].bean.name ?: "")
                    intent.putExtra("ringId", innerAdapter.data[position].bean.id ?: "")
                    startActivity(intent)
                }
                1 -> {
                    val intent = Intent(requireContext(), QWVideoDetailsActivity::class.java)
                    intent.putExtra("name", innerAdapter.data[position].bean.name ?: "")
                    intent.putExtra("videoId", innerAdapter.data[position].bean.id ?: "")
                    startActivity(intent)
                }
            }
        }

        adStartInterstitial { }
    }

    override fun loadData() {
        super.loadData()
        adStartFeed(mDataBinding.a)
    }

}

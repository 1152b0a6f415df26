/*
 * Shows caller items in a grid with feed-ad slots mixed in at fixed row intervals, or a full-width
 * placeholder when the list is empty. setData builds the display list mData from items, AdBean
 * slots and an EmptyBean, while data keeps only the items, so positions given to listeners skip
 * ads. attachTo must run first: it sets the grid, gives ad and empty rows the full width, and adds
 * a scroll listener. That listener stops ad requests while dragging and rebinds unrequested ad
 * slots once scrolling stays still. onBindViewHolder requests ads one at a time through SQAdBridge
 * and caches each loaded view on its slot.
 */
package com.welveno.ringelves.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveno.ad.SQAdBridge
import com.welveno.ad.listener.FeedAdListener
import com.ddx.coolmusic.R
import com.didichuxing.doraemonkit.util.NetworkUtils
import unnamed.IntHolder
import unnamed.isFlagI
import unnamed.setOnClick

/**
 * Subclasses supply the layouts, the ad container id and the spacing numbers; the activity is used
 * both to build the grid and to create the ad bridge.
 */
abstract class BaseListAdAdapter<T : Any>(private val context: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the caller's items, in the order passed to setData; positions reported to
     * listeners and getPosition are indices in this list, not adapter positions.
     */
    @JvmField protected val data = ArrayList<T>()

    private val itemViewType = 1

    private val adViewType = 2

    private val emptyViewType = 0

    private var recyclerView: RecyclerView? = null

    /**
     * Display list backing the adapter: items of type T mixed with AdBean slots, or a single
     * EmptyBean; getItemCount and getItemViewType read this, not data.
     */
    private val mData = ArrayList<Any>()

    abstract fun getItemLayoutResId(): Int

    abstract fun getAdLayoutResId(): Int

    abstract fun getAdContainerId(): Int

    abstract fun getSpanCount(): Int

    /**
     * Number of full item rows shown before the first ad on a fresh setData.
     */
    abstract fun getAdFirstRows(): Int

    /**
     * Number of item rows between consecutive ads.
     */
    abstract fun getAdRowsInterval(): Int

    /**
     * Default binding forwards to convert, so subclasses can override either one.
     */
    open fun bindItem(holder: BaseListAdViewHolder, item: T) = convert(holder, item)

    open fun convert(holder: BaseListAdViewHolder, item: T) {}

    private var emptyView: View? = null

    // ✅ 单一监听器
    private var itemClickListener: ((T, Int) -> Unit)? = null
    private var itemLongClickListener: ((T, Int) -> Unit)? = null
    /**
     * Child clicks are wired only when both these ids and childClickListener are set.
     */
    private var clickViewIds: List<Int>? = null
    private var childClickListener: ((Int, T, Int) -> Unit)? = null
    private var longClickViewIds: List<Int>? = null
    private var childLongClickListener: ((Int, T, Int) -> Unit)? = null

    /**
     * Created on first use, which is the first ad request or getAdBridge call.
     */
    @get:JvmName("lazyAdBridge") private val adBridge by lazy { SQAdBridge(context) }

    /**
     * Shared by all slots, so only one feed request is in flight across the adapter; cleared by
     * the request callbacks and by setData.
     */
    private var isAdLoading: Boolean = false //是否在广告加载时

    /**
     * False while the user drags; true again after scrolling settles or on setData. Ad slots bound
     * while it is false stay empty and unrequested.
     */
    private var canLoadAd = true

    /**
     * Visible range recorded at the first idle event and compared one second later to decide
     * whether the list really stopped; -1 means no pending check.
     */
    private var firstVisible = -1

    private var lastVisible = -1


    /**
     * The stored RecyclerView is also what gives the empty view its height, so without this call
     * no empty view is shown.
     */
    fun attachTo(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        recyclerView?.apply {
            adapter = this@BaseListAdAdapter

            val gridLayoutManager = GridLayoutManager(this@BaseListAdAdapter.context, getSpanCount())
            // With a span of 3, an item fills one column while an ad or empty row fills all 3.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (getItemViewType(position)) {
                        itemViewType -> 1
                        else -> getSpanCount()
                    }
                }
            }
            layoutManager = gridLayoutManager

            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                // If the range recorded earlier equals the range captured at this idle event, the
                // list has not moved, and ad slots in that range are rebound. The recorded range
                // is reset either way, so the next idle event records afresh.
                private fun onScrollSettled(first: IntHolder, adapter: BaseListAdAdapter<T>, last: IntHolder) {
                    if (first.value == adapter.firstVisible&&last.value == adapter.lastVisible){
                        //如果相同不是滚动动画触发
                        adapter.refreshAdItems(true ,first.value, last.value)
                    }
                    adapter.firstVisible = -1
                    adapter.lastVisible = -1

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // IntHolder boxes let the delayed lambda read the positions filled in below;
                    // with a layout manager other than GridLayoutManager they stay -1 and the
                    // later refresh does nothing.
                    val first = IntHolder().apply { value = -1 }
                    val last = IntHolder().apply { value = -1 }
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val lm = recyclerView.layoutManager
                            if (lm != null) {
                                with(this@BaseListAdAdapter) {
                                    when (lm) {
                                        is GridLayoutManager -> {
                                            first.value = lm.findFirstVisibleItemPosition()
                                            last.value = lm.findLastVisibleItemPosition()
                                            // Only the first idle event records the range; later
                                            // idle events within the delay compare against it
                                            // without overwriting it.
                                            if (firstVisible == -1 && lastVisible == -1) {
                                                //第一次这个变量不经过赋值将会一直为-1，所以在这里赋值。
                                                firstVisible = first.value
                                                lastVisible = last.value
                                            }
                                        }
                                    }
                                }
                            }
                            // Checked after 1000 ms, so a brief idle between scroll movements does
                            // not start ad loads.
                            this@apply.postDelayed(
                                {
                                    onScrollSettled(first, this@BaseListAdAdapter, last)
                                },
                                1000L
                            )
                        }
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Blocks new ad requests for the whole drag; only a settled idle check
                            // or setData turns loading back on.
                            refreshAdItems( false)
                        }
                    }
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: List<T>, loadMore: Boolean = false) {
        // Each setData re-enables ad loading and forgets any in-flight request.
        canLoadAd = true
        isAdLoading = false
        if (loadMore) {
            val start = mData.size
            // An empty page leaves the display list unchanged.
            if (dataList.isEmpty()) return
            //找到最后一个广告位置
            var lastAdIndex = 0
            // If no AdBean exists, lastAdIndex stays 0, so the gap is counted from position 1.
            mData.forEachIndexed { index, any ->
                if (any is AdBean) {
                    lastAdIndex = index
                }
            }
            //插入数据
            dataList.forEachIndexed { index, item ->
                val gap = mData.size - (lastAdIndex + 1)
                // gap counts display entries after the last ad, and every spanCount*rowsInterval
                // entries an ad goes in before the next item. E.g. span 2, interval 3: once 6
                // entries follow the last ad, an AdBean is added and then the item.
                if (gap % (getSpanCount() * getAdRowsInterval()) == 0 && gap != 0) {
                    mData.add(AdBean())
                    lastAdIndex = mData.size - 1
                }
                mData.add(item)
            }
            notifyItemRangeInserted(start, mData.size - start)

        } else {
            // A fresh load discards all old slots, including loaded ad views.
            mData.clear()
            data.clear()
            if (dataList.isEmpty()) {
                mData.add(EmptyBean())
            } else {
                // Integer division counts full rows; when the list fills no more than the first-ad
                // rows, one ad is placed at the end. E.g. span 3, first rows 2: 8 items give 2
                // rows, so one ad follows the 8 items.
                if (dataList.size / getSpanCount() <= getAdFirstRows()) {
                    mData.addAll(dataList)
                    mData.add(AdBean())
                } else {
                    var adCount = 0
                    dataList.forEachIndexed { index, item ->
                        if (getAdFirstRows() != getAdRowsInterval()) {
                            // The ad goes before item index span*(interval*adCount+firstRows).
                            // E.g. span 2, first 2, interval 3: ads go before items 4, 10, 16 and
                            // so on, so 10 items get only the ad before item 4.
                            if (index == getSpanCount() * (getAdRowsInterval() * adCount + getAdFirstRows())) {
                                mData.add(AdBean())
                                adCount++
                            }
                            mData += item
                        } else {
                            // When first rows equal the interval, ads go before every multiple of
                            // span*interval, skipping index 0.
                            if (index % (getSpanCount() * getAdRowsInterval()) == 0 && index != 0) {
                                mData.add(AdBean())
                            }
                            mData += item
                        }
                    }
                }
            }
            notifyDataSetChanged()
        }
        // Appended in both paths, so after load-more calls data holds all pages in order.
        data.addAll(dataList)
    }

    fun setChildClickListener(listener: (Int, T, Int) -> Unit) {
        childClickListener = listener
    }

    fun setItemClickListener(listener: (T, Int) -> Unit) {
        itemClickListener = listener
    }

    fun getData(): ArrayList<T> {
        return data
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The concrete type of each mData entry picks the view type; anything that is not an ad or
     * empty marker counts as an item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = mData[position]) {
            is AdBean -> adViewType
            is EmptyBean -> emptyViewType
            else -> itemViewType
        }
    }

    /**
     * One ad slot. isRequested stays true after a failed request, so neither onBindViewHolder nor
     * refreshAdItems requests it again; adView caches the shown ad for rebinding.
     */
    private class AdBean {
        var isLoaded = false

        var isRequested = false

        var adView: View? = null
    }

    private class EmptyBean

    private class ItemViewHolder(view: View) : BaseListAdViewHolder(view)

    private class AdViewHolder(view: View) : BaseListAdViewHolder(view)

    private class EmptyViewHolder(view: View) : BaseListAdViewHolder(view)


    fun setClickViewIds(vararg ids: Int) {
        clickViewIds = ids.toList()
    }

    fun setEmptyView(view: View) {
        this.emptyView = view
    }

    fun removeEmptyView() {
        this.emptyView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is EmptyViewHolder -> {
                // If the empty layout has no view with this id, nothing is shown.
                val container = holder.getViewOrNull<LinearLayout>(com.welveno.ad.R.id.container)

                container?.let {
                    it.removeAllViews()
                    // Added only when setEmptyView was called and attachTo stored a RecyclerView;
                    // its height matches the RecyclerView's height at bind time.
                    emptyView?.let { emptyView ->
                        recyclerView?.let { rv ->
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                rv.height // ✅ 填满 RecyclerView 高度
                            )
                            it.addView(emptyView, params)
                        }
                    }
                }
            }

            is ItemViewHolder -> {
                // Unchecked cast; item entries are the only mData values that are not AdBean or
                // EmptyBean.
                val item = mData[position] as T

                // 基本绑定
                bindItem(holder, item)

                // 单一 item 点击
                if (itemClickListener != null) {
                    holder.itemView.setOnClick {
                        // Reports the index in data found with indexOf, so ads are not counted;
                        // equal items report the first match, and an item not in data reports -1.
                        itemClickListener!!.invoke(item, data.indexOf(item))
                    }
                }

                if (itemLongClickListener != null) {
                    holder.itemView.setOnLongClickListener {
                        itemLongClickListener!!.invoke(item, data.indexOf(item))
                        true
                    }
                }

                // 子 View 点击绑定
                if (!clickViewIds.isNullOrEmpty() && childClickListener != null) {
                    // Listeners are attached only to ids that exist in this holder's layout.
                    clickViewIds?.forEach { viewId ->
                        holder.getViewOrNull<View>(viewId)?.also {
                            it.setOnClick {
                                childClickListener!!.invoke(viewId, item, data.indexOf(item))
                            }
                        }
                    }
                }

                if (!longClickViewIds.isNullOrEmpty() && childLongClickListener != null) {
                    longClickViewIds?.forEach { viewId ->
                        holder.getViewOrNull<View>(viewId)?.also {
                            it.setOnLongClickListener {
                                childLongClickListener!!.invoke(viewId, item, data.indexOf(item))
                                true
                            }
                        }
                    }
                }
            }

            is AdViewHolder -> {
                val adBean = mData[position] as AdBean
                val adContainer = holder.getViewOrNull<ViewGroup>(getAdContainerId())
                adContainer?.let {
                    // Cleared first because holders are reused and may still show another slot's
                    // ad.
                    it.removeAllViews()
                    var adView = adBean.adView
                    if(adView != null){
                        // With a cached ad but no network, the container stays empty and no new
                        // request is made.
                        if(NetworkUtils.isConnected()){
                            // A view can have only one parent, so the ad is detached from a
                            // previous holder's container first.
                            adView.parent?.let {
                                if (it is ViewGroup) {
                                    it.removeView(adView)
                                }
                            }
                            it.addView(adBean.adView)
                        }
                        return
                    }else{
                        // Requests only for a slot never tried, while loading is allowed and no
                        // other request is pending.
                        if(!adBean.isLoaded && !adBean.isRequested && canLoadAd && !isAdLoading){
                            adBean.isRequested = true
                            isAdLoading =true
                            loadFeedAd(adContainer , listener = object :FeedAdListener{
                                override fun onAdFailed(error: String?) {
                                    isAdLoading = false
                                    adBean.adView = null
                                }

                                override fun onAdShow(view: View?) {
                                    isAdLoading = false
                                    adBean.adView = view
                                    adBean.isLoaded = true
                                    // position was captured at bind time; rebinding it takes the
                                    // cached-view branch above.
                                    notifyItemChanged(position)
                                }
                            })
                        }
                    }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val viewHolder = when (viewType) {
            adViewType -> {
                AdViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        getAdLayoutResId(),
                        parent,
                        false
                    )
                )
            }

            itemViewType -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(getItemLayoutResId(), parent, false)
                )
            }

            else -> {
                // Reached for the empty view type and any other unknown type; the layout depends
                // on isFlagI().
                if (isFlagI()) {
                    EmptyViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_empty, parent, false)
                    )
                } else {
                    EmptyViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_main_empty, parent, false)
                    )
                }

            }
        }
        return viewHolder
    }


    private fun loadFeedAd(
        container: ViewGroup,
        id: String = "",
        allowJump: Boolean = true,
        listener: FeedAdListener? = null,
        useHighPriority: Boolean = false
    ) {
        adBridge.startFeed(context, container, listener, id, allowJump, useHighPriority)
    }


    /**
     * Exposes the mixed display list, ad and empty markers included.
     */
    protected fun getDataList(): ArrayList<Any> {
        return mData
    }

    /**
     * 广告桥接类，懒加载创建
     * 通过getAdBridge().startFeed()调用广告加载
     */
    protected fun getAdBridge(): SQAdBridge {
        return adBridge
    }

    /**
     * Index among the caller's items, or -1 if absent.
     */
    fun getPosition(bean: T): Int {
        return data.indexOf(bean)
    }

    //单独刷新与滚动暂停后的刷新
    private fun refreshAdItems(delay:Boolean,startPosition: Int = -1, endPosition: Int = -1) {
        // delay doubles as the loading switch. false (drag) only disables loading. true enables it
        // and, with a valid range, rebinds visible ad slots that have no view and were never
        // requested, so onBindViewHolder issues their request. Once one request is pending,
        // isAdLoading holds the rest back.
        canLoadAd = delay
        if (!delay){
            return
        }
        if(startPosition == -1 || endPosition == -1){
            return
        }
        val adIndices = mData
            .mapIndexedNotNull { i, item ->
                if (i in startPosition ..endPosition) {
                    if (item is AdBean) {
                        if(item.adView == null&&!item.isRequested ){
                            return@mapIndexedNotNull i
                        }
                    }
                }
                null
            }
        adIndices.forEach { adIndex ->
            notifyItemChanged(adIndex)
        }
    }
}

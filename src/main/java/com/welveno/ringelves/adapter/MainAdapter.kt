/*
 * Feeds one RecyclerView with a mixed list for either a home screen or a theme screen. Banners, a
 * classify row, titles, theme pickers, songs and ad slots are kept as plain objects in mData, and
 * each object's class picks its holder. A set or append method must fill the list before anything
 * shows: full rebuilds clear it, appends add songs, and each records where ad slots land in
 * mAdPositions and keeps a deduplicated copy of the songs for playback indices. Binding sends
 * clicks to activities or to whichever host fragment type is present. An ad row asks the hosting
 * AdBaseActivity for a feed ad, whose callbacks later remove or refresh that row, and
 * notifyAdItemsChanged switches ad loading on or off.
 */
package com.welveno.ringelves.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.config.ProjectConfig
import com.welveno.ringelves.repository.bean.FreeBannerBean
import com.welveno.ringelves.repository.bean.FreeBannerBeanItem
import com.welveno.ringelves.repository.bean.HomeTabResp
import com.welveno.ringelves.repository.bean.RingGetRingInfoDataBean
import com.welveno.ringelves.repository.bean.RingGetRingListBean
import com.welveno.ringelves.repository.bean.SongListBean
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBean
import com.welveno.ringelves.repository.bean.ThemeFreeBannerBeanItem
import com.welveno.ringelves.repository.bean.ThemeSelectBean
import com.welveno.ringelves.repository.bean.ThemeSelectBeanItem
import com.welveno.ringelves.repository.bean.TitleBean
import com.welveno.ringelves.ui.classify.ClassifyActivity
import com.welveno.ringelves.ui.classify.RankDetailActivity
import com.welveno.ringelves.ui.home.FRTHomeFragment
import com.welveno.ringelves.ui.home.XreeHomeFragment
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.activity.CurrentRingActivity
import com.welveno.ringelves.ui.mine.activity.HomeSongListActivity
import com.welveno.ringelves.ui.mine.activity.SongListActivity
import com.welveno.ringelves.ui.ranking.FreeRankingFragment
import com.welveno.ringelves.ui.ranking.ThemeFreeRankingFragment
import com.welveno.ringelves.ui.ranking.XreeRankActivity
import com.welveno.ringelves.ui.ranking.adapter.FreeImageThemeAdapter
import com.welveno.ringelves.view.ListEmptyView
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.didichuxing.doraemonkit.util.NetworkUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.util.stream.Collectors
import unnamed.isFrtProduct
import unnamed.isXreeProduct
import unnamed.parseColorOrDefault

/**
 * Both activity and fragment are held for the adapter's life. activity is cast to AdBaseActivity
 * when an ad row starts a load, so a host of another type throws a ClassCastException there. The
 * fragment's runtime type decides which click callbacks run.
 */
class MainAdapter(val activity: FragmentActivity, private val fragment: Fragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing object for every row, in display order; each object's class alone picks the view
     * type.
     */
    private val mData = ArrayList<Any>()
    /**
     * Home songs in arrival order with duplicates removed. Playback uses indices into this list,
     * not mData positions.
     */
    private val mOriginHomeData = ArrayList<RingGetRingInfoDataBean>()
    /**
     * Same as the home copy, for the theme screen's songs.
     */
    private val mOriginThemeData = ArrayList<RingGetRingInfoDataBean>()

    /**
     * When false, ad rows that have not yet requested an ad start no request. Set by
     * notifyAdItemsChanged, and reset to true by FRT home rebuilds.
     */
    private var adEnabled = true
    /**
     * True while a request started by a bind is pending; each callback clears it.
     */
    private var adLoading = false
    /**
     * mData indices of ad slots, in insertion order. Entry 0 is the header slot, which also gates
     * binding of the other ads, and the list's size drives where full rebuilds place the next ad.
     */
    private val mAdPositions = ArrayList<Int>()

    private val viewTypeNone = -1
    private val viewTypeClassify = 1
    private val viewTypeRing = 2
    /**
     * bannerViewType is 0 and differs from every other code. viewTypeNone (-1) covers placeholders
     * and any unknown object.
     */
    private var bannerViewType = 0
    private val viewTypeThemeBanner = 3
    private val viewTypeAd = 4
    private val viewTypeTitle = 5
    private val viewTypeThemeSelect = 6

    override fun getItemViewType(position: Int): Int {
        return when (mData[position]) {
            is FreeBannerBean -> bannerViewType
            is HomeTabResp -> viewTypeClassify
            is RingGetRingInfoDataBean -> viewTypeRing
            is AdBean -> viewTypeAd
            is TitleBean -> viewTypeTitle
            is ThemeFreeBannerBean -> viewTypeThemeBanner
            is ThemeSelectBean -> viewTypeThemeSelect
            else -> viewTypeNone
        }
    }

    /**
     * Each view type inflates its own layout; unmatched types, including viewTypeNone, get the
     * empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == bannerViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_banner, parent, false)
            BannerHolder(view)
        } else if (viewType == viewTypeClassify) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_classification, parent, false)
            ClassifyHolder(view)
        } else if (viewType == viewTypeRing) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_free_hot, parent, false)
            RingHolder(view)
        } else if (viewType == viewTypeThemeSelect) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_theme_select, parent, false)
            ThemeSelectHolder(view)
        } else if (viewType == viewTypeTitle) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
            TitleHolder(view)
        } else if (viewType == viewTypeThemeBanner) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_home_movie, parent, false)
            ThemeBannerHolder(view)
        } else if (viewType == viewTypeAd) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_ad, parent, false)
            AdHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_main_empty, parent, false)
            EmptyHolder(view)
        }
    }

    /**
     * Each branch casts mData[position] to the class that getItemViewType mapped to this holder,
     * so the two must stay in step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyHolder) {
            return
        }

        if (holder is BannerHolder) {
            val item = mData[position] as FreeBannerBean
            // A fresh BannerImageAdapter is built on each bind with the FreeBannerBean itself as
            // page data, so rebinding replaces the banner's pages.
            val adapter = object : BannerImageAdapter<FreeBannerBeanItem>(item) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: FreeBannerBeanItem,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(holder.itemView).load(data.big_images).into(holder.imageView)
                }
            }
            holder.banner.setAdapter(adapter).addBannerLifecycleObserver(activity).setIndicator(holder.indicator, false)

            // A page click opens the song list with that page's image and its category id as a
            // string.
            adapter.setOnBannerListener { item, _ ->
                SongListActivity.startActivity(activity, item.big_images, item.cate_id.toString())
            }

        } else if (holder is ClassifyHolder) {
            holder.classifyLeftView.setOnClickListener {
                HomeSongListActivity.startActivity(activity, "1")
            }

            holder.classifyRightView.setOnClickListener {
                HomeSongListActivity.startActivity(activity, "2")
            }

            // Each product uses its own set of shortcut views. The safe calls skip any view the
            // inflated layout lacks.
            if (isXreeProduct()) {
                holder.rankView?.clickDelay {
                    XreeRankActivity.startActivity(activity)
                }
                holder.singerView?.clickDelay {
                    ClassifyActivity.startActivity(activity, 1)
                }
                holder.themeView?.clickDelay {
                    ClassifyActivity.startActivity(activity, 2)
                }
                holder.nowRingView?.clickDelay {
                    CurrentRingActivity.startActivity(activity)
                }
            } else if (isFrtProduct()) {
                // Each FRT shortcut opens the rank detail screen with its own fixed type number.
                holder.rankNewView?.clickDelay {
                    RankDetailActivity.startActivity(activity, 2)
                }
                holder.rankSoarView?.clickDelay {
                    RankDetailActivity.startActivity(activity, 3)
                }
                holder.rankGrievedView?.clickDelay {
                    RankDetailActivity.startActivity(activity, 8)
                }
                holder.rankCallView?.clickDelay {
                    RankDetailActivity.startActivity(activity, 4)
                }
                holder.rankSmsView?.clickDelay {
                    RankDetailActivity.startActivity(activity, 6)
                }
                holder.rankAlarmView?.clickDelay {
                    RankDetailActivity.startActivity(activity, 7)
                }

            }


        } else if (holder is RingHolder) {
            val item = mData[position] as RingGetRingInfoDataBean
            // Glide falls back to the app logo when the cover fails to load.
            Glide.with(holder.itemView)
                .load(item.imgurl)
                .centerCrop()
                .error(R.drawable.icon_app_logo)
                .into(holder.cover)
            holder.nameText.text = item.title
            // The duration unit suffix differs by product; the number is shown as stored.
            if (isFrtProduct()) {
                holder.durationText.text = "${item.duration}s"
            } else {
                holder.durationText.text = "${item.duration}秒"
            }
            holder.singerText.text = item.singer
            holder.playCountText.text = item.listencount
            holder.descText.text = item.aword

            // position is the adapter position captured at bind time. It counts header and ad
            // rows, so it is not the song's index.
            holder.moreButton.setOnClickListener {
                // Null fields become empty strings, so RingtoneBean always gets non-null text.
                val ringtone = RingtoneBean(
                    item.id ?: "",
                    item.audiourl ?: "",
                    item.imgurl ?: "",
                    item.title ?: "",
                    item.singer ?: "",
                    item.duration ?: "",
                    item.listencount ?: "",
                    item.aword ?: "",
                    true,
                    1
                )
                (fragment as? FreeRankingFragment)?.showMoreSheet(ringtone, position)
                (fragment as? ThemeFreeRankingFragment)?.showMoreSheet(ringtone, position)
                (fragment as? XreeHomeFragment)?.showMoreSheet(ringtone, position)
                // The FRT home fragment's sheet opens only in the FRT product.
                if (isFrtProduct()) {
                    (fragment as? FRTHomeFragment)?.showRingtoneSheet(ringtone, position)
                }
            }

            // indexOf on a deduplicated copy turns the tapped song into a playback index, or -1 if
            // it is absent. The theme fragment searches the theme copy and the home-type fragments
            // search the home copy. Every cast that does not match the host fragment is skipped.
            holder.itemLayout.setOnClickListener {
                (fragment as? FreeRankingFragment)?.playSong(mOriginHomeData.indexOf(item), item)
                (fragment as? ThemeFreeRankingFragment)?.playPlaylist(mOriginThemeData.indexOf(item), item)
                (fragment as? XreeHomeFragment)?.playSong(mOriginHomeData.indexOf(item), item)
                if (isFrtProduct()) {
                    (fragment as? FRTHomeFragment)?.playSongAt(mOriginHomeData.indexOf(item), item)
                }
            }

        } else if (holder is TitleHolder) {
            val title = mData[position] as TitleBean
            holder.titleView.text = title.title
            holder.titleView.setTextColor(parseColorOrDefault(title.color))

        } else if (holder is ThemeBannerHolder) {
            val item = mData[position] as ThemeFreeBannerBean
            // rv_child is looked up as nullable; when the layout lacks it, this row binds nothing.
            holder.childRecycler?.let { recycler ->
                val adapter = FreeImageThemeAdapter()
                // A new horizontal adapter is set on every bind, replacing the previous one.
                recycler.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false))
                recycler.adapter = adapter
                adapter.setList(item)
                // This lambda's position is the index in the child list and shadows the outer one.
                adapter.setOnItemClickListener { _, _, position ->
                    SongListActivity.startActivity(
                        activity,
                        (adapter.data[position] as ThemeFreeBannerBeanItem).big_images,
                        "${(adapter.data[position] as ThemeFreeBannerBeanItem).cate_id}"
                    )

                }
            }


        } else if (holder is ThemeSelectHolder) {
            val item = mData[position] as ThemeSelectBean
            val adapter = ThemeItemAdapter()
            adapter.setList(item)
            // Four-column grid, with a fresh ThemeItemAdapter on each bind.
            holder.themeRecycler.setLayoutManager(GridLayoutManager(activity, 4))
            // Taps do nothing unless the host is ThemeFreeRankingFragment. The grid marks the
            // tapped cell before the fragment is given that theme's id.
            adapter.setOnItemClickListener { _, _, position ->
                (fragment as? ThemeFreeRankingFragment)?.let {
                    val item = adapter.data[position] as ThemeSelectBeanItem
                    adapter.selectPosition(position)
                    it.selectTheme(item.id)
                }
            }
            holder.themeRecycler.adapter = adapter

        } else if (holder is AdHolder) {
            val item = mData[position] as AdBean
            val adPosition = mAdPositions[0]
            // Only the first recorded slot binds freely. Once its AdBean is marked shown, every
            // other ad row returns here and leaves its container untouched.
            if (position != adPosition && (mData[mAdPositions[0]] as AdBean).shown) {
                return
            }
            // Clears whatever a recycled holder still shows before this slot's own content goes
            // in.
            holder.adContainer.removeAllViews()

            if (item.adView != null) {
                // With no connection the container stays empty, but the view is kept for a later
                // bind.
                if (NetworkUtils.isConnected()) {
                    item.adView?.let { ad ->
                        (ad.parent as? ViewGroup)?.removeView(ad)
                    }
                    holder.adContainer.addView(item.adView)
                }
            } else if (!item.loading && !item.shown && adEnabled) {
                adLoading = true
                // Marking shown before the request makes any later bind skip this branch, so each
                // AdBean asks for at most one ad.
                item.shown = true
                (activity as AdBaseActivity<*, *>).adStartFeed(holder.adContainer, object : IAdFeedCallback {
                    // The item is looked up again when the callback runs, since items may have been
                    // inserted or removed after bind time.
                    override fun onAdClose() {
                        Log.e("TAG", "截图-onAdClose")
                        val index = mData.indexOf(item)
                        if (index >= 0) {
                            mData.removeAt(index)
                            notifyItemRemoved(index)
                            // On a List<Int>, remove with an Int removes by value, so this drops
                            // the recorded position equal to index. Later positions then shift
                            // down by one: [2, 7, 11] with the ad at 7 closed becomes [2, 10].
                            mAdPositions.remove(index)
                            for (i in mAdPositions.indices) {
                                if (mAdPositions[i] > index) {
                                    mAdPositions[i] = mAdPositions[i] - 1
                                }
                            }
                        }
                        // The removed AdBean releases its view.
                        item.adView = null
                        adLoading = false
                    }

                    override fun onAdFailedToLoad(adError: String?) {
                        Log.e("TAG", "截图-onAdFailedToLoad")
                        // shown stays true, so this slot never asks again on later binds.
                        adLoading = false
                    }

                    override fun onAdLoaded(view: View?) {
                        Log.e("TAG", "截图-onAdLoaded")
                        item.adView = view
                        item.loading = false
                        item.shown = true
                        // notifyItemChanged rebinds the row, and the adView branch above then
                        // attaches the loaded view.
                        val index = mData.indexOf(item)
                        if (index >= 0) {
                            mData[index] = item
                            notifyItemChanged(index)
                        }
                        adLoading = false
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Rebuilds the home list from scratch. The first ad slot is recorded at its real index, which
     * is lower when the banner or classify row is left out.
     */
    fun setHomeContent(bannerBean: FreeBannerBean?, classify: HomeTabResp?, title: TitleBean?, dataBean: SongListBean?) {
        // Only the FRT product re-enables ads and clears the loading flag on a rebuild. Other
        // products keep whatever notifyAdItemsChanged last set.
        if (isFrtProduct()) {
            adEnabled = true
            adLoading = false
        }
        mData.clear()
        mAdPositions.clear()
        // A null or empty banner or classify row is left out, which moves the header ad from index
        // 2 down to 1 or 0.
        if (bannerBean?.isNotEmpty() == true) {
            mData.add(bannerBean)
        }
        if (classify?.list?.isNotEmpty() == true) {
            mData.add(classify)
        }
        // FRT adds the header ad only when the app is not ad-free and feed ads are not removed.
        // Otherwise mAdPositions stays empty and the song loop's ad check is skipped as well.
        if(isFrtProduct()) {
            if (!ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                mData.add(AdBean())
                mAdPositions.add(mData.size - 1)
            }
        } else {
            mData.add(AdBean())
            mAdPositions.add(mData.size - 1)
        }
        title?.let { mData.add(it) }
        // Old home songs are cleared only when new ones arrive.
        if (!dataBean?.data.isNullOrEmpty()) {
            if (mOriginHomeData.isNotEmpty()) {
                mOriginHomeData.clear()
            }
            // one more ad after every third song
            dataBean?.data?.forEachIndexed { i, songItem ->
                mData.add(songItem)
                mOriginHomeData.add(songItem)
                if(isFrtProduct()) {
                    if (!ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                        // With the header ad recorded, size - 1 is 0, so the first extra ad
                        // follows song i = 2. Each added slot raises the target by 3, giving 5,
                        // then 8. With banner, classify, header ad and title at indices 0 to 3,
                        // songs 0 to 2 land at 4 to 6 and the next ad at 7.
                        if (i == 2 + (mAdPositions.size - 1) * 3) {
                            mData.add(AdBean())
                            mAdPositions.add(mData.size - 1)
                        }
                    }
                } else {
                    if (i == 2 + (mAdPositions.size - 1) * 3) {
                        mData.add(AdBean())
                        mAdPositions.add(mData.size - 1)
                    }
                }

            }
            // distinct keeps the first of equal songs and their order, so playback indices refer
            // to this deduplicated list while mData may still hold the duplicates.
            val outcome = mOriginHomeData.stream().distinct().collect(Collectors.toList())
            mOriginHomeData.clear()
            mOriginHomeData.addAll(outcome)
        } else {
            // PlaceholderItem maps to viewTypeNone, so an empty result shows the empty layout as
            // one row.
            mData.add(PlaceholderItem())
        }
        notifyDataSetChanged()

    }

    /**
     * Rebuilds the theme screen. The fixed title comes first, then an ad slot recorded at its real
     * index, 1 when there is no banner.
     */
    fun setThemeContent(bannerBean: ThemeFreeBannerBean?, themeSelect: ThemeSelectBean?, dataBean: SongListBean?) {
        mData.clear()
        mAdPositions.clear()
        // The fixed title always takes index 0 and is shown in black.
        mData.add(TitleBean("精选歌单", "#000000"))
        if (bannerBean?.isNotEmpty() == true) {
            mData.add(bannerBean)
        }
        // Unlike the home screen, this header ad is added with no product or ad-free check.
        mData.add(AdBean())
        mAdPositions.add(mData.size - 1)
        if (themeSelect?.isNotEmpty() == true) {
            mData.add(themeSelect)
        }
        if (!dataBean?.data.isNullOrEmpty()) {
            if (mOriginThemeData.isNotEmpty()) {
                mOriginThemeData.clear()
            }
            dataBean?.data?.forEachIndexed { i, songItem ->
                mData.add(songItem)
                mOriginThemeData.add(songItem)
                // Same rule as the home rebuild: ads follow songs i = 2, 5, 8 and so on.
                if (i == 2 + (mAdPositions.size - 1) * 3) {
                    mData.add(AdBean())
                    mAdPositions.add(mData.size - 1)
                }
            }
            val outcome = mOriginThemeData.stream().distinct().collect(Collectors.toList())
            mOriginThemeData.clear()
            mOriginThemeData.addAll(outcome)
        } else {
            mData.add(PlaceholderItem())

        }
        notifyDataSetChanged()
    }

    /**
     * Appends one more batch of home songs below the current rows without clearing anything; null
     * or empty input changes nothing.
     */
    fun setHomeSongData(dataBean: SongListBean?) {
        if (dataBean?.data.isNullOrEmpty()) {
            return
        }
        dataBean?.data?.forEachIndexed { i, songItem ->
            mData.add(songItem)
            mOriginHomeData.add(songItem)
            if (isFrtProduct()) {
                if (!ProjectConfig.config.isADFree && !ProjectConfig.removeAdFeed) {
                    // Counting restarts with each batch: a batch of 7 gets ads after i = 2 and i =
                    // 5, however many songs were already listed.
                    if (i != 0 && i % 3 == 2) {
                        mData.add(AdBean())
                        mAdPositions.add(mData.size - 1)
                    }
                }
            } else {
                if (i != 0 && i % 3 == 2) {
                    mData.add(AdBean())
                    mAdPositions.add(mData.size - 1)
                }
            }

        }
        // Deduplicating again keeps only the first copy of a song that also came in an earlier
        // batch.
        val outcome = mOriginHomeData.stream().distinct().collect(Collectors.toList())
        mOriginHomeData.clear()
        mOriginHomeData.addAll(outcome)
        notifyDataSetChanged()
    }

    /**
     * Replaces the theme songs in place and keeps the leading rows. Null or empty data leaves
     * everything as it is.
     */
    fun setThemeRingData(datas: RingGetRingListBean) {
        if (datas.data?.isNotEmpty() == true && mOriginThemeData.isNotEmpty()) {
            mOriginThemeData.clear()
        }
        if (datas.data?.isNotEmpty() == true) {
            // drop the old songs and the ads placed among them, keep the header items
            mData.removeAll { it is RingGetRingInfoDataBean || (it is AdBean && mData.indexOf(it) > 3) }
            datas.data?.forEachIndexed { i, songItem ->
                mData.add(songItem)
                mOriginThemeData.add(songItem)
                // Ads follow the 3rd, 6th, 9th and later songs of the new list.
                if (i != 0 && i % 3 == 2) {
                    mData.add(AdBean())
                    mAdPositions.add(mData.size - 1)
                }
            }
            val outcome = mOriginThemeData.stream().distinct().collect(Collectors.toList())
            mOriginThemeData.clear()
            mOriginThemeData.addAll(outcome)
            notifyDataSetChanged()
        }
    }

    /**
     * Theme counterpart of the home append: adds an ad after each third song of the batch, with no
     * product check.
     */
    fun appendThemeSongData(dataBean: SongListBean?) {
        if (dataBean?.data.isNullOrEmpty()) {

            return
        }
        dataBean?.data?.forEachIndexed { i, songItem ->
            mOriginThemeData.add(songItem)
            mData.add(songItem)
            if (i != 0 && i % 3 == 2) {
                mData.add(AdBean())
                mAdPositions.add(mData.size - 1)
            }
        }
        val outcome = mOriginThemeData.stream().distinct().collect(Collectors.toList())
        mOriginThemeData.clear()
        mOriginThemeData.addAll(outcome)
        notifyDataSetChanged()
    }

    /**
     * With show false, only new requests stop, and ads already loaded stay. With show true and
     * both bounds given, each ad row in the inclusive range that has no view and has not yet asked
     * is rebound, which starts its load. For example, (true, 4, 12) rebinds unloaded ads at 7 and
     * 11 but not the one at 2.
     */
    fun notifyAdItemsChanged(show: Boolean, startPosition: Int = -1, endPosition: Int = -1) {
        adEnabled = show
        if (show && startPosition != -1 && endPosition != -1) {
            mData.forEachIndexed { index, item ->
                if (index in startPosition..endPosition && item is AdBean) {
                    if (item.adView == null && !item.shown) {
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Views of a song row; some ids come from the R classes of other modules.
     */
    private class RingHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = itemView.findViewById(R.id.imageView)
        val nameText: TextView = itemView.findViewById(R.id.tv_music_name)
        val playCountText: TextView = itemView.findViewById(R.id.tv_play_count)
        val singerText: TextView = itemView.findViewById(R.id.tv_singer)
        val durationText: TextView = itemView.findViewById(com.welveno.base.R.id.tv_duration)
        val descText: TextView = itemView.findViewById(com.welveno.ad.R.id.tv_desc)
        val moreButton: ImageView = itemView.findViewById(com.welveno.ad.R.id.iv_more)
        val itemLayout: View = itemView.findViewById(R.id.cl_main)
    }

    private class BannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val banner: Banner<FreeBannerBeanItem, BannerImageAdapter<FreeBannerBeanItem>> = itemView.findViewById(R.id.must_banner)
        val indicator: CircleIndicator = itemView.findViewById(R.id.must_circle_indicator)
    }

    /**
     * findViewById returns null for ids missing from the inflated layout, so the product-specific
     * shortcut views are nullable.
     */
    private class ClassifyHolder(view: View) : RecyclerView.ViewHolder(view) {

        val classifyLeftView: View = itemView.findViewById(R.id.i1)
        val classifyRightView: View = itemView.findViewById(R.id.i2)

        val rankView: View? = itemView.findViewById(R.id.iv_main_rank)
        val singerView: View? = itemView.findViewById(R.id.iv_main_singer)
        val themeView: View? = itemView.findViewById(R.id.iv_main_theme)
        val nowRingView: View? = itemView.findViewById(R.id.iv_main_now_ring)

        val rankNewView: View? = itemView.findViewById(R.id.iv_main_rank_new)
        val rankSoarView: View? = itemView.findViewById(R.id.iv_main_rank_soar)
        val rankGrievedView: View? = itemView.findViewById(R.id.iv_main_rank_grieved)
        val rankCallView: View? = itemView.findViewById(R.id.iv_main_rank_call)
        val rankSmsView: View? = itemView.findViewById(R.id.iv_main_rank_sms)
        val rankAlarmView: View? = itemView.findViewById(R.id.iv_main_rank_alarm)
    }

    private class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = itemView.findViewById(com.welveno.ad.R.id.tv_title)
    }

    private class ThemeSelectHolder(view: View) : RecyclerView.ViewHolder(view) {
        val themeRecycler: RecyclerView = itemView.findViewById(R.id.rcv_select)
    }

    private class ThemeBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
        val childRecycler: RecyclerView? = itemView.findViewById(R.id.rv_child)
        private val titleView: TextView = itemView.findViewById(com.welveno.ad.R.id.tv_title)
    }

    private class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adContainer: FrameLayout = itemView.findViewById(R.id.viewAd)
    }

    private class EmptyHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val emptyView: ListEmptyView = itemView.findViewById(R.id.view_empty)
    }

    /**
     * Marker with no members for an empty list; getItemViewType's else branch maps it to
     * viewTypeNone.
     */
    private class PlaceholderItem

    /**
     * State of one ad slot. It lives in mData across rebinds, so a loaded view is reattached
     * rather than requested again.
     */
    private class AdBean {
        var adView: View? = null
        /**
         * Set when a load is requested, not when it succeeds, and never reset in this adapter.
         */
        var shown = false
        var loading = false
    }
}

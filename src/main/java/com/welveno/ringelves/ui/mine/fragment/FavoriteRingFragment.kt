package com.welveno.ringelves.ui.mine.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.CommonEmptyLayoutBinding
import com.welveno.ringelves.databinding.FragmentFavoriteRingBinding
import com.welveno.ringelves.databinding.MoreBottomSheetDialogBinding
import com.welveno.ringelves.dialog.MyBottomSheetDialog
import com.welveno.ringelves.ui.home.viewmodel.MoreSheetBean
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.adapter.FavoriteRingAdapter
import com.welveno.ringelves.ui.mine.adapter.FavoriteRingAdapter2
import com.welveno.ringelves.ui.mine.viewmodel.FavoriteRingFragmentViewModel
import com.welveno.ringelves.ui.play.activity.PlayMusicActivity
import com.welveno.ringelves.ui.play.adapter.MoreSheetAdapter
import com.welveno.ringelves.ui.play.viewmodel.PlayMusicViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import snow.player.playlist.Playlist
import unnamed.DateUtils
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import unnamed.PlayerBinder
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RingtoneMoreActions
import unnamed.RingtoneMoreDialog
import unnamed.bind
import unnamed.dp
import unnamed.hide
import unnamed.isFlagB
import unnamed.isFlagC
import unnamed.isFlagD
import unnamed.isFlagE
import unnamed.isFlagF
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagLowerD
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagQ
import unnamed.isFlagR
import unnamed.isFlagS
import unnamed.isFlagT
import unnamed.isFlagU
import unnamed.isFlagUpperC
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.show

/**
 * Lazy-loading fragment that is also its own refresh and load-more listener. The layout, the
 * dividers, the sheet column counts and which views hide on an empty list all depend on the isFlag
 * checks made at each call.
 */
class FavoriteRingFragment :
    BaseLazyFragment<FavoriteRingFragmentViewModel, FragmentFavoriteRingBinding>(),OnLoadMoreListener,
    OnRefreshListener {
    private var favoriteRingAdapter:FavoriteRingAdapter?=null
    private var favoriteRingAdapter2:FavoriteRingAdapter2?=null

    /**
     * Scoped to this fragment and created in initView. playAll and playRingtone must not run
     * before initView, or this lateinit access throws.
     */
    private lateinit var playerViewModel: PlayerViewModel

    /**
     * Scoped to the host activity, so it is shared with any other screen in that activity that
     * asks for the same class. Lazy, so it is first created by the observer set up in
     * initDataObserver.
     */
    private val playMusicViewModel by lazy {ViewModelProvider(requireActivity()).get(PlayMusicViewModel::class.java)}


    /**
     * The row whose favorite button was last tapped. The favoriteLiveData observer writes its
     * result onto this bean, so it must be set before that LiveData emits.
     */
    private var currentBean:RingtoneBean?=null

    /**
     * Null until onRefresh runs for the first time. Until then, the finishRefresh and
     * finishLoadMore calls in the observers are skipped.
     */
    private var refreshLayout:RefreshLayout?=null


    /**
     * Lets onResume tell the first resume, which lazyLoadData already covers, from later returns
     * to the screen.
     */
    private var isFirstResume=true
    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite_ring
    }

    /**
     * Wires the view model's LiveData to the adapter picked in initView. The if/else below must
     * use the same flag test as initView, or data would go to an adapter that was never created.
     * After each list or more-page update, the captured refresh layout is told to stop its
     * animation.
     */
    override fun initDataObserver() {
        if(isFlagN()||isFlagW()||isFlagD()||isFlagI()){
            mViewModel.listLiveData.observe(this) {
                if(it.isEmpty()){
                    if(isFlagI()){
                        val binding=CommonEmptyLayoutBinding.inflate(LayoutInflater.from(requireContext()))
                        favoriteRingAdapter2?.setEmptyView(binding.root)
                        favoriteRingAdapter2?.setData(ArrayList<RingtoneBean>())
                        mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.hide()
                    }else{
                        mDataBinding.tvPlayAll.isVisible=false
                        mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.isVisible=true
                        mDataBinding.recycleView.isVisible=false
                    }
                }else{
                    if (isFlagI()){
                        favoriteRingAdapter2?.removeEmptyView()
                        favoriteRingAdapter2?.setData(it)
                        mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.show()
                    }else{
                        // D never shows the play-all text, even when the list has items.
                        mDataBinding.tvPlayAll.isVisible=!isFlagD()
                        mDataBinding.root.findViewById<View>(R.id.ll_no_data)?.isVisible=false
                        mDataBinding.recycleView.isVisible=true
                        favoriteRingAdapter2?.removeEmptyView()
                        favoriteRingAdapter2?.setData(it)
                    }
                }
                refreshLayout?.finishRefresh()
            }
            // Each extra page goes to favoriteRingAdapter2.setData with true as the second
            // argument, unlike the refresh path above, which passes the list alone.
            mViewModel.moreLiveData.observe(this) {
                favoriteRingAdapter2?.setData(it,true)
                refreshLayout?.finishLoadMore()
            }
        }else{
            mViewModel.listLiveData.observe(this) {
                if(it.isEmpty()){
                    // For P, the host's right-hand text is hidden while the list is empty and
                    // shown again once it has items. The cast only happens when the context is a
                    // FavoriteActivity.
                    if(isFlagP()){
                        if (context is FavoriteActivity) {
                            val f=context as FavoriteActivity
                            f.setRightTextVisible(false)
                        }
                    }
                    favoriteRingAdapter?.setEmptyView(R.layout.common_empty_layout)
                    // The first matching flag wins, so V takes precedence over R, and R over K.
                    // The non-empty branch below uses the same order, so the same views that are
                    // hidden here are shown again there.
                    when{
                        isFlagV()->{
                            mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.hide()
                            mDataBinding.tvPlayAll.isVisible=false
                        }
                        isFlagR()->{
                            mDataBinding.root.findViewById<View>(R.id.ll_all)?.isVisible=false
                        }

                        isFlagK()->{
                            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.hide()
                            mDataBinding.root.findViewById<View>(R.id.tv_music_total)?.hide()
                        }

                        else->{
                            mDataBinding.tvPlayAll.isVisible=false
                        }
                    }
                }else{
                    if(isFlagP()){
                        if (context is FavoriteActivity) {
                            val f=context as FavoriteActivity
                            f.setRightTextVisible(true)
                        }
                    }
                    favoriteRingAdapter?.removeEmptyView()
                    when {
                        isFlagV() -> {
                            mDataBinding.root.findViewById<View>(R.id.ll_play_all)?.show()
                            // The count is the size of the new list. For example, 12 favorites
                            // show "（共12首）".
                            mDataBinding.root.findViewById<TextView>(R.id.tv_music_total)?.text =
                                "（共${it.size}首）"
                            mDataBinding.tvPlayAll.isVisible=true
                        }
                        isFlagR() -> {
                            mDataBinding.root.findViewById<View>(R.id.ll_all)?.isVisible=true
                        }

                        isFlagK() -> {
                            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.show()
                            mDataBinding.root.findViewById<View>(R.id.tv_music_total)?.show()
                            mDataBinding.root.findViewById<TextView>(R.id.tv_music_total)?.text = "（共${it.size}首）"
                        }
                        else -> {
                            mDataBinding.tvPlayAll.isVisible=true
                        }
                    }
                }
                // The list is replaced even when it is empty, so the empty view set above is what
                // the adapter shows.
                favoriteRingAdapter?.setList(it)
                refreshLayout?.finishRefresh()
            }
            mViewModel.moreLiveData.observe(this) {
                favoriteRingAdapter?.addData(it)
                refreshLayout?.finishLoadMore()
            }
        }
        // Only V, R and K use this observer. The value is applied to currentBean, and the whole
        // list is redrawn because the row's position is not kept.
        playMusicViewModel.favoriteLiveData.observe(this){
            if(isFlagV()||isFlagR()||isFlagK()){
                currentBean?.isFavorite=it
                favoriteRingAdapter?.notifyDataSetChanged()
            }
        }
        // For R, the header total is the sum of both counts. A count that is missing or not a
        // number counts as 0, so ring "7" and video "x" show "(共7首)".
        mViewModel.centerInfoLiveData.observe(this){
            if(isFlagR()){
                val ringSize=it.ringCollectCounts?.toIntOrNull()?:0
                val videoSize=it.videoCollectCounts?.toIntOrNull()?:0
                mDataBinding.root.findViewById<TextView>(R.id.tv_play_size)?.text="(共${ringSize+videoSize}首)"
            }
        }
    }

    /**
     * Builds the list, its dividers, the refresh callbacks, the chosen adapter with its "more"
     * handling, and the play-all buttons. It must run before lazyLoadData and the observers
     * deliver data, since the observers write into the adapters created here.
     */
    override fun initView() {
        if (isFlagT()){
            mDataBinding.tvPlayAll.setTextColor(Color.parseColor("#FFCE47FF"))
        }
        // Created before any click handler can reach playRingtone, and bound through
        // PlayerBinder.bind with the fragment's context.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)
        // The fragment handles both gestures itself, through onRefresh and onLoadMore.
        mDataBinding.refreshLayout.setEnableLoadMore(true)
        mDataBinding.refreshLayout.setOnRefreshListener(this)
        mDataBinding.refreshLayout.setOnLoadMoreListener(this)
        if(isFlagR()){
            mViewModel.loadCenterInfo()
        }
        mDataBinding.recycleView.layoutManager=LinearLayoutManager(requireContext())
        // the S, P, B and H flavors get no list dividers
        if(!isFlagS()&&!isFlagP()&&!isFlagB()&&!isFlagH()){
            if (isFlagM()){
                mDataBinding.tvPlayAll.isVisible=false
            }else if(isFlagD()){
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(dp(10)).j(0)
                        .p()
                )
            }else if(isFlagC()||isFlagN()){
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(dp(12)).j(0)
                        .p()
                )
            }else if(isFlagX()){
                mDataBinding.tvPlayAll.isVisible=false
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(dp(16)).j(0)
                        .p()
                )
            }else if(isFlagV()){
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(dp(24)).j(0)
                        .p()
                )
            }else if(isFlagI()){
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(dp(16)).j(0)
                        .p()
                )
            }else if(isFlagK()){
                mDataBinding.recycleView.bind{
                }
            } else{
                mDataBinding.recycleView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .m(dp(20)).j(0)
                        .p()
                )
            }
        }
        // Same flag test as initDataObserver and playAll. This branch creates favoriteRingAdapter2
        // and leaves favoriteRingAdapter null.
        if(isFlagN()||isFlagW()||isFlagD()||isFlagI()){
            favoriteRingAdapter2=FavoriteRingAdapter2(requireActivity()) { ringtoneBean, i ->
                  if(isFlagR()){
                      playRingtone(ringtoneBean,i)
                  }else if(isFlagI()){
                      // For I, the ready-made RingtoneMoreDialog replaces the hand-built bottom
                      // sheet below. The host activity must be an AdBaseActivity because of the
                      // cast.
                      val nr= RingtoneMoreDialog(requireActivity() as AdBaseActivity<*, *>,ringtoneBean, RingtoneMoreActions.buildMoreSheetItems())
                      nr.show()
                  }else{
                      val dialog=MyBottomSheetDialog(requireContext())
                      val dialogBinding=MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                      val recycleView=dialogBinding.recyclerView
                      val adapter=MoreSheetAdapter()
                      // Column count of the sheet grid: W gives 3, N gives 4 for VIP users and 5
                      // otherwise, D gives a single column, and anything else gives 4. For
                      // example, a non-VIP N user gets 5 columns.
                      val layoutManager=GridLayoutManager(requireContext(),if(isFlagW()) 3 else{
                          if(isFlagN()){
                              if(DateUtils.isVip()) 4 else 5
                          }else if(isFlagD()){
                              1
                          }else{
                              4
                          }
                      })
                      // D gets no grid decoration. For the others, the decoration's span count is
                      // worked out with the same W and N rules as the layout manager, so the
                      // spacing matches the columns. The count check keeps one decoration on this
                      // list.
                      if(recycleView.itemDecorationCount==0&&!isFlagD()){
                          val spanCount=if(isFlagW()) 3 else{
                              if(isFlagN()){
                                  if(DateUtils.isVip()) 4 else 5
                              }else{
                                  4
                              }
                          }

                          recycleView.addItemDecoration(
                              GridDividerItemDecoration(
                                  spanCount,
                                  dp(10), if(isFlagLowerD()) dp(8) else dp(0)
                              )
                          )
                      }
                      recycleView.layoutManager=layoutManager
                      recycleView.adapter=adapter
                      if (isFlagN()||isFlagW()||isFlagD()){
                          // The list is set at once, so the sheet has items before the
                          // collect-state callback returns. When it returns, favorite is set first
                          // and the list is rebuilt, so the items reflect that state.
                          RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>,ringtoneBean.id) {
                              adapter.favorite = it
                              adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                          }
                          adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                      }else{
                          adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                      }
                      adapter.setOnItemClickListener { sheetAdapter, _, position ->
                          val sheetBean=sheetAdapter.data[position] as MoreSheetBean
                          // The callback passed here redraws only the tapped row, at position i.
                          // The sheet's current state is handed over as well.
                          RingtoneMoreActions.handleSheetItem(
                              requireActivity() as AdBaseActivity<*, *>,
                              sheetBean,
                              ringtoneBean,
                              { favoriteRingAdapter2?.notifyItemChanged(i) },
                              state = adapter.getState()
                          )
                          // reload the first page once the action has been handled
                          recycleView.rootView.postDelayed({ mViewModel.loadPage(1) }, 500L)
                          dialog.dismiss()
                      }
                      dialogBinding.cancelView.setOnClickListener {
                          dialog.dismiss()
                      }
                      dialog.setContentView(dialogBinding.root)
                      // Clears the background of the view with id design_bottom_sheet in the
                      // dialog window, if that view is found, so only the inflated layout's own
                      // background shows.
                      dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
                      // Only D opens the sheet expanded.
                      if(isFlagD()){
                          dialog.expand()
                      }
                      dialog.show()
                  }
            }
            // favoriteRingAdapter2 attaches itself to the list, unlike the other branch, which
            // assigns its adapter directly.
            favoriteRingAdapter2?.attachTo(mDataBinding.recycleView)
        }else{
            favoriteRingAdapter= FavoriteRingAdapter { ringtoneBean, i ->
                    if(isFlagR()){
                        playRingtone(ringtoneBean,i)
                    }else{
                        val dialog=MyBottomSheetDialog(requireContext())
                        val dialogBinding=MoreBottomSheetDialogBinding.inflate(LayoutInflater.from(requireContext()))
                        val recycleView=dialogBinding.recyclerView
                        val adapter=MoreSheetAdapter()
                        // Column count for this branch. The first match wins: T 6, F/U/E 5, lower
                        // d 3, Q 6, S 5, P 1, B 5, W 3, H 4 for VIP users or 5 otherwise.
                        // Otherwise N follows the same VIP rule and everything else gets 4.
                        val layoutManager=GridLayoutManager(requireContext(),
                            when {
                                isFlagT() -> {
                                    6
                                }
                                isFlagF()||isFlagU()||isFlagE() ->{
                                    5
                                }
                                isFlagLowerD() -> {
                                    3
                                }
                                isFlagQ()->{
                                    6
                                }
                                isFlagS() -> {
                                    5
                                }
                                isFlagP() -> {
                                    1
                                }
                                isFlagB() -> {
                                    5
                                }
                                isFlagW() -> {
                                    3
                                }
                                isFlagH() -> {
                                    if(DateUtils.isVip()) 4 else 5
                                }
                                else -> {
                                    if (isFlagN()) {
                                        if(DateUtils.isVip()) 4 else 5
                                    } else {
                                        4
                                    }
                                }
                            }
                        )
                        if(recycleView.itemDecorationCount==0){
                            // The decoration's span count repeats the layout manager's rules so
                            // the grid spacing lines up. It is worked out only while no decoration
                            // is attached yet.
                            val spanCount= when {
                                isFlagT() -> {
                                    6
                                }
                                isFlagF()||isFlagU()||isFlagE() -> {
                                    5
                                }
                                isFlagLowerD() -> {
                                    3
                                }
                                isFlagQ()->{
                                    6
                                }
                                isFlagS() -> {
                                    5
                                }
                                isFlagB() -> {
                                    5
                                }
                                isFlagW() -> {
                                    3
                                }
                                isFlagH() -> {
                                    if(DateUtils.isVip()) 4 else 5
                                }
                                else -> {
                                    if (isFlagN()) {
                                        if(DateUtils.isVip()) 4 else 5
                                    } else {
                                        4
                                    }
                                }
                            }

                            recycleView.addItemDecoration(
                                GridDividerItemDecoration(
                                    spanCount,
                                    dp(10), if(isFlagLowerD()) dp(8) else dp(0)
                                )
                            )
                        }
                        recycleView.layoutManager=layoutManager
                        recycleView.adapter=adapter
                        // The collect state is queried only for N, upper C, B and H. The other
                        // flags build the item list once, without a favorite value.
                        if (isFlagN()||isFlagUpperC()||isFlagB()||isFlagH()){
                            RingtoneMoreActions.queryCollectState(requireContext() as AdBaseActivity<*, *>,ringtoneBean.id) {
                                adapter.favorite = it
                                adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                            }
                            adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                        }else{
                            adapter.setList(RingtoneMoreActions.buildMoreSheetItems())
                        }
                        adapter.setOnItemClickListener { sheetAdapter, _, position ->
                            val sheetBean=sheetAdapter.data[position] as MoreSheetBean
                            RingtoneMoreActions.handleSheetItem(
                                requireActivity() as AdBaseActivity<*, *>,
                                sheetBean,
                                ringtoneBean,
                                { favoriteRingAdapter?.notifyItemChanged(i) },
                                state = adapter.getState()
                            )
                            // reload the first page once the action has been handled
                            recycleView.rootView.postDelayed({ mViewModel.loadPage(1) }, 500L)
                            dialog.dismiss()
                        }
                        dialogBinding.cancelView.setOnClickListener {
                            dialog.dismiss()
                        }
                        dialog.setContentView(dialogBinding.root)
                        dialog.window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
                        dialog.show()
                    }
            }
            // The header is added once when the adapter is set up. H is the only
            // flavor that never gets one.
            if(!isFlagH()){
                val view=LayoutInflater.from(requireContext()).inflate(R.layout.head_recently_layout,null)
                favoriteRingAdapter?.addHeaderView(view)
            }
            // The header must be added before the adapter is assigned here, as the comment above
            // notes, so it is in place on the first draw.
            mDataBinding.recycleView.adapter=favoriteRingAdapter
        }
       // Only the adapter that exists gets a click listener. A tap plays the whole list starting
       // at the tapped position, and the bean is read with getOrNull at that position.
       favoriteRingAdapter?.setOnItemClickListener { _, _, pos ->
           playRingtone(favoriteRingAdapter?.data?.getOrNull(pos) as RingtoneBean,pos)
       }

        favoriteRingAdapter2?.setItemClickListener { _, pos ->
                playRingtone(favoriteRingAdapter2?.getData()?.getOrNull(pos) as RingtoneBean, pos)
        }
        // For these flags, a favorite tap remembers the row and its id in the shared view model,
        // then calls setFavorite with the row's current state. The favoriteLiveData observer
        // applies the result to that row.
        if(isFlagV()||isFlagR()||isFlagK()){
            favoriteRingAdapter?.setListener(object :FavoriteRingAdapter.FavoriteListener{
                override fun onFavoriteClick(
                    item: RingtoneBean
                ) {
                   currentBean=item
                    playMusicViewModel.id=item.id
                    playMusicViewModel.setFavorite(item.isFavorite)
                }
            })
        }
        mDataBinding.tvPlayAll.setOnClickListener {
            if(!isFlagN()&&!isFlagW()&&!isFlagI()){
                if((favoriteRingAdapter?.data?.size?:0)>0){
                    playRingtone(favoriteRingAdapter?.data?.getOrNull(0) as RingtoneBean,0)
                }
            }else{
                if((favoriteRingAdapter2?.getData()?.size?:0)>0){
                    playRingtone(favoriteRingAdapter2?.getData()?.getOrNull(0) as RingtoneBean,0)
                }
            }
        }
        // For I, the view found by id tv_play_all gets its own handler through clickDelay. That
        // handler plays favoriteRingAdapter2 from the first item.
        if(isFlagI()){
            mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.clickDelay {
                if((favoriteRingAdapter2?.getData()?.size?:0)>0){
                    playRingtone(favoriteRingAdapter2?.getData()?.getOrNull(0) as RingtoneBean,0)
                }
            }
        }
    }

    /**
     * Runs on the first lazy load. autoRefresh runs the refresh layout's refresh, and loadData
     * asks the view model for the first data set.
     */
    override fun lazyLoadData() {
        mDataBinding.refreshLayout.autoRefresh()
        mViewModel.loadData()
    }

    /**
     * Any extra page comes back through moreLiveData, and its observer calls finishLoadMore.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.loadMore()
    }

    /**
     * Keeps this layout so the observers can end its animation. For R, the header totals are
     * reloaded together with the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        this.refreshLayout=refreshLayout
        mViewModel.refresh()
        if(isFlagR()){
            mViewModel.loadCenterInfo()
        }

    }

    /**
     * The first resume is skipped because lazyLoadData is already loading. Each later return
     * refreshes the list, so favorites changed on other screens show up.
     */
    override fun onResume() {
        super.onResume()
        if(!isFirstResume){
            mViewModel.refresh()
        }
        isFirstResume=false
    }

    /**
     * Returns null until onRefresh has run at least once.
     */
    fun getRefreshLayout():RefreshLayout?{
        return refreshLayout
    }

    /**
     * Plays every row from the first one. It reads the same adapter the flags picked in initView
     * and returns early when that list is empty, so no player or activity is started.
     */
    fun playAll(){
        val resultData=ArrayList<RingtoneBean>()
        resultData.clear()
        if(isFlagN()||isFlagW()||isFlagD()||isFlagI()){
            resultData.addAll(favoriteRingAdapter2?.getData()?: emptyList())
        }else{
            resultData.addAll(favoriteRingAdapter?.data?: emptyList())
        }
        if(resultData.isEmpty()){
            return
        }
        // Each bean's id, name, singer, description, duration and, after a(), play count, url and
        // icon url go through the MusicItem.Builder chain into b. Durations and play counts that
        // are not whole numbers become 0, so "215" gives 215 and "3:35" gives 0.
        val b= Playlist.d()
        for(i in resultData){
            val id=i.id
            val musicName=i.musicName
            val singer=i.singer
            val desc=i.desc
            val duration= i.duration.toIntOrNull()?:0
            val url=i.url
            val iconUrl=i.iconUrl

            val item= MusicItem.Builder()
                .h(id)
                .j(musicName)
                .d(singer)
                .c(desc)
                .f(duration)
                .a()
            b.a(item.i(i.playCount.toIntOrNull()?:0).k(url).g(iconUrl).b())
        }
        val pl=b.c()
        // The built playlist goes to the player with index 0 and true, then PlayMusicActivity
        // opens with the first bean's id as the "ID" extra.
        playerViewModel.r0(pl, 0, true)

        val intent= Intent(requireContext(), PlayMusicActivity::class.java)
        intent.putExtra("ID",if(resultData.isNotEmpty()) resultData[0].id else "")
        startActivity(intent)
    }

    /**
     * Plays the whole current list starting at index. The caller must pass the bean and index of
     * the same row, because the player receives the index while the activity receives data.id. For
     * example, tapping the third row passes index 2 and that row's id.
     */
    private fun playRingtone(data: RingtoneBean, index: Int) {
        val b= Playlist.d()

        val resultData=ArrayList<RingtoneBean>()
        resultData.clear()
        if(isFlagN()||isFlagW()||isFlagD()||isFlagI()){
            resultData.addAll(favoriteRingAdapter2?.getData()?: emptyList())
        }else{
            resultData.addAll(favoriteRingAdapter?.data?: emptyList())
        }
        // Every row is added, not only the tapped one, so playback can continue through the list.
        // Durations and play counts that fail to parse fall back to 0.
        for(i in resultData){
            val id=i.id
            val musicName=i.musicName
            val singer=i.singer
            val desc=i.desc
            val duration= i.duration.toIntOrNull()?:0
            val url=i.url
            val iconUrl=i.iconUrl

            b.a(MusicItem.Builder()
                .h(id)
                .j(musicName)
                .d(singer)
                .c(desc)
                .f(duration)
                .a().i(i.playCount.toIntOrNull()?:0).k(url).g(iconUrl).b())
        }
        val pl=b.c()

        // The index goes to the player unchanged and is not checked against the size of the
        // playlist built above.
        playerViewModel.r0(pl, index, true)


        val intent=Intent(requireContext(),PlayMusicActivity::class.java)
        intent.putExtra("ID",data.id)
        startActivity(intent)
    }

}

/*
 * Shows the user's ring bills in a bottom sheet and adds the ring held by the player view model's
 * R() to one of them. On each resume the list is fetched through fetchRingBills, which puts a
 * CREATE row ahead of the server's bills. Tapping an ordinary row sends its id through
 * applyRingBill to addPlayingRing. The CREATE row and the bottom button open the create dialog, or
 * a login screen, and the string the dialog returns is sent as a new bill's title. The first
 * matching isFlag check picks the list's layout manager and spacing, and requests run in the host
 * activity's lifecycleScope.
 */
package com.welveno.ringelves.ui.play.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.net.BaseResponse
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentDialogRingBillBinding
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.play.adapter.RingBellAdapter
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.DensityUtil
import unnamed.DialogFactory
import unnamed.apiService
import unnamed.PlayerBinder
import unnamed.UserSession
import unnamed.check
import unnamed.clickWithDebounce
import unnamed.handle
import unnamed.isFlagC
import unnamed.isFlagE
import unnamed.isFlagJ
import unnamed.isFlagL
import unnamed.isFlagN
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagU
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagX
import unnamed.request

/**
 * playerViewModel and binding are lateinit and set in onCreateView, so the companion handlers and
 * the task methods may only run after the view has been created.
 */
class RingBillDialog : BottomSheetDialogFragment() {
    private lateinit var playerViewModel: PlayerViewModel
    private lateinit var binding: FragmentDialogRingBillBinding
    /**
     * One adapter instance is shared by the fetch (setList), the layout setup (empty view) and the
     * row click listener.
     */
    private val ringBellAdapter: RingBellAdapter by lazy { RingBellAdapter() }

    companion object {
        /**
         * Handles a tap on a bill row. A CREATE row opens the create dialog, and every other row
         * applies that bill to the current item.
         */
        private fun onRingBillItemClick(
            dialog: RingBillDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            val value = dialog.playerViewModel.R().value as MusicItem?
            val ringBillBean = adapter.data[position] as RingBillBean
            // The CREATE row always starts creation and is never applied like an ordinary bill.
            if (ringBillBean.type == RingBillTypeEnum.CREATE) {
                // Creating a bill needs a session; a logged-out user tapping this row always goes
                // to LoginActivity, whatever isFlagX returns.
                if (UserSession.isLoggedIn()) {
                    // The string from the create dialog's callback goes to applyRingBillId, which
                    // sends it as the title field of the edit request, not as a bill id.
                    DialogFactory.showCreateRingBellDialog(
                        dialog.requireActivity() as AdBaseActivity<*, *>
                    ) { dialog.applyRingBillId(it) }
                } else {
                    dialog.startActivity(Intent(dialog.requireContext(), LoginActivity::class.java))
                }
                // Returning here keeps the CREATE row from being applied as if it were a bill.
                return
            }
            // An ordinary row passes its own id, and addPlayingRing then sends that id with no
            // title.
            dialog.applyRingBill(
                ringBillBean.id,
                value?.g() ?: ""
            )
        }

        /**
         * isFlagQ picks the bottom-sheet timer variant. Both variants are shown under the
         * SetTimerDialog tag in the activity's fragment manager, so the timer is not a child of
         * this sheet.
         */
        private fun onTimerClick(dialog: RingBillDialog, view: View?) {
            (if (isFlagQ())
                BottomSetTimerDialog()
            else SetTimerDialog()).apply {
                show(
                    dialog.requireActivity().supportFragmentManager,
                    SetTimerDialog::class.java.simpleName
                )
            }
        }

        /**
         * Like a CREATE row tap, this button starts creation; it can route to SMS login when flag X
         * is set.
         */
        private fun onRingBillButtonClick(dialog: RingBillDialog, view: View?) {
            if (UserSession.isLoggedIn()) {
                val activity = dialog.requireActivity() as AdBaseActivity<*, *>
                DialogFactory.showCreateRingBellDialog(activity) { dialog.applyRingBillId(it) }
            } else {
                if (isFlagX()) {
                    dialog.startActivity(
                        Intent(
                            dialog.requireContext(),
                            SmsLoginActivity::class.java
                        )
                    )
                } else {
                    dialog.startActivity(Intent(dialog.requireContext(), LoginActivity::class.java))
                }
            }
        }
    }

    /**
     * The coroutine runs in the host activity's lifecycleScope, not the fragment's, so the request
     * can finish after the sheet is gone. When the fragment is detached, context is null, the type
     * check fails and nothing is sent.
     */
    private fun applyRingBill(ringBillId: String, musicTitle: String) {
        val context = context
        if (context is FragmentActivity) {
            context.lifecycleScope.launch {
                applyRingBillTask(
                    ringBillId,
                    musicTitle,
                    this@RingBillDialog
                )
            }
        }
    }

    /**
     * Uses the same launch pattern as applyRingBill. Here the argument is the name returned by the
     * create dialog.
     */
    private fun applyRingBillId(ringBillId: String) {
        val context = context
        if (context is FragmentActivity) {
            context.lifecycleScope.launch {
                applyRingBillIdTask(
                    ringBillId,
                    this@RingBillDialog
                )
            }
        }
    }

    /**
     * Replaces all adapter rows with the fetched list, whose first row is the CREATE entry; the
     * request is sent with an empty parameter map.
     */
    private fun fetchRingBill() {
        val context = context
        if (context is FragmentActivity) {
            context.lifecycleScope.launch {
                val params = HashMap<String, Any>()
                request { fetchRingBillTask(params) }
                    .handle { ringBellAdapter.setList(it) }
                    .check()
            }
        }
    }

    /**
     * DialogFragmentStyle comes from the base module, and RingListDialog's getTheme returns the
     * same style.
     */
    override fun getTheme(): Int = com.welveno.base.R.style.DialogFragmentStyle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without the container, so the layout is not attached here; its
        // root is returned at the end for the dialog to host.
        binding = FragmentDialogRingBillBinding.inflate(LayoutInflater.from(requireContext()))

        // The view model is scoped to this fragment and bound before any handler reads R() from
        // it, so each sheet instance gets its own view model.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        // tv_cancel belongs to another module's id set and may be missing from this layout; the
        // safe call then leaves no cancel handler.
        binding.root.findViewById<View>(com.welveno.ad.R.id.tv_cancel)?.clickWithDebounce {
            dismiss()
        }

        binding.timerView.setOnClickListener {
            onTimerClick(this, it)
        }

        val recyclerView = binding.recyclerView

        // Branches are tested top to bottom, and only the first true flag sets up the list. For
        // example, with both isFlagL and isFlagJ true, the list becomes a 3-column grid with
        // DensityUtil.dp(4) spacing, and the isFlagJ branch never runs.
        when {
            //横向布局3
            isFlagU() -> {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        columns = 3,
                        verticalDecoration = DensityUtil.dp(13),
                        horizontalDecoration = DensityUtil.dp(8)
                    )
                )

            }
            //横向布局3 设置边距
            isFlagL() -> {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        columns = 3,
                        verticalDecoration = DensityUtil.dp(4),
                        horizontalDecoration = DensityUtil.dp(4)
                    )
                )
            }
            //横向布局3
            isFlagC() -> {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        columns = 3,
                        verticalDecoration = DensityUtil.dp(13),
                        horizontalDecoration = DensityUtil.dp(8)
                    )
                )
            }
            //线性布局 间隔15dp
            isFlagE() -> {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    VerticalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp(15)).p()
                )
            }
            //横向线性布局 间隔 20dp
            isFlagQ() -> {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp(20)).p()
                )
            }
            //竖向2
            isFlagS() -> {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        columns = 2,
                        verticalDecoration = DensityUtil.dp(16),
                        horizontalDecoration = DensityUtil.dp(16)
                    )
                )
            }
            //竖向2
            isFlagU() -> {
                recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
                recyclerView.addItemDecoration(
                    GridDividerItemDecoration(
                        columns = 2,
                        verticalDecoration = DensityUtil.dp(16),
                        horizontalDecoration = DensityUtil.dp(16)
                    )
                )
            }
            //竖向
            isFlagUpperC() || isFlagN() -> {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp(16)).p()
                )
            }
            //线性布局 间隔 24dp
            isFlagJ() -> {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp(24)).p()
                )
            }
            //线性布局 间隔 12dp 增加空布局
            isFlagUpperD() -> {
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
                recyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(requireContext())
                        .j(0)
                        .m(DensityUtil.dp(12)).p()
                )
                // Only this branch installs an empty view. It is inflated without a parent, and
                // its tv_text, looked up with a safe call, is set to the text "No ring bills yet".
                val emptyView = View.inflate(
                    recyclerView.context,
                    com.ddx.coolmusic.R.layout.common_empty_layout,
                    null
                )
                emptyView.findViewById<TextView?>(com.ddx.coolmusic.R.id.tv_text)?.text = "暂无铃单"
                ringBellAdapter.setEmptyView(emptyView)
            }
            else -> {
                // With no flag set, the list is a plain linear list with no item decoration.
                recyclerView.layoutManager = LinearLayoutManager(requireContext())
            }
        }

        // The adapter is attached after the layout manager and decorations have been chosen.
        recyclerView.adapter = ringBellAdapter
        binding.ringBillButton.setOnClickListener {
            onRingBillButtonClick(this, it)
        }
        initListener()

        return binding.root
    }

    private fun initListener() {
        ringBellAdapter.setOnItemClickListener { adapter, view, position ->
            onRingBillItemClick(this, adapter, view, position)
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume, not just once, refreshes the list after the user comes back
        // from LoginActivity or SmsLoginActivity.
        fetchRingBill()
    }

    private suspend fun fetchRingBillTask(params: HashMap<String, Any>) = fetchRingBills(params)

    /**
     * Passes the bill id with a null title, so addPlayingRing sends the id field.
     */
    private suspend fun applyRingBillTask(ringBillId: String, musicTitle: String, dialog: RingBillDialog) =
        addPlayingRing(dialog, playerViewModel, ringBillId, null)

    /**
     * Passes a null bill id, so addPlayingRing sends the title field in place of an id.
     */
    private suspend fun applyRingBillIdTask(title: String, dialog: RingBillDialog) = addPlayingRing(dialog, playerViewModel, null, title)
}

/** The user's ring bills (bill/list) as the bill lists show them: the "create" row first. */
internal suspend fun fetchRingBills(params: HashMap<String, Any>) = apiService.getServiceRingBills(params).let { r ->
    BaseResponse(r.code, r.msg, r.data?.mapTo(mutableListOf(RingBillBean(type = RingBillTypeEnum.CREATE))) {
        // mapTo appends to a list that already holds one CREATE bean. Two returned bills give
        // three rows with CREATE at index 0, an empty list gives only the CREATE row, and null
        // data stays null. The code and message are carried over unchanged.
        RingBillBean(it.id, it.title, it.desc, it.headUrl, it.count)
    })
}

/** Adds the playing ring to the bill [billId], or to a new bill named [title] (bill/edit). */
internal suspend fun addPlayingRing(dialog: DialogFragment, player: PlayerViewModel, billId: String?, title: String?) {
    // If R() holds no item, or the item has no musicId, a toast asks the user to play a ring first
    // and the function returns before any request is made.
    val ringId = player.R().value?.musicId ?: return ToastUtil.showShort("请先播放铃声")
    val params = hashMapOf<String, Any>("ringId" to ringId)
    // Exactly one of id and title is sent. A non-null billId wins; otherwise the title is sent,
    // with a null title turned into an empty string.
    if (billId != null) params["id"] = billId else params["title"] = title.orEmpty()
    request { editRingSheet(params) }.handle {
        // On success the toast reads "Added to ring bill". Because the coroutine runs in the
        // activity's scope, it may finish after the sheet has closed, so dismissal happens only
        // while the sheet is still added and allows state loss.
        ToastUtil.showShort("已加入铃单")
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }.check()
}

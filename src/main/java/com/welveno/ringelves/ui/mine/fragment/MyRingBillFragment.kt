/*
 * Shows the user's ring bills in a RecyclerView and chooses its layout, dividers, empty view and
 * item actions from a set of boolean flag checks. The list comes from the fragment's view model:
 * onResume asks it to refresh, and the observer set up in initDataObserver replaces the adapter's
 * list each time new data arrives. Tapping a row dispatches on its RingBillTypeEnum. A second view
 * model, scoped to this fragment, handles deleting and renaming bills from the item popup. Under
 * isFlagK the fragment also loads local songs and ringtones, writes their counts into the LOCAL
 * and FAVORITE rows, and asks for storage permission first.
 */
package com.welveno.ringelves.ui.mine.fragment

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.base.AdBaseActivity
import com.welveno.base.base.BaseLazyFragment
import com.welveno.ringelves.databinding.FragmentRingBillBinding
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.mine.activity.FavoriteActivity
import com.welveno.ringelves.ui.mine.activity.LocalityBillActivity
import com.welveno.ringelves.ui.mine.activity.SongSheetActivity
import com.welveno.ringelves.ui.mine.adapter.BellListAdapter
import com.welveno.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel
import com.welveno.ringelves.ui.mine.viewmodel.MyRingBillFragmentViewModel
import com.welveno.ringelves.view.decoration.GridDividerItemDecoration
import com.ddx.coolmusic.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DialogFactory
import unnamed.ItemPopup
import unnamed.PermissionHelper
import unnamed.ToastUtil2
import unnamed.UserSession
import unnamed.dp
import unnamed.hide
import unnamed.isFlagE
import unnamed.isFlagD
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagL
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagQ
import unnamed.isFlagS
import unnamed.isFlagU
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagUpperD
import unnamed.isFlagX
import unnamed.isFlagY
import unnamed.parseColorOrDefault

/**
 * 我的铃单
 */
class MyRingBillFragment :
    BaseLazyFragment<MyRingBillFragmentViewModel, FragmentRingBillBinding>() {
    /**
     * Scoped to this fragment, not the activity; only the popup's delete and rename actions use
     * it.
     */
    private val editorViewModel by viewModels<EditorSongSheetActivityViewModel>()
    /**
     * Only the isFlagK branch of initView assigns this, so under other flags it stays null and the
     * null-safe calls below do nothing.
     */
    private var permissionDialog: Dialog? = null
    /**
     * Lets the explanation dialog appear on the first permission request only; it becomes false
     * after that whatever the outcome.
     */
    private var shouldShowDialog: Boolean = true

    /**
     * 请求存储权限
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {
        // When permission is already held, the callback runs at once and no dialog or system
        // prompt appears.
        if (PermissionHelper.hasStorageWritePermission()) {
            onGranted()
            return
        }

        if (shouldShowDialog) {
            permissionDialog?.show()
        }
        // This is set even when the dialog was not shown, so later requests go straight to the
        // system prompt.
        shouldShowDialog = false

        // The explanation dialog is dismissed whatever the answer, and the callback runs only when
        // every requested permission was granted.
        PermissionHelper.requestStoragePermissionsFromFragment(this) { allGranted, _, _ ->
            permissionDialog?.dismiss()
            if (allGranted) onGranted()
        }
    }

    /**
     * Created on first use, and the same instance serves the click handler, the popup actions and
     * all observers.
     */
    private val bellListAdapter by lazy {
        BellListAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring_bill
    }

    override fun initView() {
        // Only the first matching branch runs. If isFlagM or isFlagX is true, the isFlagK branch
        // is skipped and no permission dialog is created.
        when {
            isFlagM() || isFlagX() -> {
                view?.findViewById<View>(R.id.tv_play_all)?.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.root_view)?.setPadding(0, 0, 0, 0)
            }

            isFlagI() -> {
                mDataBinding.root.findViewById<View>(R.id.tv_play_all)?.hide()
            }

            isFlagK() -> {
                fv<View>(R.id.tv_play_all).hide()
                fv<View>(R.id.tv_music_total).hide()
                permissionDialog = DialogFactory.showPermissionTipFragmentDialog(
                    "存储权限使用说明：",
                    "用于获取本地铃声",
                    activity as AppCompatActivity
                )
            }
        }

        // Branch order matters: isFlagK is checked after the grid and divider branches, so its
        // grey background applies only when none of those flags match. The span count given to
        // each GridDividerItemDecoration equals the span count of its GridLayoutManager.
        mDataBinding.recyclerView.apply {
            when {
                isFlagU() -> {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount = 3,
                            horizontalSpacing = 13.dp,
                            verticalSpacing = 8.dp
                        )
                    )
                }

                isFlagY() -> {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount = 3,
                            horizontalSpacing = 13.dp,
                            verticalSpacing = 8.dp
                        )
                    )
                }

                isFlagE() -> {
                    layoutManager = LinearLayoutManager(requireContext())
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .j(0)
                            .m(
                                20.dp
                            ).p()
                    )
                }

                isFlagD() -> {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount = 2,
                            horizontalSpacing = 13.dp,
                            verticalSpacing = 8.dp
                        )
                    )
                }

                isFlagQ() || isFlagUpperC() -> {
                    layoutManager = LinearLayoutManager(requireContext())
                    addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(requireContext())
                            .j(0)
                            .m(
                                14.dp
                            ).p()
                    )
                }

                isFlagL() -> {
                    layoutManager = GridLayoutManager(requireContext(), 3)
                    addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount = 3,
                            horizontalSpacing = 5.dp,
                            verticalSpacing = 5.dp
                        )
                    )
                }

                isFlagS() -> {
                    layoutManager = GridLayoutManager(requireContext(), 2)
                    addItemDecoration(
                        GridDividerItemDecoration(
                            spanCount = 2,
                            horizontalSpacing = 16.dp,
                            verticalSpacing = 16.dp
                        )
                    )
                }

                isFlagK() -> {
                    layoutManager = LinearLayoutManager(requireContext())
                    setBackgroundColor("#F5F4F6".parseColorOrDefault())
                }

                else -> {
                    layoutManager = LinearLayoutManager(requireContext())
                }
            }

            adapter = bellListAdapter
            // Every row in the adapter is treated as a RingBillBean. CREATE, FAVORITE and LOCAL
            // rows open fixed screens, and every other type opens SongSheetActivity for that bill.
            bellListAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.data[position] as RingBillBean
                when (bean.type) {
                    RingBillTypeEnum.CREATE -> {
                        createRingBill()
                    }

                    RingBillTypeEnum.FAVORITE -> {
                        startActivity(Intent(requireContext(), FavoriteActivity::class.java))
                    }

                    RingBillTypeEnum.LOCAL -> {
                        LocalityBillActivity.start(requireActivity())
                    }

                    else -> {
                        // Null title, cover URL and description are passed as empty strings, so
                        // the activity always receives non-null text.
                        SongSheetActivity.startActivity(
                            requireContext(),
                            bean.id,
                            bean.title ?: "",
                            bean.headUrl ?: "",
                            bean.desc ?: ""
                        )
                    }
                }

            }

            // This is an else-if, so when isFlagUpperD and isFlagK are both true the empty view is
            // set and the more-button listener is not.
            if (isFlagUpperD()) {
                // 空布局
                val emptyView = View.inflate(context, R.layout.common_empty_layout, null).apply {
                    findViewById<TextView>(R.id.tv_text)?.let {
                        it.text = "暂无铃单"
                    }
                }
                bellListAdapter.setEmptyView(emptyView)
            } else if (isFlagK()) {
                bellListAdapter.setMoreClickListener(object : BellListAdapter.OnMoreClickListener {
                    override fun onMoreClick(item: RingBillBean, view: View) {
                        showItemPopup(item, view)
                    }
                })
            }
        }

    }

    private fun showItemPopup(bean: RingBillBean, v: View) {
        // Both actions open a dialog first. The list is changed locally only after the dialog
        // returns.
        ItemPopup(v, delete = {
            // 删除
            DialogFactory.showDeleteRingBillDialog(requireContext()) {
                // The dialog passes a Boolean result. False means the user cancelled, so nothing
                // is deleted.
                if (!it) return@showDeleteRingBillDialog
                // The bill is deleted on the server, and its row leaves the adapter's list at once.
                editorViewModel.deleteRingBill(bean.id)
                // The row is removed from the adapter's own list and notifyItemRemoved animates it
                // out, without waiting for the next ringBills emission.
                val data = bellListAdapter.data
                val index = data.indexOf(bean)
                data.removeAt(index)
                bellListAdapter.notifyItemRemoved(index)
            }
        }, rename = {
            // 重命名
            DialogFactory.showModifyRingBillNameDialog(requireContext()) { newName ->
                val name = newName as String
                // The new name is saved on the server and set on the shared bean object, so only
                // its row needs a redraw and the list itself is not replaced.
                editorViewModel.renameSheet(bean.id, name)
                bean.title = name
                val data = bellListAdapter.data
                val index = data.indexOf(bean)
                // The range check means a bean that is no longer in the list, for example after a
                // refresh replaced it, leads to no redraw.
                if (index >= 0 && index < data.size) {
                    bellListAdapter.notifyItemChanged(index)
                }
            }
        }).show()
    }

    /**
     * 创建铃单
     */
    fun createRingBill() {
        // The call is ignored while the fragment is not resumed, so the dialog cannot open over a
        // hidden or stopped fragment.
        if (!this.isResumed) return
        if (UserSession.isLoggedIn()) {
            DialogFactory.showCreateRingBellDialog(
                requireActivity() as AdBaseActivity<*, *>,
                sure = { ringBillName ->
                    val name = ringBillName as String
                    if (isFlagUpperB() || isFlagH()) {
                        // Duplicate names are found by exact equality with the titles already in
                        // the adapter, so names that differ only in case or spacing count as new.
                        // The three flagged branches apply the same check.
                        val isExists = bellListAdapter.data.any { it.title == name }
                        if (isExists) {
                            ToastUtil2.show("该铃单已存在，请勿重复添加")
                        } else {
                            mViewModel.addRingBill(name)
                        }
                    } else if (isFlagN() || isFlagUpperD()) {
                        val isExists = bellListAdapter.data.any { it.title == name }
                        if (isExists) {
                            ToastUtil2.show("该铃单已存在，请勿重复添加")
                        } else {
                            mViewModel.addRingBill(name)
                        }
                    } else if (isFlagI() || isFlagK()) {
                        val isExists = bellListAdapter.data.any { it.title == name }
                        if (isExists) {
                            ToastUtil2.show("该铃单已存在，请勿重复添加")
                        } else {
                            mViewModel.addRingBill(name)
                        }
                    } else {
                        // When none of the listed flags match, the name goes to the view model
                        // with no duplicate check.
                        mViewModel.addRingBill(name)
                    }

                }
            )
        } else if (isFlagX() || isFlagK()) {
            // Logged-out users get the SMS login screen under isFlagX or isFlagK, and the standard
            // login screen otherwise. No dialog is shown in either case.
            startActivity(Intent(requireContext(), SmsLoginActivity::class.java))
            return
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
            return
        }


    }


    /**
     * Left empty: loading happens in onResume, so the list refreshes each time the fragment comes
     * back to the foreground.
     */
    override fun lazyLoadData() {

    }

    override fun onResume() {
        super.onResume()
        mViewModel.refresh()
        if (isFlagK()) {
            // Local ringtones are reloaded here only when permission is already held. On the first
            // visit, the request made in initDataObserver loads them once permission is granted.
            mViewModel.loadLocalSongs()
            if (PermissionHelper.hasStorageWritePermission()){
                mViewModel.loadLocalRingtones(requireContext())
            }
        }
    }

    override fun initDataObserver() {
        // Each emission replaces the whole adapter list, including any rows changed locally by
        // delete or rename.
        mViewModel.ringBills().observe(this) {
            bellListAdapter.setList(it)

        }

        if (isFlagK()) {
            // The local song count is written into the LOCAL row through a copy with a new count,
            // which replaces the bean at the same index. If no LOCAL row is present yet, the
            // result is dropped.
            mViewModel.songs().observe(this) { list ->
                val bean = bellListAdapter.data.firstOrNull { it.type==RingBillTypeEnum.LOCAL }
                bean?.let {
                    bellListAdapter.setData(bellListAdapter.data.indexOf(it), bean.copy(count = list.size.toString()))
                }

            }

            // The ringtone list's size goes into the FAVORITE row in the same way. If no FAVORITE
            // row is present, nothing changes.
            mViewModel.ringtones().observe(this) { list ->
                val bean = bellListAdapter.data.firstOrNull { it.type==RingBillTypeEnum.FAVORITE }
                bean?.let {
                    bellListAdapter.setData(bellListAdapter.data.indexOf(it), bean.copy(count = list.size.toString()))
                }

            }

            // 请求权限
            requestStoragePermission {
                mViewModel.loadLocalRingtones(requireContext())
            }
        }
    }
}

/*
 * Shows the user's ring bill list in a dialog and lets the user pick a bill or create a new one.
 * The list is loaded through ApiServiceProvider on every onResume and pushed into one lazily
 * created RingBellAdapter. Item clicks and the add button do one of three things: open the create
 * dialog, start a login screen, or call addPlayingRing with the PlayerViewModel set up in
 * onCreateView. The isFlag checks decide which close control is wired and how CREATE rows behave.
 */
package com.welveno.ringelves.ui.play.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welveno.base.base.AdBaseActivity
import com.welveno.ringelves.databinding.FragmentDialogRingBillBinding
import com.welveno.ringelves.repository.bean.RingBillBean
import com.welveno.ringelves.repository.bean.RingBillTypeEnum
import com.welveno.ringelves.ui.login.activity.LoginActivity
import com.welveno.ringelves.ui.login.activity.SmsLoginActivity
import com.welveno.ringelves.ui.play.adapter.RingBellAdapter
import kotlinx.coroutines.launch
import snow.player.lifecycle.PlayerViewModel
import unnamed.ApiServiceProvider
import unnamed.DialogFactory
import unnamed.PlayerBinder
import unnamed.RecyclerViewHelper
import unnamed.UserSession
import unnamed.isFlagC
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagP
import unnamed.isFlagV

class AddRingBillDialog : DialogFragment() {

    private lateinit var binding: FragmentDialogRingBillBinding
    /**
     * Lazy, so every getRingBellAdapter call returns the same adapter: the one on the RecyclerView
     * is also the one applyRingBills fills and initListener wires.
     */
    private val adapterLazy = lazy { RingBellAdapter() }

    private lateinit var playerViewModel: PlayerViewModel

    override fun getTheme(): Int {
        return com.welveno.base.R.style.DialogFragmentStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDialogRingBillBinding.inflate(LayoutInflater.from(requireContext()))

        // Scoped to this dialog instance; it must be assigned here before any item click reads
        // playerViewModel.
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        PlayerBinder.bind(requireContext(), playerViewModel)

        binding.setTimerButton.setOnClickListener {
            onSetTimerClick(it)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = getRingBellAdapter()

            if (isFlagK()) {
                RecyclerViewHelper.addDivider(this, ringBillDividerFactory)
            }
        }

        if (isFlagP() || isFlagV()) {
            // findViewById returns null when this layout lacks the id, and the safe call then
            // leaves nothing wired instead of throwing.
            binding.root.findViewById<View>(com.ddx.coolmusic.R.id.btCancel)?.setOnClickListener {
                onCancelClick(it)
            }
        }

        binding.addButton.setOnClickListener { onAddButtonClick(it) }

        // Only one of these controls is wired, and isFlagI wins when both flags are true.
        if (isFlagI()) {
            binding.root.findViewById<View>(com.welveno.ad.R.id.tv_cancel)?.setOnClickListener {
                onTvCancelClick(it)
            }
        } else if (isFlagK()) {
            binding.root.findViewById<View>(com.welveno.base.R.id.iv_close)?.setOnClickListener {
                onIvCloseClick(it)
            }
        }

        initListener()
        return binding.root
    }

    private fun onIvCloseClick(view: View) {
        dismiss()
    }

    private fun onTvCancelClick(view: View) {
        dismiss()
    }

    private fun onAddButtonClick(view: View) {
        // Logged-out users get a login screen instead of the create dialog.
        if (UserSession.isLoggedIn()) {
            DialogFactory.showCreateRingBellDialog(
                requireActivity() as AdBaseActivity<*, *>
            ) { addRingBill(it) }
        } else {
            val loginIntent = if (isFlagK()) {
                Intent(requireContext(), SmsLoginActivity::class.java)
            } else {
                Intent(requireContext(), LoginActivity::class.java)
            }
            startActivity(loginIntent)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSetTimerClick(view: View) {
        SetTimerDialog().show(
            requireActivity().supportFragmentManager,
            SetTimerDialog::class.java.simpleName
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed when the dialog returns to the
        // foreground, for example after a login screen closes.
        getRingBill()
    }

    private fun getRingBellAdapter(): RingBellAdapter {
        return adapterLazy.value
    }

    private fun initListener() {
        getRingBellAdapter().setOnItemClickListener { adapter, view, position ->
            onRingBillItemClick(adapter, view, position)
        }
    }

    private fun onRingBillItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val music = playerViewModel.R().value
        // Assumes every adapter item is a RingBillBean, indexed by the clicked position in the
        // adapter's current data.
        val ringBillBean = adapter.data[position] as RingBillBean
        val isCreate = ringBillBean.type == RingBillTypeEnum.CREATE
        // CREATE rows open the create dialog only under isFlagI or isFlagC; otherwise they fall
        // through to selectRingBill like any row. This login path always uses LoginActivity,
        // unlike onAddButtonClick.
        if ((isFlagI() || isFlagC()) && isCreate) {
            if (UserSession.isLoggedIn()) {
                DialogFactory.showCreateRingBellDialog(
                    requireActivity() as AdBaseActivity<*, *>
                ) { addRingBill(it) }
            } else {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                startActivity(intent)
            }
        } else {
            // An empty string is passed when R() holds no value or g() returns null.
            selectRingBill(ringBillBean.id, music?.g() ?: "")
        }
    }

    private fun selectRingBill(songId: String, songName: String) {
        val activity = context
        if (activity is FragmentActivity) {
            // Runs on the activity's scope rather than the fragment's, so it continues after
            // dismissal while the activity lives. A null or non-FragmentActivity context skips it
            // silently.
            activity.lifecycleScope.launch {
                saveSelectedRingBill(songId, songName)
            }
        }
    }

    private fun addRingBill(billId: String) {
        val activity = context
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launch {
                addRingBillRequest(billId)
            }
        }
    }

    /*获取用户的铃声列表*/
    private fun getRingBill() {
        val activity = context
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launch {
                // The request is sent with an empty parameter map.
                val data = HashMap<String, Any>()
                val ringBillResult = ApiServiceProvider.request {
                    fetchRingBillParams(data)
                }
                // The success block gets the fetched list as its receiver, which applyRingBills
                // uses. Whatever handleResult returns then goes to checkResult.
                ApiServiceProvider.handleResult(ringBillResult) {
                    applyRingBills(this@AddRingBillDialog)
                }.also {
                    ApiServiceProvider.checkResult(it)
                }
            }
        }
    }

    private suspend fun fetchRingBillParams(params: HashMap<String, Any>) = fetchRingBills(params)

    /**
     * setList replaces the contents, so repeated loads do not duplicate rows.
     */
    private fun List<RingBillBean>.applyRingBills(dialog: AddRingBillDialog) = dialog.getRingBellAdapter().setList(this)

    private suspend fun saveSelectedRingBill(billId: String, songName: String) = addPlayingRing(this, playerViewModel, billId, null)

    /**
     * Unlike saveSelectedRingBill, the third argument is null and the value from the create dialog
     * goes in the fourth.
     */
    private suspend fun addRingBillRequest(title: String) = addPlayingRing(this, playerViewModel, null, title)
}

/*
 * Lists the four choices through SetTimerAdapter and keeps the pick in adapter.selectPosition
 * until the user confirms. Only on confirm does it call the player, save the position under
 * SetTimerDialog_Position and notify the listener. A countdown observed from player.V() fills the
 * status line while the sheet is open.
 */
package com.welveno.ringelves.ui.play.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentDialogSetTimerBinding
import com.welveno.ringelves.ui.play.adapter.SetTimerAdapter
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel

/**
 * Sleep timer as a bottom sheet: off / 15 / 30 / 45 minutes, applied on confirm. [timerOn] is the caller's view of
 * whether a timer runs (it preselects the last choice); the listener hears whether one runs afterwards.
 */
class BottomSetTimerDialog(private val timerOn: Boolean = false) : BottomSheetDialogFragment() {
    private var listener: ((Boolean) -> Unit)? = null
    /**
     * Indexes match adapter positions: position 0 means off, and any other position n means
     * minutes[n].
     */
    private val minutes = listOf(0, 15, 30, 45)

    fun Q(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun setTimerListener(listener: (Boolean) -> Unit) = Q(listener)

    override fun getTheme() = com.welveno.base.R.style.DialogFragmentStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider(this) scopes the PlayerViewModel to this dialog fragment, so each time
        // the sheet opens it gets a new instance.
        val player = ViewModelProvider(this)[PlayerViewModel::class.java]
        val binding = FragmentDialogSetTimerBinding.inflate(inflater)
        val adapter = SetTimerAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setList(minutes.map { if (it == 0) "关闭" else "${it}分钟" })
        // The saved position is restored only when timerOn is set or player.S() holds true;
        // otherwise position 0 is preselected.
        adapter.selectPosition = if (timerOn || player.S().value == true) MMKVUtil.get("SetTimerDialog_Position", 0) else 0
        adapter.setOnItemClickListener { _, _, position -> adapter.selectPosition = position }
        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            val position = adapter.selectPosition
            if (position == 0) {
                player.H()
                ToastUtil.showShort("设置成功，已经关闭定时")
            } else {
                // Converts minutes to milliseconds; for example, position 2 gives 30 * 60000 =
                // 1800000.
                player.v0(minutes[position] * 60_000L, SleepTimer.b.PAUSE)
                ToastUtil.showShort("设置成功，将于${minutes[position]}分钟后自动关闭")
            }
            // Saved on every confirm, including position 0, so the next opening that restores a
            // position shows this choice.
            MMKVUtil.save("SetTimerDialog_Position", position)
            // The listener hears true for any nonzero choice, and it is called before the sheet is
            // dismissed.
            listener?.invoke(position != 0)
            dismiss()
        }
        // remain / 1000 gives seconds, which are then split with / 60 and % 60; for example,
        // 125400 becomes 125, shown as 02:05. player.S() is read again at each update.
        player.V().observe(this) { remain ->
            binding.tvTimerStatus.text = if (player.S().value == true)
                (remain / 1000).let { "剩余时间：%02d:%02d".format(it / 60, it % 60) } else "定时关闭功能未开启"
        }
        return binding.root
    }
}

/*
 * Shows a sleep-timer picker dialog with four options, in one of two list orders chosen by flags,
 * and turns the chosen index into a PlayerViewModel call. The adapter's selectPosition is the
 * shared state: onCreateView sets it from MMKV, item taps and the playback observer change it,
 * applySelectedTimer reads it, and onDismiss writes it back. The index-to-duration mapping in
 * applySelectedTimer must follow the same flag test as the list built in onCreateView, or a tap
 * would apply the wrong duration.
 */
package com.welveno.ringelves.ui.play.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welveno.base.util.MMKVUtil
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.databinding.FragmentDialogSetTimerBinding
import com.welveno.ringelves.ui.play.adapter.SetTimerAdapter
import snow.player.SleepTimer
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayerBinder
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagN
import unnamed.isFlagP
import unnamed.isFlagR
import unnamed.isFlagUpperB
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagW
import unnamed.isFlagZ
import unnamed.parseColorOrDefault

/**
 * 定时器的弹出框
 */
@SuppressLint("SetTextI18n")
class SetTimerDialog : DialogFragment() {
    /**
     * Assigned in onCreateView; the LiveData observers write through it later, so it must be set
     * before they fire.
     */
    private lateinit var binding: FragmentDialogSetTimerBinding
    /**
     * Scoped to this fragment's ViewModelStore and created on first access, which happens in
     * onCreateView.
     */
    private val playerViewModel: PlayerViewModel by lazy {
        ViewModelProvider(this).get(PlayerViewModel::class.java)
    }

    private val adapter by lazy { SetTimerAdapter() }

    companion object {}

    /**
     * 获取存储的位置
     */
    private fun getSavedPosition() : Int{
        // Under isFlagH a stored 0 is read as "nothing selected" and returns -1; an absent key
        // also yields 0 and therefore -1. Other values, including a saved -1, pass through
        // unchanged.
        if (isFlagH()){//存储的位置为0时不选中任何项
            val position = MMKVUtil.get("SetTimerDialog_Position", 0)
            return if (position == 0) -1 else position
        }
        return MMKVUtil.get("SetTimerDialog_Position", 0)
    }

    private fun savePosition(position : Int){
        MMKVUtil.save("SetTimerDialog_Position",position)
    }

    /**
     * Whole seconds are split into hours, minutes and seconds, e.g. 3725000 ms gives 3725 s, then
     * 01:02:05. Hours do not wrap past 99.
     */
    private fun getRemainTime(ms: Long) = (ms / 1000).let { "%02d:%02d:%02d".format(it / 3600, it / 60 % 60, it % 60) }

    private fun applySelectedTimer() {
        // With isFlagW or isFlagUpperD the list runs 15/30/45/close, so index 0 means 15 minutes;
        // otherwise the list starts with the close entry, so every case shifts by one. -1 or any
        // other index falls to else and changes nothing.
        when (adapter.selectPosition) {
            0 -> {
                if (isFlagW() || isFlagUpperD()) {
                    // 15 × 60 × 1000 = 900000 ms.
                    val timeMills: Long = 15 * 60 * 1000L
                    playerViewModel.v0(timeMills, SleepTimer.b.PAUSE)
                    ToastUtil.showShort("设置成功，将于15分钟后自动关闭")
                } else {
                    playerViewModel.H()
                    ToastUtil.showShort("设置成功，已经关闭定时")
                }
            }
            1 -> {
                if (isFlagW() || isFlagUpperD()) {
                    val timeMills: Long = 30 * 60 * 1000L
                    playerViewModel.v0(timeMills, SleepTimer.b.PAUSE)
                    ToastUtil.showShort("设置成功，将于30分钟后自动关闭")
                } else {
                    val timeMills: Long = 15 * 60 * 1000L
                    playerViewModel.v0(timeMills, SleepTimer.b.PAUSE)
                    ToastUtil.showShort("设置成功，将于15分钟后自动关闭")
                }
            }
            2 -> {
                if (isFlagW() || isFlagUpperD()) {
                    val timeMills: Long = 45 * 60 * 1000L
                    playerViewModel.v0(timeMills, SleepTimer.b.PAUSE)
                    ToastUtil.showShort("设置成功，将于45分钟后自动关闭")
                } else {
                    val timeMills: Long = 30 * 60 * 1000L
                    playerViewModel.v0(timeMills, SleepTimer.b.PAUSE)
                    ToastUtil.showShort("设置成功，将于30分钟后自动关闭")
                }
            }
            3 -> {
                if (isFlagW() || isFlagUpperD()) {
                    playerViewModel.H()
                    ToastUtil.showShort("设置成功，已经关闭定时")
                } else {
                    val timeMills: Long = 45 * 60 * 1000L
                    playerViewModel.v0(timeMills, SleepTimer.b.PAUSE)
                    ToastUtil.showShort("设置成功，将于45分钟后自动关闭")
                }
            }
            else -> Unit
        }
    }

    /**
     * isFlagZ picks the margin style; otherwise the shared base style applies.
     */
    override fun getTheme(): Int {
        return if (isFlagZ()) {
            com.ddx.coolmusic.R.style.DialogFragmenMargintStyle
        } else {
            com.welveno.base.R.style.DialogFragmentStyle
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs once the dialog is shown, so the full width and wrap height are set after the
        // window is displayed.
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        if (isFlagN() || isFlagW()) {
            dialog.window?.setGravity(Gravity.BOTTOM)
        } else {
            dialog.window?.setGravity(Gravity.CENTER)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Called before any observer is attached to the view model.
        PlayerBinder.bind(requireContext(),playerViewModel)
        binding = FragmentDialogSetTimerBinding.inflate(LayoutInflater.from(requireContext()))
        val recyclerView = binding.recyclerView
        // These flags show the options in two columns; the rest use a single vertical list.
        if (isFlagP() || isFlagV() || isFlagR() || isFlagH() || isFlagW() || isFlagI()) {
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            recyclerView.layoutManager = gridLayoutManager
        } else {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
        }
        recyclerView.adapter = adapter
        binding.btnConfirm.setOnClickListener {
            applySelectedTimer()
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        if (isFlagI()){
            // The safe call skips the listener when the layout has no such view, since
            // findViewById then returns null.
            binding.root.findViewById<View>(com.welveno.ad.R.id.tv_cancel)?.setOnClickListener {
                dismiss()
            }
        }


        adapter.apply {
            setList(
                if (isFlagUpperD() || isFlagW()) {
                    listOf("15分钟", "30分钟", "45分钟", "关闭定时")
                } else {
                    listOf("关闭", "15分钟", "30分钟", "45分钟")

                }
            )

            // Each tap records the index. Under the listed flags the tap applies and closes at
            // once; otherwise the confirm button applies it.
            setOnItemClickListener { _, _, position ->
                selectPosition = position
                if (isFlagP() || isFlagV() || isFlagR() || isFlagN() || isFlagW() || isFlagUpperD() || isFlagI()) {
                    applySelectedTimer()
                    dismiss()
                }
            }
        }
        // The fragment is the lifecycle owner, so LiveData delivers only once it is started. That
        // is after the saved position on the line near the end of this method has been applied, so
        // a false value under isFlagH can still clear it.
        playerViewModel.S().observe(this) { started ->
            if (started){
               // The emitted milliseconds are shown through getRemainTime as the remaining-time
               // text.
               playerViewModel.V().observe(this, Observer { remainTimeMills ->
                   binding.tvTimerStatus.text = "剩余时间：${getRemainTime(remainTimeMills)}"
               })
               if (isFlagUpperB()){
                   binding.tvTimerStatus.setTextColor("#2972F4".parseColorOrDefault())
               }
            }else{
                binding.tvTimerStatus.text = "定时关闭功能未开启"
                if (isFlagH())
                    adapter.selectPosition = -1
            }
        }

        adapter.selectPosition = getSavedPosition()
        return binding.root
    }

    /**
     * Runs on every close path (confirm, close button, item tap, cancel view), so the last index,
     * including -1, is stored for the next opening.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val position = adapter.selectPosition
        savePosition(position)
        super.onDismiss(dialog)
    }
}

/*
 * Shows a centered, full-width dialog with four rows (incoming call, notification, alarm,
 * charging) from which the user picks one use for a ring, and reports it to SureListener as a type
 * code from 1 to 4. Each row's click handler in onCreateView toggles its checkbox, clears the
 * other three and restyles the row labels through updateTextColors. Unless isFlagH or isFlagUpperD
 * is true, that handler then calls submitChoice at once; otherwise the user submits with the
 * confirm button. submitChoice reads the four checkboxes in a fixed order, sends the first checked
 * one and dismisses. Every helper reads the binding built in onCreateView, so none may run before
 * the view exists, and onDestroyView tells the listener the dialog is gone.
 */
package com.welveno.ringelves.ui.play.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welveno.ad.util.UIUtils
import com.welveno.ringelves.App
import com.welveno.ringelves.databinding.FragmentDialogSetRingBinding
import com.ddx.coolmusic.R
import java.lang.reflect.Field
import unnamed.TextStyleUtil
import unnamed.ViewVisibilityUtil
import unnamed.isFlagH
import unnamed.isFlagI
import unnamed.isFlagK
import unnamed.isFlagO
import unnamed.isFlagP
import unnamed.isFlagUpperD
import unnamed.isFlagV
import unnamed.isFlagZ

/**
 * sureListener gets both the chosen type code from submitChoice and a dismiss notice from
 * onDestroyView.
 */
class SetRingDialog(private val sureListener: SureListener? = null) :
    DialogFragment() {

    /**
     * Assigned only in onCreateView; updateTextColors and submitChoice read it, and both are
     * reached only from click listeners set up there, after the assignment.
     */
    private lateinit var binding: FragmentDialogSetRingBinding

    /**
     * 根据选中项更新文字颜色
     * @param selectedItem 选中的项目索引 (1-来电, 2-通知, 3-闹钟, 4-充电)
     */
    private fun updateTextColors(selectedItem: Int) {
        // The four labels are looked up by id under the root view rather than taken from binding
        // fields.
        val tvNameShow = binding.root.findViewById<TextView>(R.id.tv_name_show)
        val tvNameNotify = binding.root.findViewById<TextView>(R.id.tv_name_notify)
        val tvNameAlarm = binding.root.findViewById<TextView>(R.id.tv_name_alarm)
        val tvNameRecharge = binding.root.findViewById<TextView>(R.id.tv_name_recharge)

        // 重置所有文字状态
        when {
            isFlagP() -> {
                tvNameShow.setTextColor(Color.parseColor("#999999"))
                tvNameNotify.setTextColor(Color.parseColor("#999999"))
                tvNameAlarm.setTextColor(Color.parseColor("#999999"))
                tvNameRecharge.setTextColor(Color.parseColor("#999999"))
            }
            isFlagV() -> {
                tvNameShow.setTextColor(Color.parseColor("#3D3D3D"))
                tvNameNotify.setTextColor(Color.parseColor("#3D3D3D"))
                tvNameAlarm.setTextColor(Color.parseColor("#3D3D3D"))
                tvNameRecharge.setTextColor(Color.parseColor("#3D3D3D"))
            }
            // Under H or K the look is driven by the selected state and TextStyleUtil styles, not
            // by a fixed color, so a reset must clear isSelected as well as the style.
            isFlagH() || isFlagK() -> {
                tvNameShow.isSelected = false
                tvNameNotify.isSelected = false
                tvNameAlarm.isSelected = false
                tvNameRecharge.isSelected = false
                TextStyleUtil.setNormalStyle(tvNameShow)
                TextStyleUtil.setNormalStyle(tvNameNotify)
                TextStyleUtil.setNormalStyle(tvNameAlarm)
                TextStyleUtil.setNormalStyle(tvNameRecharge)
            }
            isFlagI() -> {
                tvNameShow.setTextColor(Color.parseColor("#828282"))
                tvNameNotify.setTextColor(Color.parseColor("#828282"))
                tvNameAlarm.setTextColor(Color.parseColor("#828282"))
                tvNameRecharge.setTextColor(Color.parseColor("#828282"))
            }
        }

        // 根据选中项设置颜色
        when (selectedItem) {
            1 -> { // 来电
                when {
                    isFlagP() -> tvNameShow.setTextColor(Color.parseColor("#ffffff"))
                    isFlagV() -> tvNameShow.setTextColor(Color.parseColor("#ffffff"))
                    isFlagH() || isFlagK() -> {
                        tvNameShow.isSelected = true
                        TextStyleUtil.setSelectedStyle(tvNameShow)
                    }
                    isFlagI() -> tvNameShow.setTextColor(Color.parseColor("#FE3A3B"))
                }
            }
            2 -> { // 通知
                when {
                    isFlagP() -> tvNameNotify.setTextColor(Color.parseColor("#ffffff"))
                    isFlagV() -> tvNameNotify.setTextColor(Color.parseColor("#ffffff"))
                    isFlagH() || isFlagK() -> {
                        tvNameNotify.isSelected = true
                        TextStyleUtil.setSelectedStyle(tvNameNotify)
                    }
                    isFlagI() -> tvNameNotify.setTextColor(Color.parseColor("#FE3A3B"))
                }
            }
            3 -> { // 闹钟
                when {
                    isFlagP() -> tvNameAlarm.setTextColor(Color.parseColor("#ffffff"))
                    isFlagV() -> tvNameAlarm.setTextColor(Color.parseColor("#ffffff"))
                    isFlagH() || isFlagK() -> {
                        tvNameAlarm.isSelected = true
                        TextStyleUtil.setSelectedStyle(tvNameAlarm)
                    }
                    isFlagI() -> tvNameAlarm.setTextColor(Color.parseColor("#FE3A3B"))
                }
            }
            4 -> { // 充电
                when {
                    isFlagP() -> tvNameRecharge.setTextColor(Color.parseColor("#ffffff"))
                    isFlagV() -> tvNameRecharge.setTextColor(Color.parseColor("#ffffff"))
                    isFlagH() || isFlagK() -> {
                        tvNameRecharge.isSelected = true
                        TextStyleUtil.setSelectedStyle(tvNameRecharge)
                    }
                    isFlagI() -> tvNameRecharge.setTextColor(Color.parseColor("#FE3A3B"))
                }
            }
        }
    }

    /**
     * 提交选中的选项
     */
    private fun submitChoice() {
        val show = binding.cbShow.isChecked
        val notify = binding.cbNotification.isChecked
        val alarm = binding.cbAlarm.isChecked
        val recharge = binding.cbRecharge.isChecked

        // The first checked box wins, in the order show, notify, alarm, recharge; the row handlers
        // keep at most one checked. With nothing checked, for example after a second tap unchecks
        // the only checked row, neither the callback nor dismiss runs.
        when {
            show -> {
                sureListener?.onRingSelected(1) // 来电
                dismiss()
            }
            notify -> {
                sureListener?.onRingSelected(2) // 通知
                dismiss()
            }
            alarm -> {
                sureListener?.onRingSelected(3) // 闹钟
                dismiss()
            }
            recharge -> {
                sureListener?.onRingSelected(4) // 充电
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        // Under isFlagZ a style with margins is used; otherwise the base module's dialog style
        // applies.
        return if (isFlagZ()) {
            R.style.DialogFragmenMargintStyle
        } else {
            com.welveno.base.R.style.DialogFragmentStyle
        }
    }

    /** Rebuilt by the system (the phone turned, the process restored), the dialog has no listener to report to, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sureListener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // 设置Dialog的大小
        dialog.setOnShowListener { di ->
            setDialogWidthOnShow(dialog, di)
        }

        // 设置Dialog居中显示
        dialog.window?.setGravity(Gravity.CENTER)

        return dialog
    }

    /**
     * 在Dialog显示时调整宽度
     * @param dialog Dialog实例
     * @param di DialogInterface
     */
    private fun setDialogWidthOnShow(dialog: Dialog, di: DialogInterface) {
        // Called from the show listener, when the window is on screen: the width becomes full
        // screen and the height follows the content. A null window keeps the size from the theme.
        val window = dialog.window
        window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 创建布局绑定
        binding = FragmentDialogSetRingBinding.inflate(LayoutInflater.from(requireContext()))

        // 设置行点击监听器
        binding.rlShow.setOnClickListener {
            // 点击第一行时，切换第一个checkbox，选中时取消其他选项
            binding.cbShow.isChecked = !binding.cbShow.isChecked
            // Under any of these five flags the tapped row is always marked selected and its label
            // highlighted, even when the tap just unchecked it. Otherwise the row's selected state
            // simply flips along with the checkbox.
            if (isFlagP() || isFlagV() || isFlagH() || isFlagI() || isFlagK()) {
                updateTextColors(1) // 更新为第一项选中状态
                binding.rlShow.isSelected = true
            } else {
                binding.rlShow.isSelected = !binding.rlShow.isSelected
            }
            // Only a tap that leaves this box checked clears the others, which keeps at most one
            // of the four checked.
            if (binding.cbShow.isChecked) {
                // 取消其他三个选项
                binding.rlNotification.isSelected = false
                binding.rlAlarm.isSelected = false
                binding.rlRecharge.isSelected = false

                binding.cbNotification.isChecked = false
                binding.cbRecharge.isChecked = false
                binding.cbAlarm.isChecked = false
            }
            // Under isFlagH or isFlagUpperD the tap only changes the selection and btnSure must
            // confirm it. Otherwise the choice is sent and the dialog closes on this tap. Example:
            // with none of the flags set, tapping an unchecked show row checks it, clears the rest
            // and calls onRingSelected(1).
            if (!isFlagH() && !isFlagUpperD()) {
                submitChoice()
            }
        }

        val app = App.getInstance()
        // When the incoming-call row is hidden, option 1 cannot be picked by a tap. The
        // notification row then becomes the top row and gets a 16dp top margin in its place. The
        // else branch puts both values back, because the view may have been laid out either way.
        if (isFlagO() && app.isShowBlackAd()){
            binding.rlShow.visibility = View.GONE
            val layoutParams = binding.rlNotification.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = UIUtils.dp2px(requireContext(), 16f)
            binding.rlNotification.layoutParams = layoutParams
        }else{
            binding.rlShow.visibility = View.VISIBLE
            val layoutParams = binding.rlNotification.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = 0
            binding.rlNotification.layoutParams = layoutParams
        }

        // Same steps as the show row, with code 2 and the other three rows cleared.
        binding.rlNotification.setOnClickListener {
            // 点击第二行时，切换第二个checkbox，选中时取消其他选项
            binding.cbNotification.isChecked = !binding.cbNotification.isChecked
            if (isFlagP() || isFlagV() || isFlagH() || isFlagI() || isFlagK()) {
                updateTextColors(2) // 更新为通知选中状态
                binding.rlNotification.isSelected = true
            } else {
                binding.rlNotification.isSelected = !binding.rlNotification.isSelected
            }
            if (binding.cbNotification.isChecked) {
                // 取消其他三个选项
                binding.rlShow.isSelected = false
                binding.rlAlarm.isSelected = false
                binding.rlRecharge.isSelected = false

                binding.cbShow.isChecked = false
                binding.cbRecharge.isChecked = false
                binding.cbAlarm.isChecked = false
            }
            if (!isFlagH() && !isFlagUpperD()) {
                submitChoice()
            }
        }

        // Same steps as the show row, with code 3.
        binding.rlAlarm.setOnClickListener {
            // 点击第三行时，切换第三个checkbox，选中时取消其他选项
            binding.cbAlarm.isChecked = !binding.cbAlarm.isChecked
            if (isFlagP() || isFlagV() || isFlagH() || isFlagI() || isFlagK()) {
                updateTextColors(3) // 更新为闹钟选中状态
                binding.rlAlarm.isSelected = true
            } else {
                binding.rlAlarm.isSelected = !binding.rlAlarm.isSelected
            }
            if (binding.cbAlarm.isChecked) {
                // 取消其他三个选项
                binding.rlShow.isSelected = false
                binding.rlNotification.isSelected = false
                binding.rlRecharge.isSelected = false

                binding.cbShow.isChecked = false
                binding.cbRecharge.isChecked = false
                binding.cbNotification.isChecked = false
            }
            if (!isFlagH() && !isFlagUpperD()) {
                submitChoice()
            }
        }

        // Same steps as the show row, with code 4.
        binding.rlRecharge.setOnClickListener {
            // 点击第四行时，切换第四个checkbox，选中时取消其他选项
            binding.cbRecharge.isChecked = !binding.cbRecharge.isChecked
            if (isFlagP() || isFlagV() || isFlagH() || isFlagI() || isFlagK()) {
                updateTextColors(4) // 更新为充电选中状态
                binding.rlRecharge.isSelected = true
            } else {
                binding.rlRecharge.isSelected = !binding.rlRecharge.isSelected
            }
            if (binding.cbRecharge.isChecked) {
                // 取消其他三个选项
                binding.rlShow.isSelected = false
                binding.rlNotification.isSelected = false
                binding.rlAlarm.isSelected = false

                binding.cbShow.isChecked = false
                binding.cbAlarm.isChecked = false
                binding.cbNotification.isChecked = false
            }
            if (!isFlagH() && !isFlagUpperD()) {
                submitChoice()
            }
        }
        // The ad image in this layout is always hidden here.
        ViewVisibilityUtil.hide(binding.ivAd)
        // The shared layout also holds BottomSetRingDialog's four rows, which this dialog does not bind.
        listOf(binding.rlCall, binding.rlSms, binding.rlClock, binding.rlCharge).forEach(ViewVisibilityUtil::hide)

        // 设置确认按钮点击监听器
        binding.btnSure.setOnClickListener {
            // If submitChoice already dismissed the dialog, dismiss runs a second time. With
            // nothing checked, this line is what closes the dialog with no callback.
            submitChoice()
            dismiss()
        }

        // 设置关闭按钮点击监听器
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // This cancel view is looked up through an id from the ad module and held as nullable, so
        // a layout without it just skips the listener.
        if (isFlagI()) {
            val cancel: View? = binding.root.findViewById(com.welveno.ad.R.id.tv_cancel)
            cancel?.setOnClickListener {
                dismiss()
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Runs every time the view is torn down, whether by confirm, close, cancel or the system,
        // and before super, so the listener hears of it while the fragment is still attached.
        sureListener?.dismiss()
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any reflection failure, such as a missing field or denied access, is only printed. The
        // add transaction below runs in every case.
        try {
            val fragment = DialogFragment::class.java.getConstructor().newInstance()
            val dismissed: Field = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[fragment] = false

            val shownByMe: Field = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMe.isAccessible = true
            shownByMe[fragment] = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // commitAllowingStateLoss does not throw when the host has already saved its state, unlike
        // commit. The added fragment can then be lost if that state is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * Callback contract for the dialog's host: onRingSelected gets the code from submitChoice, and
     * dismiss is called from onDestroyView.
     */
    interface SureListener {
        /**
         * 当用户选择铃声类型时回调
         * @param ringType 铃声类型 1-来电 2-通知 3-闹钟 4-充电
         */
        fun onRingSelected(ringType: Int)

        fun dismiss()
    }
}

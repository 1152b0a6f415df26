/*
 * Shows a bottom sheet where the user picks one of four ring targets and reports the choice to
 * sureListener as a code: 1 for the call row, 2 for SMS, 3 for clock and 4 for charge. Imported
 * flag checks pick the mode. With isFlagM, isFlagUpperC or isFlagX, a row tap reports and closes
 * at once; with isFlagN, the text items do the same through clickDelay; otherwise the choice waits
 * for the sure button. onCreateDialog sizes and places the window, onCreateView wires the rows and
 * buttons, and updateOptionStyles restyles the rows when isFlagUpperB holds.
 */
package com.welveno.ringelves.ui.play.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allen.library.shape.ShapeRelativeLayout
import com.welveno.ringelves.databinding.FragmentDialogSetRingBinding
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.hideView
import unnamed.isFlagM
import unnamed.isFlagN
import unnamed.isFlagUpperB
import unnamed.isFlagUpperC
import unnamed.isFlagW
import unnamed.isFlagX
import unnamed.show

/**
 * Every use of sureListener is a safe call, so with no listener the taps only change check state
 * and close the sheet.
 */
class BottomSetRingDialog(private val sureListener: SetRingDialog.SureListener? = null) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; the click handlers and updateOptionStyles read it, so none of them
     * may run before the view is created.
     */
    private lateinit var binding: FragmentDialogSetRingBinding

    override fun getTheme(): Int {
        // The style comes from the base module's resources, not from this app's R.
        return com.welveno.base.R.style.DialogFragmentStyle
    }

    /** Rebuilt by the system (the phone turned, the process restored), the dialog has no listener to report to, so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sureListener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        
        // 以上标志均未开启时：水平方向占满屏幕，并按标志设置弹窗位置
        if (!isFlagM() && !isFlagUpperC() && !isFlagX() && !isFlagUpperB() && !isFlagN()) {
            // The listener runs on every show, so the full-width, wrap-height layout is applied
            // again each time the dialog appears.
            dialog.setOnShowListener { _ ->
                // 固定宽度充满屏幕，高度适应内容
                dialog.window?.setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            // Gravity is set once, at creation: bottom with isFlagW, centre otherwise. If the
            // window is null, neither the gravity nor the layout changes.
            dialog.window?.let{ window ->
                if (isFlagW()){
                    window.setGravity(Gravity.BOTTOM)
                }else{
                    window.setGravity(Gravity.CENTER)
                }
            }
        }
        
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogSetRingBinding.inflate(LayoutInflater.from(requireContext()))
        
        // 四个选项互斥选中
        binding.rlCall.setOnClickListener {
            // The box and the row's selected state are toggled separately. Checking one row clears
            // the other three rows and boxes; unchecking it leaves all four clear. For example,
            // with call checked, tapping the SMS row checks SMS and clears call.
            binding.cbCall.isChecked = !binding.cbCall.isChecked
            binding.rlCall.isSelected = !binding.rlCall.isSelected
            if (binding.cbCall.isChecked){
                binding.rlSms.isSelected = false
                binding.rlClock.isSelected = false
                binding.rlCharge.isSelected = false
                binding.cbSms.isChecked = false
                binding.cbCharge.isChecked = false
                binding.cbClock.isChecked = false
            }
            updateOptionStyles()
            
            // In instant mode, the row's code is sent whether the tap checked or unchecked the
            // row, and then the sheet closes.
            if (isFlagM() || isFlagUpperC() || isFlagX()){
                sureListener?.onRingSelected(1)
                dismiss()
            }
        }
        // Same pattern as the call row; this row reports code 2.
        binding.rlSms.setOnClickListener {
            binding.cbSms.isChecked = !binding.cbSms.isChecked
            binding.rlSms.isSelected = !binding.rlSms.isSelected
            if (binding.cbSms.isChecked){
                binding.rlCall.isSelected = false
                binding.rlClock.isSelected = false
                binding.rlCharge.isSelected = false
                binding.cbCall.isChecked = false
                binding.cbCharge.isChecked = false
                binding.cbClock.isChecked = false
            }
            updateOptionStyles()
            
            if (isFlagM() || isFlagUpperC() || isFlagX()){
                sureListener?.onRingSelected(2)
                dismiss()
            }
        }
        // Same pattern as the call row; this row reports code 3.
        binding.rlClock.setOnClickListener {
            binding.cbClock.isChecked = !binding.cbClock.isChecked
            binding.rlClock.isSelected = !binding.rlClock.isSelected
            if (binding.cbClock.isChecked){
                binding.rlCall.isSelected = false
                binding.rlSms.isSelected = false
                binding.rlCharge.isSelected = false
                binding.cbCall.isChecked = false
                binding.cbCharge.isChecked = false
                binding.cbSms.isChecked = false
            }
            updateOptionStyles()
            
            if (isFlagM() || isFlagUpperC() || isFlagX()){
                sureListener?.onRingSelected(3)
                dismiss()
            }
        }
        // Same pattern as the call row; this row reports code 4.
        binding.rlCharge.setOnClickListener {
            binding.cbCharge.isChecked = !binding.cbCharge.isChecked
            binding.rlCharge.isSelected = !binding.rlCharge.isSelected
            if (binding.cbCharge.isChecked){
                binding.rlCall.isSelected = false
                binding.rlSms.isSelected = false
                binding.rlClock.isSelected = false
                binding.cbCall.isChecked = false
                binding.cbClock.isChecked = false
                binding.cbSms.isChecked = false
            }
            updateOptionStyles()
            
            if (isFlagM() || isFlagUpperC() || isFlagX()){
                sureListener?.onRingSelected(4)
                dismiss()
            }
        }
        
        // 点击选项文字直接回调并关闭
        if (isFlagN()) {
            (binding.root.findViewById<View>(R.id.tv_ldls)?.parent as? View).show()
            // Each lookup is nullable, so a layout without that id simply gets no handler for that
            // item.
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_ldls)?.clickDelay {
                sureListener?.onRingSelected(1)
                dismiss()
            }
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_tztsy)?.clickDelay {
                sureListener?.onRingSelected(2)
                dismiss()
            }
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_nlls)?.clickDelay {
                sureListener?.onRingSelected(3)
                dismiss()
            }
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_cdtsy)?.clickDelay {
                sureListener?.onRingSelected(4)
                dismiss()
            }
        }

        // The ad image is hidden in every mode.
        binding.ivAd.hideView()
        // The shared layout also holds SetRingDialog's four rows, which this sheet does not bind.
        listOf(binding.rlShow, binding.rlNotification, binding.rlAlarm, binding.rlRecharge).forEach { it.hideView() }
        // Reads the boxes in the order call, SMS, clock, charge and reports only the first checked
        // one. With none checked, the sheet closes without a callback.
        binding.btnSure.setOnClickListener {
            val callChecked = binding.cbCall.isChecked
            val smsChecked = binding.cbSms.isChecked
            val clockChecked = binding.cbClock.isChecked
            val chargeChecked = binding.cbCharge.isChecked
            if (callChecked) {
                sureListener?.onRingSelected(1)
                dismiss()
            } else if (smsChecked) {
                sureListener?.onRingSelected(2)
                dismiss()
            } else if (clockChecked) {
                sureListener?.onRingSelected(3)
                dismiss()
            } else if (chargeChecked) {
                sureListener?.onRingSelected(4)
                dismiss()
            } else {
                dismiss()
            }
        }
        // Closes without a code; onDestroyView still calls the listener's dismiss.
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * 设置选项布局样式
     * @param layout 选项布局（ShapeRelativeLayout）
     * @param isSelected 是否选中
     */
    private fun styleOptionLayout(layout: ShapeRelativeLayout, isSelected: Boolean) {
        // A null shapeBuilder skips the whole chain, so the row keeps its current look.
        if (isSelected) {
            // 选中状态：浅色背景，蓝色描边
            layout.shapeBuilder?.C(Color.parseColor("#F6F9FF"))
                ?.D(Color.parseColor("#759EFF"))
                ?.e(layout)
        } else {
            // 非选中状态：灰色背景，描边与背景同色
            layout.shapeBuilder?.C(Color.parseColor("#FAFAFA"))
                ?.D(Color.parseColor("#FAFAFA"))
                ?.e(layout)
        }
    }
    
    /**
     * 更新所有选项的样式（文字颜色和背景）
     */
    private fun updateOptionStyles() {
        // Without isFlagUpperB this method does nothing. Text color and shape follow each row's
        // isSelected flag, not its check box.
        if (isFlagUpperB()) {
            // 更新第一个选项
            val layout1 = binding.rlCall as ShapeRelativeLayout
            // The selected row gets the darker text color and the rest get the grey one. For
            // example, after the SMS row is chosen, only tv_sms turns dark.
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_call).setTextColor(
                if (layout1.isSelected) Color.parseColor("#333333") else Color.parseColor("#999999")
            )
            styleOptionLayout(layout1, layout1.isSelected)
            
            // 更新第二个选项
            val layout2 = binding.rlSms as ShapeRelativeLayout
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_sms).setTextColor(
                if (layout2.isSelected) Color.parseColor("#333333") else Color.parseColor("#999999")
            )
            styleOptionLayout(layout2, layout2.isSelected)
            
            // 更新第三个选项
            val layout3 = binding.rlClock as ShapeRelativeLayout
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_clock).setTextColor(
                if (layout3.isSelected) Color.parseColor("#333333") else Color.parseColor("#999999")
            )
            styleOptionLayout(layout3, layout3.isSelected)
            
            // 更新第四个选项
            val layout4 = binding.rlCharge as ShapeRelativeLayout
            binding.root.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tv_charge).setTextColor(
                if (layout4.isSelected) Color.parseColor("#333333") else Color.parseColor("#999999")
            )
            styleOptionLayout(layout4, layout4.isSelected)
        }
    }

    override fun onDestroyView() {
        // The listener's dismiss is called before the view is torn down, whichever handler closed
        // the sheet.
        sureListener?.dismiss()
        super.onDestroyView()
    }

}

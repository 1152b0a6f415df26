/*
 * Shows a date-wheel dialog preset from a year-month-day string or from today, and hands the
 * chosen date to the callback only when confirm is tapped. The init block inflates the layout,
 * keeps the wheel's latest selection in local variables captured by the listener, and converts
 * them to a Date on confirm. Touching outside does not close it.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.welveno.ringelves.databinding.DialogModifyBirthdayBinding
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R
import unnamed.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.util.Calendar
import java.util.Date

class BirthdayDialog(context: Context, private val defBirthday: String, private val onSelect: (Date) -> Unit) : Dialog(context, if (useNormalDialogStyle()) R.style.NormalCustomDialogStyle else com.welveno.base.R.style.DialogFragmentStyle) {

    init {

        setCanceledOnTouchOutside(false)

        val mBinding: DialogModifyBirthdayBinding = DialogModifyBirthdayBinding.inflate(LayoutInflater.from(context))

        val now = Calendar.getInstance()
        now.time = Date()

        var year = now[Calendar.YEAR]
        // Calendar.MONTH is zero-based while the wheel uses 1 to 12, so March comes back as 2 and
        // becomes 3.
        var month = now[Calendar.MONTH] + 1
        var day = now[Calendar.DAY_OF_MONTH]

        // defBirthday is expected as year-month-day
        if (defBirthday.isNotEmpty() && defBirthday.contains("-")) {
            // Only the first three parts are read, and each must parse as an integer or the dialog
            // throws while it is being built.
            val list = defBirthday.split("-")
            year = list[0].toInt()
            month = list[1].toInt()
            day = list[2].toInt()
        }

        val date = DateEntity.target(year, month, day)
        // Selection starts at the preset, so confirming without scrolling returns the preset date.
        var selectYear = year
        var selectMonth = month
        var selectDay = day

        mBinding.dateWheelLayout.apply {
            setResetWhenLinkage(false)
            // The wheel is limited to 1900-01-01 through 2100-12-31 and opens on the preset date.
            setRange(DateEntity.target(1900, 1, 1), DateEntity.target(2100, 12, 31), date)
            setDateFormatter(ChineseDateFormatter())
            setOnDateSelectedListener { year, month, day ->
                selectYear = year
                selectMonth = month
                selectDay = day
            }
        }


        mBinding.tvCancel.clickDelay { dismiss() }

        mBinding.tvConfirm.clickDelay {
            // Calendar months are zero-based
            onSelect(DateUtils.toDate(selectYear, selectMonth - 1, selectDay))
            dismiss()
        }
        setContentView(mBinding.root)

    }

    /**
     * Appends the Chinese day, month and year characters, so 5 shows as 5日.
     */
    class ChineseDateFormatter : DateFormatter {
        override fun formatDay(day: Int) = "${day}日"
        override fun formatMonth(month: Int) = "${month}月"
        override fun formatYear(year: Int) = "${year}年"
    }

    override fun show() {
        super.show()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, set after super.show() so they
        // apply to the shown window.
        window?.setLayout(-1, -2)
    }

}

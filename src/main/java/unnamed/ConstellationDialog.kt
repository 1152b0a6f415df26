/*
 * Shows a dialog where the user picks a constellation from a wheel filled with the
 * constellation_list string array. The wheel starts on defConstellation when that string is
 * non-empty and in the list, and otherwise on the middle entry. The local constellationChecked
 * mirrors the wheel through the selection listener. Confirm passes that value to onSelect and then
 * dismisses; cancel only dismisses.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welveno.ringelves.databinding.DialogModifyConstellationBinding
import com.welveno.tools.util.clickDelay

/**
 * @描述 修改星座
 */

class ConstellationDialog(context: Context, private val defConstellation: String, private val onSelect: (constellation: String) -> Unit) :
    Dialog(
        context,
        if (useCustomDialogStyle()) com.ddx.coolmusic.R.style.NormalCustomDialogStyle else com.welveno.base.R.style.DialogFragmentStyle
    ) {
    init {
        this.setCanceledOnTouchOutside(false)
        val binding = DialogModifyConstellationBinding.inflate(LayoutInflater.from(context))

        // Set to the default below during init, before any listener can fire, so confirming
        // without scrolling returns the default.
        var constellationChecked = ""
        binding.apply {

            val dataList: Array<out String> =
                context.resources.getStringArray(com.ddx.coolmusic.R.array.constellation_list)

            val mericList = dataList.toList()
            binding.optionWheelLayout.apply {

                setData(
                    mericList
                )
                // Middle fallback example: with 12 entries, 12 / 2 = 6 selects the seventh entry.
                setDefaultValue(
                    if (defConstellation.isNotEmpty() && mericList.contains(defConstellation)) defConstellation else mericList.get(
                        mericList.size / 2
                    )
                )
                constellationChecked = if (defConstellation.isNotEmpty() && mericList.contains(defConstellation)) defConstellation else mericList.get(
                    mericList.size / 2
                )
                setOnOptionSelectedListener { position, _ ->
                    constellationChecked = mericList.get(position)
                }
            }

            tvCancel.clickDelay {
                this@ConstellationDialog.dismiss()
            }

            tvConfirm.clickDelay {
                onSelect(constellationChecked)
                this@ConstellationDialog.dismiss()
            }
        }

        setContentView(binding.root)

    }

    override fun show() {
        super.show()
        // Runs after super.show() so the window exists; the dialog then spans the full screen
        // width.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

/*
 * Shows a bottom sheet with a wheel listing the constellations from a string array, with a
 * starting value preselected. The current choice is kept in a local variable. Confirm passes it to
 * onSelect and then dismisses; cancel only dismisses.
 */
package com.welveno.ringelves.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.welveno.ringelves.databinding.DialogModifyConstellationBinding
import com.welveno.tools.util.clickDelay
import com.ddx.coolmusic.R

class ModifyConstellationDialog(
    context: Context,
    private val defConstellation: String,
    private val onSelect: (newConstellation: String) -> Unit
) : MyBottomSheetDialog(context) {

    init {
        val binding = DialogModifyConstellationBinding.inflate(LayoutInflater.from(context))
        var constellationNew = ""
        with(binding) {
            val constellationList = context.resources.getStringArray(R.array.constellation_list).toList()
            optionWheelLayout.apply {
                setData(constellationList)
                // Falls back to the middle entry when defConstellation is empty or not in the
                // list. For a 12-entry list, 12 / 2 = 6 picks the seventh item.
                val defValue = defConstellation.takeUnless { it.isEmpty() || !constellationList.contains(defConstellation) }
                    ?: constellationList[constellationList.size / 2]
                setDefaultValue(defValue)
                // Seeded with the default so that confirming without scrolling still returns a
                // valid entry.
                constellationNew = defValue
                setOnOptionSelectedListener { position, item ->
                    constellationNew = constellationList[position]
                }
            }
            tvCancel.clickDelay {
                dismiss()
            }
            tvConfirm.clickDelay {
                onSelect(constellationNew)
                dismiss()
            }
            setContentView(root)

            // Looked up after setContentView, when the sheet container exists. Clearing its
            // background lets the layout's own shape show.
            window?.findViewById<View>(com.welveno.ad.R.id.design_bottom_sheet)?.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}

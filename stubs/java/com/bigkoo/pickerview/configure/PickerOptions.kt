// Stand-in for PickerView's PickerOptions (com.bigkoo.pickerview.configure): the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import java.util.Calendar

class PickerOptions(internal val context: Context) {
    internal var isDialog = false
    internal var outSideCancelable = true
    internal var decorView: ViewGroup? = null
    internal var cancelListener: View.OnClickListener? = null
    internal var title: String? = null
    internal var titleSize = 0
    internal var subCalSize = 0
    internal var contentSize = 0
    /**
     * A null colour leaves the layout's own colour in place here, whereas PickerView's options
     * start every colour from its own defaults.
     */
    internal var titleBgColor: Int? = null
    internal var titleColor: Int? = null
    internal var cancelColor: Int? = null
    internal var submitColor: Int? = null

    internal var timeSelect: OnTimeSelectListener? = null
    internal var timeChange: OnTimeSelectChangeListener? = null
    internal var type = booleanArrayOf(true, true, true, false, false, false)
    internal var date: Calendar? = null
    internal var start: Calendar? = null
    internal var end: Calendar? = null

    internal var optionsSelect: OnOptionsSelectListener? = null
    internal var option1 = 0
}

package com.welveno.ringelves.adapter

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Holder of BaseListAdAdapter rows (items, ad slots, the empty view); views are found by id. */
open class BaseListAdViewHolder(view: View) : BaseViewHolder(view)

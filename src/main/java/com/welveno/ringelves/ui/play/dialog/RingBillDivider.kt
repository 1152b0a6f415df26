package com.welveno.ringelves.ui.play.dialog

import unnamed.DividerDecoration

/** Gap of 10dp between the ring-bill cards. */
internal val ringBillDividerFactory: DividerDecoration.() -> Unit = {
    setDivider(10, true)
}

package com.welveno.ringelves.ui.main

/** A line of the agreement dialog: icon is a drawable id or a loadable source. */
data class AgreementModel(val icon: Any, val content: String)

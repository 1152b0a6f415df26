package com.welveno.ringelves.ui.crbt

import com.welveno.ringelves.ui.show.fragment.ShowRankFragment

/** The colour-ring ("精选") tab: the CRBT chart of ShowRankFragment. */
typealias CrbtFragment = ShowRankFragment

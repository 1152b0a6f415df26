package com.welveno.ringelves.ui.play.adapter

import snow.player.audio.MusicItem

/** A queue row: select marks the item now playing. */
data class RingListModel(val musicItem: MusicItem, var select: Boolean)

/*
 * Inflates a panel with three actions and reads the ring to share from a field set by
 * setRingtoneBean or its alias setRingtone. Each action closes the sheet afterwards. When no ring
 * has been set, the two share actions do nothing else.
 */
package com.welveno.ringelves.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.ddx.coolmusic.R
import com.welveno.base.util.ToastUtil
import com.welveno.ringelves.ui.home.viewmodel.RingtoneBean
import com.welveno.ringelves.util.WXWrapper
import com.welveno.tools.util.clickDelay

/** Share sheet of a ring: to a WeChat friend, or its link to the clipboard. */
class ShareDialog(context: Context) : MyBottomSheetDialog(context) {
    /**
     * Null until a setter runs; the share actions read it at click time, so a ring set after the
     * sheet is built still takes effect.
     */
    private var ringtone: RingtoneBean? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_share_panel, null)
        root.findViewById<View>(R.id.tv_share_wechat).clickDelay {
            ringtone?.let { WXWrapper(context).shareMusic(it, context) }
            dismiss()
        }
        root.findViewById<View>(R.id.tv_share_copy_link).clickDelay {
            ringtone?.let {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(it.musicName, it.url))
                ToastUtil.showShort("链接已复制")
            }
            dismiss()
        }
        root.findViewById<View>(R.id.tv_share_cancel).clickDelay { dismiss() }
        setContentView(root)
    }

    fun setRingtoneBean(bean: RingtoneBean) {
        ringtone = bean
    }

    fun setRingtone(bean: RingtoneBean) = setRingtoneBean(bean)
}

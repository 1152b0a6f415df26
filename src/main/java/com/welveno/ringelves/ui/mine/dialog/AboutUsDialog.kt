/*
 * Shows an about dialog: onCreateView fills in the app name and version, the agreement and policy
 * rows each open a web page through open, and close dismisses.
 */
package com.welveno.ringelves.ui.mine.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ddx.coolmusic.R
import com.welveno.base.config.AppInfo
import com.welveno.ringelves.ui.web.WebViewActivity
import com.welveno.tools.util.clickDelay

/** App name and version, with the user agreement and privacy policy pages. */
class AboutUsDialog : DialogFragment() {

    /**
     * Shows with the fixed tag "AboutUsDialog" in the given manager.
     */
    fun showDialog(manager: FragmentManager) = show(manager, "AboutUsDialog")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clears the window's own background so only the inflated layout's drawing shows around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_about_us_info, container, false).apply {
            findViewById<TextView>(R.id.tv_about_app_name).text = getString(com.qq.e.R.string.app_name)
            findViewById<TextView>(R.id.tv_about_version).text = "版本 ${AppInfo.versionName}"
            findViewById<View>(R.id.tv_about_agreement).clickDelay { open("service") }
            findViewById<View>(R.id.tv_about_policy).clickDelay { open("policy") }
            findViewById<View>(R.id.tv_about_close).clickDelay { dismiss() }
        }
    }

    /**
     * page picks the path segment ("service" or "policy") and the app's channel goes along as
     * aliasCode; requireContext means this works only while the dialog is attached.
     */
    private fun open(page: String) =
        WebViewActivity.start(requireContext(), "http://dashboard.example/$page?appId=YOUR_APP_ID&aliasCode=${AppInfo.channel}")
}

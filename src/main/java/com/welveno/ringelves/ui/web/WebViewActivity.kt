package com.welveno.ringelves.ui.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.ddx.coolmusic.R
import com.welveno.base.base.BaseViewModel
import com.welveno.ringelves.base.BusinessBaseActivity
import com.welveno.ringelves.databinding.ActivityWebviewBinding

/** A web page (the "url" extra) under a title bar that shows the page's title; back steps back in the page first. */
class WebViewActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityWebviewBinding>() {
    private lateinit var webView: WebView

    companion object {
        fun start(context: Context, url: String) = context.startActivity(Intent(context, WebViewActivity::class.java).putExtra("url", url))

        fun open(activity: Activity, url: String) = start(activity, url)
    }

    override fun getLayoutId() = R.layout.activity_webview

    override fun statusBarView(): View? = findViewById(R.id.v_status_bar)

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val title = findViewById<TextView>(R.id.tv_title)
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        webView = findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, t: String?) {
                title.text = t
            }
        }
        webView.loadUrl(intent.getStringExtra("url").orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }
}

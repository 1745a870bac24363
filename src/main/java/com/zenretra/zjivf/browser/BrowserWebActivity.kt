/*
 * Hosts a WebView built in code that loads either a given link or, when the link is empty, a
 * search URL that MmkvHolder builds from the keyword. Callers go through start, which stores both
 * values as intent extras. UrlRouter wires the view to the progress bar and a title callback. Back
 * steps through page history before finishing, and pause and resume are forwarded to the view.
 * Destroy detaches the view and tears it down. Each lifecycle override checks isInitialized,
 * because the view exists only after initData has run.
 */
package com.zenretra.zjivf.browser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import app.listeners.UrlRouter
import app.binding2.ActivityBrowserWebBinding
import com.galtario.kit.base.BaseKitActivity
import app.common.MmkvHolder

class BrowserWebActivity : BaseKitActivity<ActivityBrowserWebBinding>(
    ActivityBrowserWebBinding::inflate,
) {
    companion object Navigator {
        fun start(context: Context, keyword: String = "", url: String = "") {
            val intent = Intent(context, BrowserWebActivity::class.java)
            intent.putExtra("searchContent", keyword)
            intent.putExtra("visitLink", url)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    override fun initData(bundle: Bundle?) {
        val searchContent = intent.getStringExtra("searchContent").orEmpty()
        val visitLink = intent.getStringExtra("visitLink").orEmpty()

        // A non-empty link wins: for example, keyword "cats" together with a non-empty url loads
        // the url and ignores "cats".
        val startUrl = if (visitLink.isNotEmpty()) {
            visitLink
        } else {
            MmkvHolder.buildSearchUrl(searchKeyword = searchContent)
        }

        mBinding.titleBar.setBackListener { onBackPressed() }

        webView = WebView(this).apply {
            // A value of -1 is MATCH_PARENT, so the view fills the container in both directions.
            layoutParams = LinearLayout.LayoutParams(-1, -1)
        }
        mBinding.webContainer.addView(webView)

        // Configure the WebView, showing page titles in the title bar.
        UrlRouter.setupWebView(
            webView = webView,
            context = this,
            progress = mBinding.progressBar,
            onTitle = { pageTitle ->
                mBinding.titleBar.setText(pageTitle)
            },
        )

        webView.loadUrl(startUrl)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
            return
        }
        finish()
    }

    override fun onDestroy() {
        if (::webView.isInitialized) {
            // The view is removed and given a plain client before destroy, and any exception
            // thrown by destroy is swallowed.
            mBinding.webContainer.removeView(webView)
            webView.stopLoading()
            webView.webChromeClient = null
            webView.webViewClient = SilentWebViewClient()
            webView.clearHistory()
            webView.removeAllViews()
            try { webView.destroy() } catch (_: Throwable) {}
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (::webView.isInitialized) webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (::webView.isInitialized) webView.onResume()
    }
}

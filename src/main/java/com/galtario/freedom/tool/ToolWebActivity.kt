package com.galtario.freedom.tool

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.binding.ToolWebBinding

/**
 * 工具网页：带标题栏与进度条的 WebView，加载调用方传入的地址（热榜条目、首页推广格子、链接预览）。
 *
 * 启动方式：[ToolWebActivity.actionStart]（也可写作 `ToolWebActivity.launcher.actionStart`）。
 */
class ToolWebActivity : ToolBaseActivity<ToolWebBinding>(ToolWebBinding::inflate) {

    companion object launcher {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        fun actionStart(context: Context, url: String, title: String?) {
            val intent = Intent(context, ToolWebActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /** The title bar's back button steps back through the WebView history first. */
    override fun initListener() {
        binding.titleBar.setBackListener {
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val title = intent.getStringExtra(EXTRA_TITLE)
        binding.titleBar.setText(title.orEmpty())

        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.cacheMode = WebSettings.LOAD_DEFAULT

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progress.visibility = View.GONE
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progress.progress = newProgress
                binding.progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            // With no title from the caller, the page's own title is shown.
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                if (title.isNullOrBlank() && !pageTitle.isNullOrBlank()) binding.titleBar.setText(pageTitle)
            }
        }

        if (url.isNotBlank()) binding.webView.loadUrl(url)

        // 系统返回键：优先 WebView 后退
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack()
                else { isEnabled = false; onBackPressedDispatcher.onBackPressed() }
            }
        })
    }

    override fun onDestroy() {
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroy()
    }
}

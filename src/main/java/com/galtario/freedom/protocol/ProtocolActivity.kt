/*
 * Shows the user agreement or privacy policy page in a WebView. Callers go through start, which
 * puts the type string into the intent under extra_type. initData reads it back, sets the title,
 * configures the WebView and loads the address from buildProtocolUrl. The title bar back button
 * and the system back key both step back through the WebView history first, and leave the page
 * only when there is no history left.
 */
package com.galtario.freedom.protocol

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.freedom.R
import app.binding.ActivityProtocolBinding
import com.galtario.freedom.ui.FreedomBaseActivity

/**
 * 协议详情页（用户协议 / 隐私协议），WebView 加载 protocol.php 协议页。
 *
 * 启动方式：
 * - [ProtocolActivity.start]（传 type = "agreement" 用户协议 / "privacy" 隐私协议），
 *   由 [AppConfig] 的 baseUrl、productId、vestId 拼接协议页地址后加载。
 */
class ProtocolActivity : FreedomBaseActivity<ActivityProtocolBinding>(ActivityProtocolBinding::inflate) {

    companion object {
        /**
         * 拼接制定协议的页面地址
         * @param type 协议类型：`agreement` 用户协议、`privacy` 隐私协议
         * @return 完整的协议页面 URL
         */
        fun buildProtocolUrl(type: String): String {
            // trimEnd drops every trailing slash, so a baseUrl ending in one or more "/" still
            // yields exactly one slash before protocol.php; type is appended as given, without
            // encoding.
            val base = AppConfig.baseUrl.trimEnd('/')
            return "$base/protocol.php?product_id=${AppConfig.productId}&vest_id=${AppConfig.vestId}&type=$type"
        }


        /**
         * 进入制定类型的协议页面。
         *
         *  @param context 上下文
         * @param type 协议类型：`agreement` 用户协议、`privacy` 隐私协议
         */
        fun start(context: Context, type: String) {
            val intent = Intent(context, ProtocolActivity::class.java)
            // The key must match the one initData reads, or the page falls back to the privacy
            // default.
            intent.putExtra("extra_type", type)
            context.startActivity(intent)
        }
    }

    override fun initListener() {
        binding.titleBar.setBackListener {
            // This follows the same rule as the system back callback, so in-page history is walked
            // back before the activity closes.
            if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "SetTextI18n")
    override fun initData(savedInstanceState: Bundle?) {
        // 1. 解析传入参数
        var type = intent.getStringExtra("extra_type") ?: "privacy"
        // Only the exact string "agreement" selects the user agreement title. A missing extra
        // becomes "privacy", and any other value also gets the privacy title while its raw text
        // still goes into the URL.
        val title = if (type == "agreement") getString(R.string.user_terms_agreement) else getString(R.string.user_terms_private)
        binding.titleBar.setText(title)

        // 2. 配置 WebView
        val settings = binding.webView.settings
        // JavaScript, DOM storage and database storage are enabled so the remote protocol page can
        // run its scripts and keep page storage.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowFileAccess = true
        settings.allowContentAccess = true

        // 3. Client（仅内部跳转，不主动拦截 URL）
        binding.webView.webViewClient = WebViewClient()

        // 4. 加载目标地址
        binding.webView.loadUrl(buildProtocolUrl(type))

        // 5. 系统返回键：优先 WebView 后退
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With no history left, the callback disables itself before re-dispatching, so the
                // dispatcher falls through to its default handling, which finishes the activity,
                // instead of calling this callback again.
                if (binding.webView.canGoBack()) binding.webView.goBack()
                else { isEnabled = false; onBackPressedDispatcher.onBackPressed() }
            }
        })
    }
}

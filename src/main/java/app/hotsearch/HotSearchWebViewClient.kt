/*
 * Refreshes the fragment's status bar after each finished load or error and keeps
 * fragment.startUrl in step with navigation.
 */
package app.hotsearch

import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenretra.zjivf.hot.HotSearchFragment

/**
 * 热搜页面 WebViewClient
 *
 * 处理页面加载完成、非 http 协议拦截与错误，并在加载完成或出错后更新状态栏
 */
class HotSearchWebViewClient(
    private val fragment: HotSearchFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.updateStatusBar()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val code = error?.errorCode
        val description = error?.description
        Log.i("HotSearchFragment", "onReceivedError: $code $description")
        fragment.updateStatusBar()
    }

    /**
     * Links starting with "http" load normally and become the new start URL. Any other scheme is
     * blocked by returning true, and the WebView reloads the last start URL instead. A null URL is
     * left to the WebView.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) return false
        return if (url.startsWith("http") || url.startsWith("https")) {
            fragment.startUrl = url
            false
        } else {
            fragment.binding.webView.loadUrl(fragment.startUrl)
            true
        }
    }
}

package app.hotsearch

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zenretra.zjivf.hot.HotSearchFragment

/**
 * WebChromeClient，处理页面标题
 */
class HotSearchChromeClient(
    private val fragment: HotSearchFragment
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // 标题提示无法访问时重新加载起始地址
        if (title != null && title.contains("无法访问")) {
            fragment.binding.webView.loadUrl(fragment.startUrl)
        }
    }
}

/*
 * Watches page titles and, when a title contains the marker text, reloads the fragment's start URL
 * once. Any other non-null title clears the flag, so a later failure can reload again.
 */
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

    private var reloaded = false

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // 标题提示无法访问时重新加载一次起始地址
        if (title != null && title.contains("无法访问")) {
            if (!reloaded) {
                reloaded = true
                fragment.binding.webView.loadUrl(fragment.startUrl)
            }
        } else if (title != null) {
            reloaded = false
        }
    }
}

/*
 * Passes WebView progress and title callbacks on to an optional progress bar and optional lambdas.
 * Any of the three may be null and is then skipped, while the super calls always run.
 */
package app.listeners

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * 页面 WebChromeClient：进度写入进度条（100 时隐藏），标题回调 [onTitle]；
 * [onProgress] 另收进度（可为 null）。
 */
class PageChromeClient(
    private val progress: ProgressBar?,
    private val onTitle: ((String?) -> Unit)?,
    private val onProgress: ((Int) -> Unit)?,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progress?.progress = newProgress
        // A value of 100 or more hides the bar, and anything lower shows it again, so a new load
        // after a finished one makes the bar visible.
        progress?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        onProgress?.invoke(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        onTitle?.invoke(title)
    }
}

/*
 * Shows a fixed hot-search web page in a WebView, with a floating back button that can be dragged.
 * onResume sets up the WebView once per view, guarded by pageLoaded; later resumes and pauses only
 * resume and pause it, and onDestroyView destroys it. Both a tap on the button and the host
 * activity's back handling go through navigateBack, which steps back in web history or closes the
 * activity. updateStatusBar recolours the bar from whether history remains.
 */
package com.zenretra.zjivf.hot

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import app.binding2.FragmentXiaoshuoBinding
import com.galtario.kit.base.BaseKitFragment
import com.youmin.xunjiebrowser.R
import app.hotsearch.HotSearchChromeClient
import app.hotsearch.HotSearchWebViewClient

/**
 * 热搜 Web 宿主 Fragment。点接入后直进百度热搜。
 */
class HotSearchFragment : BaseKitFragment<FragmentXiaoshuoBinding>(FragmentXiaoshuoBinding::inflate) {
    companion object {
        fun newInstance() = HotSearchFragment()
    }

    var startUrl: String = "https://top.baidu.com/board?tab=novel"
    var pageLoaded = false

    fun navigateBack() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
            // 后退后网页栈已变化，稍后按新的可后退状态刷新状态栏
            mBinding.webView.post {
                updateStatusBar()
            }
        } else {
            activity?.finish()
        }
    }

    fun updateStatusBar() {
        // 浮返回按钮始终显示；网页可后退时状态栏用白色，否则用热搜配色
        mBinding.btnFloatBack.visibility = View.VISIBLE
        // Example: after following a link to a second page, canGoBack is true and the bar is
        // white; after going back to the first page, it returns to the hot-search colour.
        val color = when {
            mBinding.webView.canGoBack() -> android.R.color.white
            else -> R.color.hot_search_status_bar
        }
        mBinding.statusBar.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onResume() {
        super.onResume()
        // First resume of this view: the WebView is configured and starts loading here, so the
        // WebView.onResume call below is skipped.
        if (!pageLoaded) {
            initWebView()
            updateStatusBar()
            pageLoaded = true
            return
        }
        mBinding.webView.onResume()
        updateStatusBar()
    }

    override fun onPause() {
        super.onPause()
        if (pageLoaded) mBinding.webView.onPause()
    }

    override fun onDestroyView() {
        if (pageLoaded) mBinding.webView.destroy()
        // A recreated view sets up its new WebView again.
        pageLoaded = false
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun initWebView() {
        startUrl = "https://top.baidu.com/board?tab=novel"
        val s = mBinding.webView.settings
        s.javaScriptEnabled = true
        s.allowFileAccess = true
        s.setSupportZoom(true)
        s.setDatabaseEnabled(true)
        s.domStorageEnabled = true
        s.userAgentString = "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/112.0.0.0 Mobile Safari/537.36"
        // 浮返回按钮可拖，松手自动吸附最近左/右边缘
        val btn = mBinding.btnFloatBack
        // A movement shorter than the touch slop still counts as a tap, so a slightly shaky press
        // goes back instead of dragging.
        val slop = ViewConfiguration.get(btn.context).scaledTouchSlop
        // These locals are captured by the listener and hold the state of one gesture; each
        // ACTION_DOWN resets them.
        var bDownRawX = 0f
        var bDownRawY = 0f
        var bDownTransX = 0f
        var bDownTransY = 0f
        var bMoved = false
        btn.setOnTouchListener { v, e ->
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    bDownRawX = e.rawX; bDownRawY = e.rawY
                    bDownTransX = v.translationX; bDownTransY = v.translationY
                    bMoved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.rawX - bDownRawX; val dy = e.rawY - bDownRawY
                    if (!bMoved && kotlin.math.hypot(dx, dy) > slop) bMoved = true
                    if (bMoved) {
                        v.translationX = bDownTransX + dx
                        v.translationY = bDownTransY + dy
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!bMoved) navigateBack()
                    // 常驻吸附：松手就近左/右边缘 + 垂直越界弹回可显示范围
                    val m = v.resources.displayMetrics
                    // Example: density 2.75 gives pad 44px. On a 1080px-wide screen, a 140px
                    // button laid out at left 900 has minX -856 and maxX -4. With translationX
                    // -500 its centre is at 470, which is left of 540, so it snaps to minX.
                    val pad = 16 * m.density
                    val minX = pad - v.left
                    val maxX = m.widthPixels - pad - v.right
                    val snapX = if (v.left + v.translationX + v.width / 2f < m.widthPixels / 2f) minX else maxX
                    v.translationX = snapX
                    val minY = pad - v.top
                    val maxY = m.heightPixels - pad - v.bottom
                    // Vertically the button is only clamped, not snapped, so it keeps its height
                    // as long as it stays at least pad from the top and bottom.
                    if (v.translationY < minY) v.translationY = minY
                    if (v.translationY > maxY) v.translationY = maxY
                }
            }
            // Returning true consumes every event, so the tap is detected above rather than by a
            // click listener.
            true
        }
        mBinding.webView.webViewClient = HotSearchWebViewClient(this)
        mBinding.webView.webChromeClient = HotSearchChromeClient(this)
        mBinding.webView.loadUrl(startUrl)
    }
}

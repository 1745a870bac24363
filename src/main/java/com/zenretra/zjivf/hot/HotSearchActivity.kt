/*
 * Hosts the hot-search page by placing a HotSearchFragment in the container on first creation. The
 * back key first steps back through that fragment's WebView history and only leaves the activity
 * when none remains.
 */
package com.zenretra.zjivf.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding2.ActivityHotSearchBinding
import com.galtario.freedom.ui.FreedomBaseActivity
import com.youmin.xunjiebrowser.R

/**
 * 热搜。在 app 内用 WebView 打开热搜站点；网页无法再后退时再点返回才退出本页。
 */
class HotSearchActivity : FreedomBaseActivity<ActivityHotSearchBinding>(ActivityHotSearchBinding::inflate) {

    override fun initData(savedInstanceState: Bundle?) {
        // Only on a fresh start, so that after recreation the restored fragment is not replaced by
        // a new one that reloads its page.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.hotSearchContainer, HotSearchFragment.newInstance())
                .commit()
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentById(R.id.hotSearchContainer)
        if (f is HotSearchFragment && f.mBinding.webView.canGoBack()) {
            f.navigateBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, HotSearchActivity::class.java))
        }
    }
}

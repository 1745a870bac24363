/*
 * Shows one card per hot board, each visible only when its own feature flag is enabled, and closes
 * the screen when DeviceEnvironment reports no hot tool enabled. Card taps go to listener objects
 * built with this activity and an integer code. Visibility is set in initData, after initView has
 * attached the listeners, so hidden cards keep their listeners but cannot be tapped.
 */
package com.galtario.freedom.tool.hot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.capture.ActionClickListener
import app.capture.ToolClickListener
import app.click.FeatureClickListener
import app.click.MenuClickListener
import app.device.DeviceEnvironment
import app.binding.HotCategoryBinding
import com.galtario.freedom.tool.ToolBaseActivity

class HotCategoryActivity : ToolBaseActivity<HotCategoryBinding>(HotCategoryBinding::inflate) {
    override fun initView() {
        binding.cardDouyin.setOnClickListener(ToolClickListener(this, 7))
        binding.cardWeibo.setOnClickListener(FeatureClickListener(this, 6))
        binding.cardBaidu.setOnClickListener(ActionClickListener(this, 7))
        binding.cardZhihu.setOnClickListener(MenuClickListener(this, 4))
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.cardDouyin.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_douyin")) View.VISIBLE else View.GONE
        binding.cardWeibo.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_weibo")) View.VISIBLE else View.GONE
        binding.cardBaidu.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_hot_baidu")) View.VISIBLE else View.GONE
        binding.cardZhihu.visibility =
            if (!DeviceEnvironment.isFeatureEnabled("tool_hot_zhihu")) View.GONE else View.VISIBLE
        // Finishing depends on a separate check rather than on the four card flags above. Because
        // of that, it is not guaranteed to match the cards' visibility.
        if (!DeviceEnvironment.isAnyHotToolEnabled()) {
            finish()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Starts the screen with no extras.
         */
        fun actionStart(context: Context) {
            val starter = Intent(context, HotCategoryActivity::class.java)
            context.startActivity(starter)
        }
    }
}

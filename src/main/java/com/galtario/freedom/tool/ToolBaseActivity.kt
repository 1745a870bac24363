/*
 * Base for individual tool pages. Its final overrides take the banner flag from banner_tool_page
 * and the interstitial flag from tool_interstitial, and subclasses cannot change them.
 */
package com.galtario.freedom.tool

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.config.RemoteConfig
import com.galtario.freedom.ui.FreedomBaseActivity

abstract class ToolBaseActivity<VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB
) : FreedomBaseActivity<VB>(inflate) {

    final override fun isBannerSlotPage(): Boolean {
        return RemoteConfig.getBoolean("banner_tool_page", false)
    }

    final override fun isInterstitialSlotPage(): Boolean {
        return RemoteConfig.getBoolean("tool_interstitial", false)
    }

}

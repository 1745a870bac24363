/*
 * Shows a menu of copy categories. initView gives each card its own click listener. initData shows
 * or hides each card by a feature flag and closes the screen when every flag is off. actionStart
 * opens the screen with a plain Intent.
 */
package com.galtario.freedom.tool.copy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.capture.ActionClickListener
import app.capture.ToolClickListener
import app.click.FeatureClickListener
import app.click.MenuClickListener
import app.click.NavClickListener
import app.binding.CopyCategoryBinding
import com.galtario.freedom.tool.ToolBaseActivity
import app.device.DeviceEnvironment

class CopyCategoryActivity : ToolBaseActivity<CopyCategoryBinding>(CopyCategoryBinding::inflate) {

    override fun initView() {
        // Listeners are set even on cards that initData may hide. A GONE view takes no clicks, so
        // a hidden card stays inert.
        binding.cardInspiration.setOnClickListener(NavClickListener(this, 4))
        binding.cardLaowang.setOnClickListener(ToolClickListener(this, 3))
        binding.cardLove.setOnClickListener(FeatureClickListener(this, 3))
        binding.cardHistory.setOnClickListener(ActionClickListener(this, 3))
        binding.cardHoroscope.setOnClickListener(MenuClickListener(this, 2))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each card follows one flag. tool_copy_feed controls the inspiration card, and the other
        // cards match their flag by name.
        binding.cardInspiration.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_copy_feed")) View.VISIBLE else View.GONE
        binding.cardLaowang.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_copy_laowang")) View.VISIBLE else View.GONE
        binding.cardLove.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_copy_love")) View.VISIBLE else View.GONE
        binding.cardHistory.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_copy_history")) View.VISIBLE else View.GONE
        binding.cardHoroscope.visibility =
            if (DeviceEnvironment.isFeatureEnabled("tool_copy_horoscope")) View.VISIBLE else View.GONE
        // The flags are queried again rather than read back from the views. This check therefore
        // has to list the same five keys as above, and a new card needs adding in both places.
        val anyVisible = DeviceEnvironment.isFeatureEnabled("tool_copy_feed") ||
            DeviceEnvironment.isFeatureEnabled("tool_copy_laowang") ||
            DeviceEnvironment.isFeatureEnabled("tool_copy_love") ||
            DeviceEnvironment.isFeatureEnabled("tool_copy_history") ||
            DeviceEnvironment.isFeatureEnabled("tool_copy_horoscope")
        // For example, all five flags off gives anyVisible false, so the activity finishes instead
        // of showing a page with no cards.
        if (!anyVisible) finish()
    }

    companion object {
        /**
         * The Intent carries no extras, so what the screen shows depends only on the feature
         * flags.
         */
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, CopyCategoryActivity::class.java))
        }
    }
}

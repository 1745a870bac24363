/*
 * Builds the 更多工具 screen. If the tool_box switch is off, it shows a toast and closes. Otherwise,
 * for each ToolSection in order, it asks MineToolCard.orderedEnabledIn for that section's enabled
 * non-video cards and adds a titled four-column grid. Tapping a card calls MineToolCard.open.
 */
package com.galtario.freedom.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ToolCardAdapter
import app.binding.ToolBinding
import app.binding.ItemToolSectionBinding
import app.config.RemoteConfig
import com.galtario.freedom.ui.FreedomBaseActivity
import com.galtario.kit.KitInitializer

/** 更多工具：按 [ToolSection] 分组展示 [MineToolCard] */
class ToolActivity : FreedomBaseActivity<ToolBinding>(
    ToolBinding::inflate
) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ToolActivity::class.java))
        }
    }

    override fun isBannerSlotPage(): Boolean {
        // This page reads banner_tool_box, while tool pages built on ToolBaseActivity read
        // banner_tool_page.
        return RemoteConfig.getBoolean("banner_tool_box", false)
    }

    override fun isInterstitialSlotPage(): Boolean {
        return RemoteConfig.getBoolean("tool_interstitial", false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val toolBoxEnabled = RemoteConfig.getBoolean("tool_box", false)
        if (KitInitializer.isDebug()) {
            Log.i("Config", "feature[tool_box] => $toolBoxEnabled")
        }
        if (!toolBoxEnabled) {
            Toast.makeText(this, "工具暂未开启", Toast.LENGTH_SHORT).show()
            finish()
            // Returning after finish keeps sections from being built for a closing screen.
            return
        }
        // Clears existing children so only the sections built in this pass are shown.
        mBinding.layoutSections.removeAllViews()
        val inflater = LayoutInflater.from(this)
        ToolSection.values().forEach { section ->
            val items = MineToolCard.orderedEnabledIn(section.filter)
            // A section with no enabled cards is omitted entirely, header included.
            if (items.isEmpty()) return@forEach
            // Inflating with attach set to true adds each section to layoutSections in ToolSection
            // order.
            val sectionBinding = ItemToolSectionBinding.inflate(inflater, mBinding.layoutSections, true)
            sectionBinding.tvSectionTitle.setText(section.label)
            // The section header leads to the section's category page.
            sectionBinding.tvSectionTitle.setOnClickListener { section.openCategory(this) }
            sectionBinding.rvSectionGrid.layoutManager = GridLayoutManager(this, 4)
            sectionBinding.rvSectionGrid.itemAnimator = null
            // The card list is computed once here. Later config changes show only after the
            // sections are rebuilt.
            sectionBinding.rvSectionGrid.adapter = ToolCardAdapter(items) { card ->
                card.open(this)
            }
        }
    }
}

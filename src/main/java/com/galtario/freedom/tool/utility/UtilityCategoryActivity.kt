/*
 * Shows entry cards for the utility tools, each opening its own tool screen, and hides any card
 * whose DeviceEnvironment feature flag is off. initView only wires the click listeners. initData
 * decides visibility and closes the screen when no card would remain visible, so the user does not
 * stay on an empty page.
 */
package com.galtario.freedom.tool.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import app.binding.UtilityCategoryBinding
import com.galtario.freedom.tool.ToolBaseActivity
import com.galtario.freedom.tool.qr.QrCodeActivity
import com.galtario.freedom.tool.translate.TranslateActivity

import app.device.DeviceEnvironment

/**
 * 实用工具二级页面，按开关展示各工具入口
 */
class UtilityCategoryActivity : ToolBaseActivity<UtilityCategoryBinding>(
    UtilityCategoryBinding::inflate
) {

    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UtilityCategoryActivity::class.java))
        }
    }

    override fun initView() {
        // Each listener starts its tool through that activity's actionStart; a card set to GONE in
        // initData is not displayed, so its listener cannot be reached by tapping.
        binding.cardQrCode.setOnClickListener { QrCodeActivity.actionStart(this) }
        binding.cardJupai.setOnClickListener { SignBoardActivity.actionStart(this) }
        binding.cardWeather.setOnClickListener { WeatherActivity.actionStart(this) }
        binding.cardTranslate.setOnClickListener { TranslateActivity.actionStart(this) }
        binding.cardBmi.setOnClickListener { BmiActivity.actionStart(this) }
        binding.cardUnit.setOnClickListener { UnitConvertActivity.actionStart(this) }
        binding.cardLoan.setOnClickListener { LoanActivity.actionStart(this) }
        binding.cardExchange.setOnClickListener { ExchangeActivity.actionStart(this) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 每个工具入口按各自的开关显示或隐藏
        binding.cardQrCode.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_qr")) View.VISIBLE else View.GONE
        binding.cardJupai.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_jupai")) View.VISIBLE else View.GONE
        binding.cardWeather.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_weather")) View.VISIBLE else View.GONE
        binding.cardTranslate.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_translate")) View.VISIBLE else View.GONE
        binding.cardBmi.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_bmi")) View.VISIBLE else View.GONE
        binding.cardUnit.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_unit")) View.VISIBLE else View.GONE
        binding.cardLoan.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_loan")) View.VISIBLE else View.GONE
        binding.cardExchange.visibility = if (DeviceEnvironment.isFeatureEnabled("tool_utility_exchange")) View.VISIBLE else View.GONE

        // 所有子工具均关闭 → 整个页面不开放，返回上级
        val anyAvailable =
            DeviceEnvironment.isFeatureEnabled("tool_utility_qr") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_jupai") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_weather") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_translate") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_bmi") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_unit") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_loan") ||
            DeviceEnvironment.isFeatureEnabled("tool_utility_exchange")
        // finish() ends this activity, so the user returns to the screen that started it.
        if (!anyAvailable) finish()
    }
}

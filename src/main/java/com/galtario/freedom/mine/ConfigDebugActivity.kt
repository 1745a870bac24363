/*
 * Fills a single text view with diagnostic plain text on creation. It lists product, vest and
 * channel ids from AppConfig, a login flag with the account, and RemoteConfig switches and info
 * serialized as pretty-printed JSON by JsonHelper.gsonPretty. It only reads state and writes
 * nothing back.
 */
package com.galtario.freedom.mine

import vision.text.proto.CoroutineUtils
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import app.binding.ConfigDebugBinding
import com.galtario.freedom.ui.FreedomBaseActivity
import com.galtario.kit.util.JsonHelper
import app.config.RemoteConfig
import app.common.MmkvHolder

/**
 * 调试页：展示 freedom 标识与服务器下发的开关、信息。
 * 具体展示内容：
 *  ① freedom 信息：productId/vestid/channel/login 状态；
 *  ② 缓存的 switches / info JSON；
 *
 * 访问入口见 [AboutActivity]：在"关于"页面的版本号上快速连点 5 次，
 * 然后输入密码进入。
 */
class ConfigDebugActivity : FreedomBaseActivity<ConfigDebugBinding>(ConfigDebugBinding::inflate) {

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, ConfigDebugActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.tvContent.text = buildString {
            appendLine("===== freedom ids =====")
            appendLine("product_id=${AppConfig.productId}")
            appendLine("vest_id=${AppConfig.vestId}")
            appendLine("channel=${AppConfig.channel}")
            // A missing MMKV instance or key yields an empty token, which makes loggedIn false.
            val userToken = MmkvHolder.mmkv?.decodeString("freedom_user_token", "").orEmpty()
            // Login needs both a non-blank stored token and a non-blank account; the account is
            // printed either way.
            val loggedIn = userToken.isNotBlank() && CoroutineUtils.getUserAccount().isNotBlank()
            appendLine("loggedIn=$loggedIn account=${CoroutineUtils.getUserAccount()}")
            appendLine()

            appendLine("===== switches (server flat) =====")
            // append adds the JSON without a trailing newline; the first appendLine ends it and
            // the second leaves a blank separator line.
            append(JsonHelper.gsonPretty.toJson(RemoteConfig.switches))
            appendLine()
            appendLine()

            appendLine("===== info (server flat) =====")
            // Same layout as the switches block, with a single newline at the end.
            append(JsonHelper.gsonPretty.toJson(RemoteConfig.info))
            appendLine()
        }
    }
}

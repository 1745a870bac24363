package com.google.android.libraries.vision.visionkit.pipeline.alt

import android.content.Context
import android.content.pm.PackageManager
import com.galtario.kit.KitInitializer

/**
 * App identity and fixed tables of the Freedom base: product id, vest id, channel and backend
 * base URL come from the manifest `<meta-data>` of the application; [apiHolder] holds the API
 * service.
 */
object AppConfig {

    /** 产品 id（manifest FREEDOM_PRODUCT_ID） */
    val productId: String by lazy { meta("FREEDOM_PRODUCT_ID") }

    /** 马甲 id（manifest FREEDOM_VEST_ID） */
    val vestId: String by lazy { meta("FREEDOM_VEST_ID") }

    /** 渠道（manifest FREEDOM_CHANNEL） */
    val channel: String by lazy { meta("FREEDOM_CHANNEL") }

    /** 后端地址（manifest FREEDOM_BASE_URL），总以 / 结尾 */
    val baseUrl: String by lazy { meta("FREEDOM_BASE_URL").trimEnd('/') + "/" }

    /** 接口服务的持有者 */
    val apiHolder: ApiHolder get() = ApiHolder

    /** 七日签到奖励积分，第 N 天取 signInRewards[N-1] */
    val signInRewards: IntArray = intArrayOf(50, 60, 70, 80, 90, 100, 200)

    /** 抽奖奖池（七格），0 表示「谢谢参与」 */
    val lotteryPrizes: IntArray = intArrayOf(10, 0, 20, 50, 0, 100, 200)

    /**
     * Reads one `<meta-data>` value of the application; numeric values come back as their text,
     * a missing key or an unreadable manifest as null.
     */
    @JvmStatic
    fun metaData(context: Context, key: String): String? = runCatching {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString()
    }.getOrNull()

    private fun meta(key: String): String = (metaData(KitInitializer.getApplication(), key) ?: "").trim()
}

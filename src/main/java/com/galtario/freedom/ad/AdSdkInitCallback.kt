package com.galtario.freedom.ad

/**
 * 广告 SDK 初始化结果回调（对象形式），可直接作为 [AdSdkManager.init] 的回调：code 200 为成功。
 */
interface AdSdkInitCallback : (Int, String) -> Unit {
    fun onInitComplete()
    fun onInitFailed(msg: String)

    override fun invoke(code: Int, msg: String) {
        if (code == 200) onInitComplete() else onInitFailed(msg)
    }
}

package com.galtario.biz.ad

import com.galtario.kit.ext.CoroutineViewUtils

/**
 * 广告流程日志：调试模式下以 "AdFlow" 标签输出。
 */
object AdFlowLog {
    fun i(msg: String) = CoroutineViewUtils.logDebug(msg)
}

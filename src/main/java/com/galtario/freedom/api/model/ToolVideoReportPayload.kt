package com.galtario.freedom.api.model

import androidx.annotation.Keep

/**
 * 视频无效反馈接口：成功时 data。
 *
 * @property deleted 已删除条数
 * @property source 视频类别
 */
@Keep
data class ToolVideoReportPayload(
    val deleted: Int? = null,
    val source: String? = null
)

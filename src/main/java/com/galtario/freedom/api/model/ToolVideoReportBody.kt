package com.galtario.freedom.api.model

import androidx.annotation.Keep

/**
 * 视频无效反馈接口：请求 body。
 *
 * @property source 视频类别代码，必填
 * @property id 视频 ID（可选）
 * @property url 视频直链（可选）
 */
@Keep
data class ToolVideoReportBody(
    val source: String,
    val id: String? = null,
    val url: String? = null
)

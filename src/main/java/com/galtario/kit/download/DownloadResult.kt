package com.galtario.kit.download

import androidx.annotation.Keep

/**
 * 下载结果
 * @property success 是否成功
 * @property filePath 文件路径
 * @property errorMessage 错误信息
 * @property fileSize 文件大小（字节）
 * @property mediaType 媒体类型
 */
@Keep
data class DownloadResult(
    val success: Boolean,
    val filePath: String? = null,
    val errorMessage: String? = null,
    val fileSize: Long = 0L,
    val mediaType: MediaType = MediaType.UNKNOWN
)

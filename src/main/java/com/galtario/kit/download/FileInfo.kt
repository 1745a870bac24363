package com.galtario.kit.download

import androidx.annotation.Keep
import java.util.Date

/**
 * 文件信息
 * @property name 文件名
 * @property path 文件完整路径
 * @property size 文件大小（字节）
 * @property formattedSize 格式化后的大小
 * @property lastModified 最后修改时间
 * @property mediaType 媒体类型
 */
@Keep
data class FileInfo(
    val name: String,
    val path: String,
    val size: Long,
    val formattedSize: String,
    val lastModified: Date,
    val mediaType: MediaType
)

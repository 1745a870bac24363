package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 单个视频条目。
 *
 * @property id '视频唯一标识'
 * @property url '视频直链'
 * @property coverUrl '封面图链接'
 */
@Keep
data class ToolVideoItemDto(
    val id: String? = null,
    val url: String? = null,
    @SerializedName("cover_url")
    val coverUrl: String? = null
)

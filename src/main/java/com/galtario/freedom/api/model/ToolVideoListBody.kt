package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 随机短视频推荐接口：请求 body。
 *
 * @property source '视频类别代码'
 * @property page '页码'，默认 1
 * @property pageSize '每页返回数量'，默认 10
 * @property excludeIds '排除的视频ID列表'
 */
@Keep
data class ToolVideoListBody(
    val source: String,
    val page: Int = 1,
    @SerializedName("page_size")
    val pageSize: Int = 10,
    @SerializedName("exclude_ids")
    val excludeIds: List<String>? = null
)

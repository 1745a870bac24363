package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 随机短视频推荐接口：成功时 data。
 *
 * @property list 视频列表
 * @property page '当前页码'
 * @property pageSize '每页数量'
 * @property total '返回数量'
 * @property hasMore '是否还有更多'
 */
@Keep
data class ToolVideoListPayload(
    val list: List<ToolVideoItemDto>? = null,
    val page: Int? = null,
    @SerializedName("page_size")
    val pageSize: Int? = null,
    val total: Int? = null,
    @SerializedName("has_more")
    val hasMore: Boolean? = null
)

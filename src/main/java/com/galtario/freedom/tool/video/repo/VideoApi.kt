/*
 * Wraps two backend calls for one video source: fetching a page of videos and reporting a dead
 * one. Both run on the IO dispatcher and map the source to its backend name through toApiName
 * first. fetchPage throws when the envelope is not OK. reportDead instead returns failures as a
 * Result and logs them only in debug builds.
 */
package com.galtario.freedom.tool.video.repo

import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ApiEnvelope
import com.galtario.freedom.api.model.ToolVideoListBody
import com.galtario.freedom.api.model.ToolVideoReportBody
import com.galtario.freedom.api.model.ToolVideoReportPayload
import com.galtario.freedom.tool.video.model.VideoSource
import com.galtario.kit.KitInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import video.VideoItem

/**
 * 视频列表与失效上报接口
 */
object VideoApi {
    fun toApiName(source: VideoSource): String = when (source) {
        VideoSource.DOUYIN -> "premium"
        VideoSource.KUAISHOU -> "kuaishou"
        VideoSource.WEISHI -> "weishi"
    }

    /** 拉取一页：跳过空 url，id 为空时用 url 的哈希代替 */
    suspend fun fetchPage(
        source: VideoSource,
        page: Int,
        pageSize: Int,
        exclude: List<String>,
    ): List<VideoItem> = withContext(Dispatchers.IO) {
        val api = ApiHolder.api
        val env = api.listToolVideos(
            ToolVideoListBody(
                toApiName(source),
                page.coerceAtLeast(1),
                pageSize,
                exclude.distinct().takeIf { it.isNotEmpty() },
            ),
        )
        if (!env.isOk) {
            // Uses the envelope message, else a fixed text; VideoPrefetchPool catches this and
            // ends its current refill.
            throw IllegalStateException(env.msg ?: "视频加载失败")
        }
        (env.data?.list.orEmpty()).mapNotNull { dto ->
            val url = dto.url.orEmpty().trim()
            if (url.isBlank()) null else {
                // Blank ids fall back to the url's hash, so two entries with the same url and no
                // id get the same id.
                val vid = dto.id.orEmpty().let { it.takeIf { x -> x.isNotBlank() } ?: url.hashCode().toString() }
                VideoItem(url = url, id = vid, coverUrl = dto.coverUrl)
            }
        }
    }

    /**
     * 上报失效视频（id / url），失败时仅在调试模式下记录日志。
     */
    suspend fun reportDead(source: VideoSource, item: VideoItem): Result<ApiEnvelope<ToolVideoReportPayload>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // Blank id or url fields are sent as null rather than as empty strings.
                ApiHolder.api.reportToolVideo(
                    ToolVideoReportBody(
                        source = toApiName(source),
                        id = item.id.takeIf { it.isNotBlank() },
                        url = item.url.takeIf { it.isNotBlank() },
                    ),
                )
            }.onFailure {
                if (KitInitializer.isDebug()) Log.e("Config", "video report dead fail: ${it.message}", it)
            }
        }
}

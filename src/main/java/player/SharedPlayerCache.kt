package player

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File
import java.util.Collections

/**
 * 视频磁盘缓存：所有播放器共用一个 SimpleCache，预加载只写入每条视频开头的一段。
 * 使用前须先 [init]（Application 中调用）。
 */
@SuppressLint("UnsafeOptInUsageError")
@UnstableApi
object SharedPlayerCache {

    private const val CACHE_BYTES = 200L * 1024 * 1024
    private const val PRELOAD_BYTES = 512L * 1024

    var context: Context? = null

    /** 正在预加载（尚未开始播放）的 url。 */
    val preloadingUrls: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet())

    /** 当前存在的播放器。 */
    val players: MutableCollection<ExoPlayer> = Collections.synchronizedSet(LinkedHashSet())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var cache: SimpleCache? = null

    fun init(ctx: Context) {
        context = ctx.applicationContext ?: ctx
    }

    @Synchronized
    private fun cache(ctx: Context): SimpleCache =
        cache ?: SimpleCache(
            File(ctx.cacheDir, "video_cache"),
            LeastRecentlyUsedCacheEvictor(CACHE_BYTES),
            StandaloneDatabaseProvider(ctx),
        ).also { cache = it }

    fun buildCacheDataSourceFactory(): DataSource.Factory {
        val ctx = context ?: throw IllegalArgumentException("VideoCacheManager not initialized")
        val upstream = DefaultDataSource.Factory(
            ctx,
            DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true),
        )
        return CacheDataSource.Factory()
            .setCache(cache(ctx))
            .setUpstreamDataSourceFactory(upstream)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    /** 在后台把 [url] 开头一段写入缓存；未初始化、空 url 或已在预加载时什么也不做。 */
    fun preload(url: String) {
        if (context == null || url.isBlank() || !preloadingUrls.add(url)) return
        scope.launch {
            try {
                val dataSource = buildCacheDataSourceFactory().createDataSource() as CacheDataSource
                val spec = DataSpec.Builder().setUri(Uri.parse(url)).setPosition(0).setLength(PRELOAD_BYTES).build()
                CacheWriter(dataSource, spec, null, null).cache()
            } catch (e: Exception) {
                preloadingUrls.remove(url)
            }
        }
    }
}

/*
 * Installs the speech model under the app's files directory on demand. ensureModelReady holds LOCK
 * while it asks the backend API for a download URL, downloads the zip into the cache directory,
 * unpacks it and confirms the result with isModelInstalled. Cancellation is cooperative:
 * checkCancelled polls the cancelled flag and thread interruption between steps, for each buffer
 * and for each zip entry. activeConnection exposes the open HTTP connection to other threads.
 * Because ensureModelReady clears the flag on entry, a cancel counts only while an install is
 * running. Any failure removes the partly built model directory, and the cached zip is always
 * deleted.
 */
package com.zenretra.zjivf.floatbrowser

import android.content.Context
import android.util.Log
import api.ApiService
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.zenretra.zjivf.api.model.VoskModelPayload
import com.galtario.freedom.api.model.ApiEnvelope
import vision.text.proto.CoroutineUtils
import http.ServiceCreator
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipInputStream

object VoskModelStore {
    private const val TAG = "VoskModelStore"
    private const val MODEL_DIR_NAME = "vosk-model-small-cn-0.22"
    private const val ZIP_CACHE_NAME = "$MODEL_DIR_NAME.zip"

    /** 一次安装流程的互斥锁（下载 / 解压）。 */
    val LOCK = Any()

    /** 取消当前下载/解压 */
    val cancelled = AtomicBoolean(false)

    /** 当前活跃的下载连接。 */
    val activeConnection = AtomicReference<HttpURLConnection?>(null)

    /**
     * 已安装判定：`am/final.mdl` 或 `conf/model.conf` 任一存在即视为可用。
     */
    fun isModelInstalled(context: Context): Boolean {
        val modelDir = File(context.filesDir, MODEL_DIR_NAME)
        return File(modelDir, "am/final.mdl").isFile ||
                File(modelDir, "conf/model.conf").isFile
    }

    /** 检查取消/中断标志，已取消则抛出 InterruptedIOException。 */
    fun checkCancelled() {
        // isInterrupted reads the interrupt flag without clearing it, so every later check on the
        // same thread also throws.
        if (cancelled.get() || Thread.currentThread().isInterrupted) {
            throw java.io.InterruptedIOException("vosk download canceled")
        }
    }

    fun fetchModelUrl(): String {
        // The API call runs inside CoroutineUtils.runBlockingLoop, and its envelope comes back
        // synchronously to this method.
        val envelope: ApiEnvelope<VoskModelPayload> = CoroutineUtils.runBlockingLoop {
            // 懒加载接口实例（双重检查）
            var service = ApiHolder.service
            if (service == null) {
                synchronized(ApiHolder) {
                    service = ApiHolder.service
                    if (service == null) {
                        service = ServiceCreator.create(ApiService::class.java)
                        ApiHolder.service = service
                    }
                }
            }
            service!!.getVoskModel()
        }
        // Cancellation is checked only after the response arrives; the request itself is not cut
        // short.
        checkCancelled()
        if (!envelope.isOk) {
            // Uses the server's msg when present, otherwise a message that includes the response
            // code.
            throw IllegalStateException(envelope.msg ?: "vosk_model api fail code=${envelope.code}")
        }
        // Null data, a null url and a whitespace-only url all become empty and fail on the next
        // line.
        val url = envelope.data?.url?.trim().orEmpty()
        if (url.isEmpty()) throw IllegalStateException("vosk_model url empty")
        return url
    }

    /**
     * 下载模型：
     * - 跟 HTTP 30x 重定向（最多 5 次请求）。
     * - 已存在的目标文件会先被删除。
     * - `progress` 在 3..90 之间回调。
     */
    fun downloadFile(url: String, target: File, progress: ((Int) -> Unit)?) {
        target.parentFile?.mkdirs()
        if (target.exists()) target.delete()
        var current = url
        var redirects = 0
        // Each pass makes one request and redirects counts the redirects followed. So at most five
        // requests are made, and a redirect on the fifth ends the loop with "too many redirects".
        while (redirects < 5) {
            checkCancelled()
            val connection = (URL(current).openConnection() as HttpURLConnection).apply {
                connectTimeout = 30000
                readTimeout = 120000
                // Automatic redirects are off so that the loop counts them itself and resolves
                // relative Location headers.
                instanceFollowRedirects = false
                requestMethod = "GET"
                // Published before connect so that another thread can reach the connection while
                // it connects or reads.
                activeConnection.set(this)
            }
            try {
                connection.connect()
                checkCancelled()
                val code = connection.responseCode
                // Every status from 301 to 308 is handled as a redirect and must carry a Location
                // header.
                if (code in 301..308) {
                    val next = connection.getHeaderField("Location")
                        ?: throw IllegalStateException("redirect without Location")
                    current = if (next.startsWith("http")) next else URL(URL(current), next).toString()
                    // continue still runs the finally block, so each redirected connection is
                    // released and disconnected before the next request.
                    redirects++
                    continue
                }
                if (code !in 200..299) {
                    throw IllegalStateException("download http $code")
                }
                // An unknown length (-1) becomes 0, which selects the one-step-per-512-KiB
                // progress mode.
                val contentLength = connection.contentLengthLong.coerceAtLeast(0L)
                BufferedInputStream(connection.inputStream).use { input ->
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(64 * 1024)
                        var copied = 0L
                        var lastProgress = -1
                        while (true) {
                            checkCancelled()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            copied += read
                            if (progress != null) {
                                // With a known length, progress maps linearly onto 3..90: 50 MiB
                                // copied of 100 MiB gives 3 + 43 = 46. Without a length it rises
                                // by 1 for each 512 KiB and stays at 90 from 87 × 512 KiB on.
                                val value = (if (contentLength > 0) {
                                    (3 + (copied * 87 / contentLength)).toInt()
                                } else {
                                    (3 + (copied / (512 * 1024))).toInt()
                                }).coerceIn(3, 90)
                                // Only changed values are reported, so the callback fires once per
                                // value rather than once per 64 KiB buffer.
                                if (value != lastProgress) {
                                    lastProgress = value
                                    progress.invoke(value)
                                }
                            }
                        }
                    }
                }
                Log.i(TAG, "downloaded model zip from $current size=${target.length()}")
                return
            } finally {
                // Clears the shared reference only while it still points to this connection.
                activeConnection.compareAndSet(connection, null)
                connection.disconnect()
            }
        }
        throw IllegalStateException("too many redirects")
    }

    /**
     * 解压校验：每个 entry 的 canonicalPath 必须位于 `destDir.canonicalPath` 内（zip slip）。
     * 每个 entry 开始前调用 `checkCancelled()`，取消后不再继续写文件。
     */
    fun unzip(zipFile: File, destDir: File) {
        ZipInputStream(BufferedInputStream(zipFile.inputStream())).use { zis ->
            while (true) {
                checkCancelled()
                val entry = zis.nextEntry ?: break
                // Entry names come from the archive, so the check below rejects names that resolve
                // outside destDir, such as ../x, while destDir itself is allowed.
                val outFile = File(destDir, entry.name)
                val canonicalPath = outFile.canonicalPath
                if (!canonicalPath.startsWith(destDir.canonicalPath + File.separator) &&
                    canonicalPath != destDir.canonicalPath
                ) {
                    throw SecurityException("zip slip: ${entry.name}")
                }
                if (entry.isDirectory) {
                    outFile.mkdirs()
                } else {
                    outFile.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream signals
                    // end of stream at each entry boundary.
                    FileOutputStream(outFile).use { os -> zis.copyTo(os) }
                }
                zis.closeEntry()
            }
        }
        Log.i(TAG, "unzipped model to ${destDir.absolutePath}")
    }

    /**
     * 由 [VoskAsrHelper.loadModel] 调用。下载/安装在 [LOCK] 下串行执行。
     * 失败时删除模型目录；安装结果只以 [isModelInstalled] 判定。
     */
    fun ensureModelReady(context: Context, progress: ((Int) -> Unit)?): File {
        val modelDir = File(context.filesDir, MODEL_DIR_NAME)
        synchronized(LOCK) {
            // The flag is reset inside the lock, so a cancel issued before this call, or while
            // waiting for LOCK, is discarded.
            cancelled.set(false)
            // An installed model returns at once with progress 100 and makes no network request.
            if (isModelInstalled(context)) {
                progress?.invoke(100)
                return modelDir
            }
            // 上次失败可能留下不完整目录，先扫尾
            if (modelDir.exists()) modelDir.deleteRecursively()
            checkCancelled()

            progress?.invoke(1)
            val url = fetchModelUrl()
            checkCancelled()
            progress?.invoke(3)

            val cacheZip = File(context.cacheDir, ZIP_CACHE_NAME)
            try {
                downloadFile(url, cacheZip, progress)
                checkCancelled()
                progress?.invoke(92)

                // Unpacks into filesDir rather than modelDir, so the model directory must come
                // from the archive's own paths; isModelInstalled then confirms it.
                unzip(cacheZip, context.filesDir)
                if (!isModelInstalled(context)) {
                    throw IllegalStateException("model unpack incomplete")
                }
                progress?.invoke(100)
                return modelDir
            } catch (e: Exception) {
                // 失败时清掉残骸（半解压目录）以便下次重下
                if (modelDir.exists()) {
                    runCatching { modelDir.deleteRecursively() }
                }
                // Rethrown unchanged, so a cancellation reaches loadModel's caller as
                // InterruptedIOException.
                throw e
            } finally {
                // Runs after both success and failure, so the downloaded zip never stays in the
                // cache.
                cacheZip.delete()
                activeConnection.set(null)
            }
        }
    }
}

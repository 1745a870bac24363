package app.common

import android.database.Cursor
import android.net.Uri
import android.util.Base64
import async.CoroutineExceptionHandler
import async.ResultContinuation
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import app.heap.CoroutineStarter
import app.heap.LockState
import java.io.IOException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.net.URLEncoder
import java.util.ArrayDeque
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import model.Entity
import model.EntityFactory
import query.Projection
import rest.Platform
import rest.Retrofit
import rest.ServiceHandler
import retrofit2.HttpException
import status.StatusParser
import storage.Database

class MmkvHolder : Database.CursorMapper {

    /**
     * Reads columns 1 to 3 of each remaining row from the cursor's current position; column 0 is
     * not read.
     */
    override fun apply(t: Cursor): List<Entity> {
        val projection: Projection = Database.defaultProjection
        val result: ArrayList<Entity> = ArrayList<Entity>()
        while (t.moveToNext()) {
            val builder: EntityFactory.Builder = Entity.builder()
            builder.setRowId(t.getString(1))
            builder.setStatus(StatusParser.fromValue(t.getInt(2)))
            val string = t.getString(3)
            var decode: ByteArray? = null
            if (string != null) {
                // A null column 3 leaves the payload null instead of an empty array.
                decode = Base64.decode(string, 0)
            }
            builder.payload = decode
            result.add(builder.build())
        }
        return result
    }

    companion object {

        @JvmStatic
        fun <T> startCoroutine(
            suspendBlock: suspend ResultContinuation<T>.() -> T,
            receiver: ResultContinuation<T>,
            completion: ResultContinuation<T>,
        ) {
            // If creating or starting the coroutine throws, completion still gets the failure and
            // the exception is rethrown to the caller.
            try {
                val continuation = suspendBlock.createCoroutineUnintercepted(receiver, completion).intercepted()
                // The first resume passes Unit, which starts the block through the context's
                // interceptor.
                CoroutineStarter.resumeCancellableWith(continuation, Result.success(Unit), null)
                return
            } catch (cause: Throwable) {
                completion.resumeWith(Result.failure(cause))
                throw cause
            }
        }

        @JvmField
        val instance: MmkvHolder = MmkvHolder()

        @JvmField
        val removedTask: LockState = LockState("REMOVED_TASK")

        @JvmField
        val helper: MmkvHolder = MmkvHolder()

        @JvmField
        var settings: MMKV? = null

        @JvmField
        val closedEmpty: LockState = LockState("CLOSED_EMPTY")

        @Volatile
        @JvmField
        var retrofit: Retrofit? = null

        @Volatile
        @JvmField
        var baseUrl: String = "https://api.example/"

        private const val unlockThreshold: Int = 10

        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean =
            uri != null && "content" == uri.scheme && "media" == uri.authority

        // 0 while an unlock is pending, otherwise the default threshold.
        @JvmStatic
        fun getUnlockThreshold(): Int {
            migrateUnlockSettings()
            // The second call returns early once the migrated flag is set; with no settings, both
            // calls do nothing.
            migrateUnlockSettings()
            // Without settings, nothing is stored, so the default applies.
            val settings = settings ?: return unlockThreshold
            return if (settings.decodeBool("video_feed_unlock_pending", false)) 0 else 10
        }

        // One-time migration: a stored threshold of zero or less becomes a pending unlock,
        // then the stored threshold is reset to the default.
        @JvmStatic
        fun migrateUnlockSettings() {
            val settings = settings ?: return
            if (settings.decodeBool("video_feed_unlock_migrated_v2", false)) {
                return
            }
            // A missing key reads as the default 10, so it never marks an unlock as pending.
            if (settings.decodeInt("video_feed_unlock_threshold", unlockThreshold) <= 0) {
                settings.encode("video_feed_unlock_pending", true)
            }
            settings.encode("video_feed_unlock_threshold", unlockThreshold)
            // The flag is written last, so an interrupted run repeats the whole migration on the
            // next call.
            settings.encode("video_feed_unlock_migrated_v2", true)
        }

        @JvmStatic
        fun buildSearchUrl(keyword: String): String {
            // Any engine name other than the two matched below falls back to the Baidu URL.
            val engine = settings?.decodeString("browserType", "百度") ?: "百度"
            // Form encoding: "a b" becomes "a+b", and non-ASCII characters become %XX bytes of
            // their UTF-8 form.
            val encodedKeyword = URLEncoder.encode(keyword, "UTF-8")
            return when (engine) {
                "搜狗" -> "https://www.sogou.com/web?query=$encodedKeyword"
                "头条" -> "https://so.toutiao.com/search?keyword=$encodedKeyword"
                else -> "https://www.baidu.com/s?ie=utf-8&wd=$encodedKeyword"
            }
        }

        @JvmStatic
        fun errorMessage(fallback: String, throwable: Throwable): String {
            if (throwable is HttpException) {
                // An OkHttp error body can be read only once.
                val errorBody = throwable.response()?.errorBody()?.string()
                if (!errorBody.isNullOrBlank()) {
                    try {
                        val root = JsonParser.parseString(errorBody)
                        if (root.isJsonObject) {
                            val msgElement = root.asJsonObject["msg"]
                            val msg =
                                if (msgElement != null && !msgElement.isJsonNull) msgElement.asString else null
                            if (!msg.isNullOrBlank()) {
                                return msg.trim()
                            }
                        }
                    } catch (_: Exception) {
                    }
                }
                return fallback
            }
            if (throwable is IOException) {
                return "网络异常，请稍后重试"
            }
            // Messages such as "HTTP 500 Internal Server Error" are replaced by the fallback, as
            // are blank ones.
            return throwable.message?.trim().orEmpty().takeIf { it.isNotEmpty() && !it.startsWith("HTTP ") }
                ?: fallback
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
            try {
                val handler = context[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(context, e)
                    return
                }
            } catch (t: Throwable) {
                // If the handler rethrows the same exception, it is passed on unchanged; otherwise
                // the handler failure is wrapped and keeps the original as suppressed.
                kotlinx.coroutines.a_2.a(
                    context,
                    if (t === e) e else RuntimeException("Exception while trying to handle coroutine exception", t)
                        .apply { addSuppressed(e) })
                return
            }
            kotlinx.coroutines.a_2.a(context, e)
        }

        @JvmStatic
        fun createService(service: Class<*>): Any {
            val retrofit = retrofit
                ?: throw IllegalStateException("FreedomNetwork 未初始化，请先 FreedomNetwork.init(...)")
            require(service.isInterface) { "API declarations must be interfaces." }
            val deque: ArrayDeque<Class<*>> = ArrayDeque(1)
            deque.add(service)
            // Walks every superinterface breadth-first, so a generic parent interface is also
            // rejected.
            while (!deque.isEmpty()) {
                val remove: Class<*> = deque.removeFirst()
                require(remove.typeParameters.isEmpty()) {
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("Type parameters are unsupported on ")
                    stringBuilder.append(remove.name)
                    if (remove != service) {
                        stringBuilder.append(" which is an interface of ")
                        stringBuilder.append(service.name)
                    }
                    stringBuilder.toString()
                }
                Collections.addAll(deque, *remove.interfaces)
            }
            if (retrofit.validateEagerly) {
                val platform: Platform = Platform.PLATFORM
                val methods: Array<Method> = service.declaredMethods
                for (method in methods) {
                    // Default methods are skipped only when the platform supports Java 8 types;
                    // static methods are never loaded.
                    if (!platform.hasJava8Types || !method.isDefault) {
                        if (!Modifier.isStatic(method.modifiers)) {
                            retrofit.loadServiceMethod(method)
                        }
                    }
                }
            }
            return Proxy.newProxyInstance(
                service.classLoader,
                arrayOf(service),
                ServiceHandler(retrofit, service)
            )
        }
    }
}

package app.common

import android.app.Application
import android.database.Cursor
import android.net.Uri
import android.util.Base64
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import app.heap.LockState
import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayDeque
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import model.Entity
import model.EntityFactory
import query.Projection
import retrofit2.HttpException
import retrofit2.Retrofit
import status.StatusParser
import storage.Database

/** The app's one key-value store (MMKV), with the helpers that sit beside it. */
object MmkvHolder : Database.CursorMapper {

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

    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    fun <T> startCoroutine(
        suspendBlock: suspend Continuation<T>.() -> T,
        receiver: Continuation<T>,
        completion: Continuation<T>,
    ) {
        // If creating or starting the coroutine throws, completion still gets the failure and
        // the exception is rethrown to the caller.
        try {
            val continuation = suspendBlock.createCoroutineUnintercepted(receiver, completion).intercepted()
            // The first resume passes Unit, which starts the block through the context's
            // interceptor.
            continuation.resumeCancellableWith(Result.success(Unit))
            return
        } catch (cause: Throwable) {
            completion.resumeWith(Result.failure(cause))
            throw cause
        }
    }

    @JvmField
    val instance: MmkvHolder = MmkvHolder

    @JvmField
    val removedTask: LockState = LockState("REMOVED_TASK")

    @JvmField
    val helper: MmkvHolder = MmkvHolder

    /** The store; [mmkv] is the same instance under the name most callers use. Set by [init]. */
    @Volatile
    @JvmField
    var settings: MMKV? = null

    @JvmStatic
    var mmkv: MMKV?
        get() = settings
        set(value) {
            settings = value
        }

    /** Opens the store; KitInitializer calls it once from the Application. */
    @JvmStatic
    fun init(app: Application) {
        MMKV.initialize(app)
        settings = MMKV.defaultMMKV()
    }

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
        return if (settings.decodeBool("video_feed_unlock_pending", false)) 0 else unlockThreshold
    }

    @JvmStatic
    fun unlockThreshold(): Int = getUnlockThreshold()

    // The video feed counts watched videos in memory (VideoFeedFragment.watchCount); no daily
    // counter is kept in the store, so there is nothing stored to clear.
    @JvmStatic
    fun clearDailyCounter() {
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
    fun buildSearchUrl(searchKeyword: String): String {
        // Any engine name other than the two matched below falls back to the Baidu URL.
        val engine = settings?.decodeString("browserType", "百度") ?: "百度"
        // Form encoding: "a b" becomes "a+b", and non-ASCII characters become %XX bytes of
        // their UTF-8 form.
        val encodedKeyword = URLEncoder.encode(searchKeyword, "UTF-8")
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

    @OptIn(InternalCoroutinesApi::class)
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
            // The handler is left out of the context, so the exception goes straight to the
            // uncaught-exception path.
            kotlinx.coroutines.handleCoroutineException(
                context.minusKey(CoroutineExceptionHandler),
                if (t === e) e else RuntimeException("Exception while trying to handle coroutine exception", t)
                    .apply { addSuppressed(e) })
            return
        }
        kotlinx.coroutines.handleCoroutineException(context, e)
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
        // Retrofit.create loads every method up front when its builder asked to validate
        // eagerly, and returns the proxy that dispatches the calls.
        return retrofit.create(service)
    }
}

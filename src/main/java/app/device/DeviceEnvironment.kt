// SegmentedByteString and its directory/segments are internal to okio
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.device

import android.os.Build
import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
import com.galtario.freedom.FreedomBootstrap
import com.galtario.kit.KitInitializer
import concurrent.LockState
import concurrent.SuspendingContinuation
import concurrent.SystemLimits
import app.config.RemoteConfig
import continuation.CancellableContinuation
import info.InfoProvider
import kotlin.coroutines.Continuation
import okio.SegmentedByteString
import provider.DeviceInfoProvider
import app.common.MmkvHolder

object DeviceEnvironment : DeviceInfoProvider, InfoProvider {
    @JvmField
    val UNLOCK_FAIL: LockState = LockState("UNLOCK_FAIL")
    @JvmField
    val LOCKED: LockState = LockState("LOCKED")
    @JvmField
    val UNLOCKED: LockState = LockState("UNLOCKED")
    /**
     * Preset results wrap the shared LOCKED and UNLOCKED states, so callers can reuse one instance
     * of each.
     */
    @JvmField
    val LOCKED_RESULT: LockResult = LockResult(LOCKED)
    @JvmField
    val UNLOCKED_RESULT: LockResult = LockResult(UNLOCKED)
    /**
     * Indexed by nibble value, so index 10 gives 'a'. This reverses hexDigitValue for lowercase
     * digits.
     */
    @JvmField
    val HEX_DIGITS: CharArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    /** Returns the numeric value of a hexadecimal digit in either case. */
    @JvmStatic
    fun hexDigitValue(c: Char): Int {
        // Each range subtracts its own base, so 'B' gives 'B' - 'A' + 10 = 11. Any other character
        // throws rather than returning a sentinel.
        return when (c) {
            in '0'..'9' -> c - '0'
            in 'a'..'f' -> c - 'a' + 10
            in 'A'..'F' -> c - 'A' + 10
            else -> throw IllegalArgumentException("Unexpected hex digit: $c")
        }
    }

    /** Reads a feature switch (off by default) and logs the result in debug builds. */
    @JvmStatic
    fun isFeatureEnabled(switchKey: String): Boolean {
        // A missing switch reads as false because false is passed as the fallback.
        val enabled: Boolean = RemoteConfig.getBoolean(switchKey, false)
        val message = "feature[$switchKey] => $enabled"
        // Logging happens only in debug builds, but the message string is built on every call.
        if (KitInitializer.isDebug()) {
            Log.i("Config", message)
        }
        return enabled
    }

    /** Reuses the continuation claimed from a suspending continuation when it can be reset, else creates one. */
    @JvmStatic
    fun <T> obtainCancellableContinuation(continuation: Continuation<T>): CancellableContinuation<T> {
        // Any other continuation type cannot hand over a reusable one, so a fresh wrapper is built
        // with first argument 1.
        if (continuation !is SuspendingContinuation<*>) {
            return CancellableContinuation(1, continuation)
        }
        @Suppress("UNCHECKED_CAST")
        val reusable = (continuation as SuspendingContinuation<T>).claimReusableContinuation()
        // A claimed continuation is returned only if resetForReuse succeeds. Otherwise a new
        // wrapper with first argument 2 is built around the original continuation.
        if (reusable != null && reusable.resetForReuse()) {
            return reusable
        }
        return CancellableContinuation(2, continuation)
    }

    /**
     * The || chain stops at the first enabled switch, so later switches are neither read nor
     * logged.
     */
    @JvmStatic
    fun isAnyHotToolEnabled(): Boolean {
        return isFeatureEnabled("tool_hot_douyin") || isFeatureEnabled("tool_hot_weibo") ||
            isFeatureEnabled("tool_hot_baidu") || isFeatureEnabled("tool_hot_zhihu")
    }

    /** Binary-searches the segment directory for the segment holding the byte at [pos]. */
    // directory and segments are internal to okio
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @JvmStatic
    fun segmentIndex(bytes: SegmentedByteString, pos: Int): Int {
        // In okio the first segments.size directory entries are cumulative end offsets. With [3,
        // 7], pos 2 searches for 3 and finds segment 0, while pos 3 searches for 4, misses, and
        // lands at insertion point 1.
        val directory: IntArray = bytes.directory
        val target = pos + 1
        var low = 0
        var high = bytes.segments.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val value = directory[mid]
            when {
                value < target -> low = mid + 1
                value > target -> high = mid - 1
                else -> return mid
            }
        }
        // Not found: the insertion point
        return low
    }

    /**
     * Returns defaultValue when the property is unset or unreadable, and throws
     * IllegalStateException when it is non-numeric or outside minValue..maxValue.
     */
    @JvmStatic
    fun readLongSystemProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        // Initialises SystemLimits before the property is read
        SystemLimits.processorCount
        // A SecurityException counts the same as an unset property.
        val value: String? = try {
            System.getProperty(propertyName)
        } catch (e: SecurityException) {
            null
        }
        // The default is returned without any range check.
        if (value == null) {
            return defaultValue
        }
        val parsed: Long = value.toLongOrNull()
            ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
        // The bounds are inclusive: with 1..10, "10" passes and "0" throws.
        if (parsed !in minValue..maxValue) {
            throw IllegalStateException(
                "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
            )
        }
        return parsed
    }

    /** Bit 4 of [defaultsMask] selects a minimum of 1, bit 8 a maximum of Int.MAX_VALUE. */
    @JvmStatic
    fun readIntSystemProperty(propertyName: String, defaultValue: Int, minValue: Int, maxValue: Int, defaultsMask: Int): Int {
        // A mask of 12 sets both bits, so the range becomes 1..Int.MAX_VALUE whatever minValue and
        // maxValue are.
        val min = if ((defaultsMask and 4) != 0) 1 else minValue
        val max = if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxValue
        // Both bounds are Ints, and the range check keeps the parsed value inside them, so toInt
        // never truncates.
        return readLongSystemProperty(propertyName, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()
    }

    override fun getPipelineName(): String {
        return AppConfig.vestId
    }

    override fun getVersion(): String {
        return FreedomBootstrap.fallbackVersion.toString()
    }

    override fun getDeviceModel(): String {
        // Null build fields become empty strings before trimming.
        val manufacturer: String = (Build.MANUFACTURER ?: "").trim()
        val model: String = (Build.MODEL ?: "").trim()
        // A model that already begins with the manufacturer is kept as is, so "Acme" and "Acme X1"
        // give "Acme X1". The check is case-sensitive, and the name is cut to 128 characters.
        val name: String = when {
            manufacturer.isEmpty() -> model
            model.isEmpty() -> manufacturer
            model.startsWith(manufacturer) -> model
            else -> "$manufacturer $model"
        }.take(128)
        // A name that is blank after joining falls back to "unknown".
        return if (name.isBlank()) "unknown" else name
    }

    override fun getUserToken(): String {
        // An empty string is returned both when the key is absent and when the store is null.
        return MmkvHolder.mmkv?.decodeString("freedom_user_token", "") ?: ""
    }

    override fun getDeviceId(): String {
        return MmkvHolder.mmkv?.decodeString("freedom_device_id", "") ?: ""
    }

    override fun getChannel(): String {
        return AppConfig.channel
    }

    override fun getPlatform(): String {
        return AppConfig.productId
    }
}

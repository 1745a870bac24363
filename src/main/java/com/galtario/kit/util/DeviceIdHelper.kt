/*
 * Derives a per-app device identifier, the lowercase hex SHA-256 of the package name joined by an
 * underscore to ANDROID_ID, and caches it for the process. getDeviceId is the cached entry point;
 * computeDeviceId recomputes on every call.
 */
package com.galtario.kit.util

import android.content.Context
import android.provider.Settings
import java.security.MessageDigest

object DeviceIdHelper {
    /**
     * Volatile so a value written inside the lock is seen by the unlocked fast-path read above it.
     */
    @Volatile private var cachedDeviceId: String? = null

    @JvmStatic
    fun getDeviceId(context: Context): String {
        val cached = cachedDeviceId
        if (cached != null) return cached
        synchronized(this) {
            val cachedAfterLock = cachedDeviceId
            // Rechecked under the lock so threads that all missed the cache compute only once; an
            // empty result is cached too and is not retried.
            if (cachedAfterLock != null) return cachedAfterLock
            val value = computeDeviceId(context.applicationContext)
            cachedDeviceId = value
            return value
        }
    }

    fun computeDeviceId(context: Context): String {
        val androidId = runCatching {
            Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        }.getOrDefault("")

        if (androidId.isBlank()) {
            return ""
        }

        val raw = "${context.packageName}_$androidId"
        return runCatching {
            val bytes = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
            // Each byte becomes two hex digits (-1 gives "ff"), so the 32-byte digest yields 64
            // characters.
            bytes.joinToString(separator = "") { b ->
                "%02x".format(b)
            }
        }.getOrDefault("")
    }
}

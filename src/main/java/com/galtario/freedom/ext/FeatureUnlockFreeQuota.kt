/*
 * Tracks the remaining free feature unlocks in MMKV under one key. consumeLocal lowers the count
 * at once and then reports the use to the server in the background. On a successful reply,
 * syncRemaining overwrites the local value with the server's figure, clamped at zero. Reports run
 * in a supervisor scope on the IO dispatcher, so one failed report does not cancel later ones.
 */
package com.galtario.freedom.ext

import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.kit.KitInitializer
import com.galtario.kit.ext.CoroutineViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.common.MmkvHolder

/** 功能解锁免费次数的客户端乐观扣减与服务端同步。 */
object FeatureUnlockFreeQuota {
    val scope = CoroutineViewUtils.newScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun syncRemaining(remaining: Int?) {
        // Null leaves the stored count untouched, and negatives are stored as 0; for example, -2
        // becomes 0.
        val safeRemaining = remaining?.coerceAtLeast(0) ?: return
        MmkvHolder.mmkv?.encode("feature_unlock_free_remaining", safeRemaining)
        if (KitInitializer.isDebug()) {
            Log.i("Config", "feature unlock free remaining sync=$safeRemaining")
        }
    }

    /** 本地先扣，再异步把服务端免费次数同步到同一个值。 */
    @JvmStatic
    fun consumeLocal(): Boolean {
        // MmkvHolder.mmkv must be set here or this throws. A missing key reads as 0, and a
        // negative stored value counts as 0.
        val current = MmkvHolder.mmkv!!.decodeInt("feature_unlock_free_remaining", 0).coerceAtLeast(0)
        // With nothing left, it returns false without writing or calling the server.
        if (current <= 0) return false

        // For example, a stored 3 is saved as 2 before the server hears of it.
        val next = current - 1
        MmkvHolder.mmkv?.encode("feature_unlock_free_remaining", next)
        if (KitInitializer.isDebug()) {
            Log.i("AdFlow", "feature unlock free consume local remaining=$next")
        }

        // 异步上报消耗，成功后以服务端返回的剩余次数为准
        scope.launch {
            // Network or parsing errors end up in onFailure and are only logged in debug builds.
            // The local decrement stays either way.
            runCatching {
                val response = ApiHolder.api.consumeFeatureUnlock()
                if (response.isOk) {
                    syncRemaining(response.data?.remaining)
                    if (KitInitializer.isDebug()) {
                        Log.i("Config", "feature unlock consume ok remaining=${response.data?.remaining}")
                    }
                } else {
                    // A non-ok reply leaves the already decremented local count as it is.
                    if (KitInitializer.isDebug()) {
                        Log.i("Config", "feature unlock consume fail msg=${response.msg}")
                    }
                }
            }.onFailure {
                if (KitInitializer.isDebug()) {
                    Log.e("Config", "feature unlock consume error: ${it.message}", it)
                }
            }
        }
        // True tells the caller to proceed at once, whatever the server later reports.
        return true
    }
}

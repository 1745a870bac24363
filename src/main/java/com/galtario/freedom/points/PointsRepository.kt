/*
 * Wraps the three points endpoints (credit, debit and balance query). Each runs on Dispatchers.IO
 * and is folded into one Result, so callers never see an exception. A non-ok response becomes
 * ok=false with the server's message or a fixed fallback. A thrown error becomes ok=false with the
 * throwable's message, which may be null. Balance is 0 on every failure and whenever the response
 * has no data, so callers must check ok before trusting it.
 */
package com.galtario.freedom.points

import android.util.Log
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.PointsChangeBody
import app.earn.Result
import com.galtario.kit.KitInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object PointsRepository {

    /**
     * Sends amount and remark unchanged. Nothing here checks that amount is positive.
     */
    suspend fun earn(amount: Int, remark: String): Result {
        return withContext(Dispatchers.IO) {
            try {
                val result = ApiHolder.api.earnPoints(PointsChangeBody(amount, remark))
                // return@withContext leaves only the IO block, handing this failure Result back to
                // the caller.
                if (!result.isOk) return@withContext Result(ok = false, balance = 0, msg = result.msg ?: "加分失败")
                Result(ok = true, balance = result.data?.balance ?: 0)
            } catch (t: Throwable) {
                // Failures are logged only in debug builds. Release builds keep just the message
                // in the Result.
                if (KitInitializer.isDebug()) Log.e("Config", "points earn fail: ${t.message}", t)
                Result(ok = false, balance = 0, msg = t.message)
            }
        }
    }

    /**
     * Mirrors earn against the spend endpoint, with its own fallback message.
     */
    suspend fun spend(amount: Int, remark: String): Result {
        return withContext(Dispatchers.IO) {
            try {
                val result = ApiHolder.api.spendPoints(PointsChangeBody(amount, remark))
                if (!result.isOk) return@withContext Result(ok = false, balance = 0, msg = result.msg ?: "扣分失败")
                Result(ok = true, balance = result.data?.balance ?: 0)
            } catch (t: Throwable) {
                if (KitInitializer.isDebug()) Log.e("Config", "points spend fail: ${t.message}", t)
                Result(ok = false, balance = 0, msg = t.message)
            }
        }
    }

    suspend fun getBalance(): Result {
        return withContext(Dispatchers.IO) {
            try {
                val result = ApiHolder.api.getPoints()
                if (!result.isOk) return@withContext Result(ok = false, balance = 0, msg = result.msg ?: "查询失败")
                // signedToday is true only when data is present and its flag is exactly true. A
                // null data or null flag gives false.
                Result(
                    ok = true,
                    balance = result.data?.balance ?: 0,
                    signedToday = result.data?.signedToday == true
                )
            } catch (t: Throwable) {
                if (KitInitializer.isDebug()) Log.e("Config", "points get fail: ${t.message}", t)
                Result(ok = false, balance = 0, msg = t.message)
            }
        }
    }
}

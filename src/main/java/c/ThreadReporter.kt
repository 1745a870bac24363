package c

import android.content.Context
import android.util.Log

/**
 * 上报广告对象未在 gm_t_main 线程创建的情况（GroMore 自定义 adapter 使用）。
 */
object ThreadReporter {
    @JvmStatic
    fun report(context: Context?, className: String) {
        Log.w("GDT_ADN", "$className created on thread ${Thread.currentThread().name}, context=$context")
    }
}

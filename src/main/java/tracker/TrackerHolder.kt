/*
 * These slots are shared by the whole process. tracker and registered are volatile, so a write on
 * one thread is seen by the others, and receiver is a single instance created with the object.
 */
package tracker

import com.galtario.freedom.shell.FreedomBackgroundTriggerReceiver
import com.galtario.freedom.shell.HotStartAdTracker

/**
 * 热启动追踪的全局持有者：Application 创建并注册 [tracker]，
 * MainActivity 只注册一次 [receiver]（关闭系统对话框广播）。
 */
object TrackerHolder {

    @Volatile
    @JvmStatic
    var tracker: HotStartAdTracker? = null

    @Volatile
    @JvmStatic
    var registered = false

    @JvmStatic
    val receiver = FreedomBackgroundTriggerReceiver()
}

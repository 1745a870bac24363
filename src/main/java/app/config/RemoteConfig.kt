/*
 * Keeps two remotely supplied maps, boolean switches and string info, and reads single keys from
 * them with a caller default.
 */
package app.config

import android.util.Log
import com.galtario.kit.KitInitializer

/**
 * switches/info 分开存储，支持按 key 读取。
 */
object RemoteConfig {
    @Volatile var switches: Map<String, Boolean> = emptyMap()
    @Volatile var info: Map<String, String> = emptyMap()

    /**
     * A null argument leaves that map as it was, so one map can be replaced alone. Each non-null
     * map replaces the old one whole and is not merged.
     */
    fun apply(switches: Map<String, Boolean>?, info: Map<String, String>?) {
        if (switches != null) {
            this.switches = switches
            if (KitInitializer.isDebug()) {
                Log.i("Config", "config apply switches size=${this.switches.size} data=${this.switches}")
            }
        }
        if (info != null) {
            this.info = info
            if (KitInitializer.isDebug()) {
                Log.i("Config", "config apply info size=${this.info.size} data=${this.info}")
            }
        }
    }

    fun getString(key: String, def: String): String = info[key] ?: def

    fun getBoolean(key: String, def: Boolean): Boolean = switches[key] ?: def
}

package grid

import android.util.Log
import app.config.RemoteConfig
import com.galtario.kit.KitInitializer

/**
 * 首页网格广告位开关：远程配置给了 home_grid_ad_N_url（非空）时该广告位才占格，
 * 空链接的广告位不显示，也就不会打开空页面。
 */
object FeatureGate {

    @JvmStatic
    fun isOn(slot: Int): Boolean {
        val enabled = RemoteConfig.getString("home_grid_ad_${slot}_url", "").isNotBlank()
        if (KitInitializer.isDebug()) Log.i("Config", "feature[home_grid_ad_$slot] => $enabled")
        return enabled
    }
}

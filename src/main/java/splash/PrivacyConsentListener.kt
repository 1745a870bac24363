package splash

import android.app.Activity
import app.common.MmkvHolder
import com.galtario.freedom.dialog.PrivacyConsentDialog
import com.galtario.freedom.splash.SplashActivity as FreedomSplashActivity
import com.zenretra.zjivf.splash.SplashActivity as BrowserSplashActivity

/**
 * 隐私协议弹窗回调（两个启动页共用）：
 * 同意 → 记下已同意（isShowPraDialog，之后启动不再弹窗），再开始倒计时、初始化与开屏广告；
 * 不同意 → 关闭启动页，退出应用。
 */
class PrivacyConsentListener(private val activity: Activity) : PrivacyConsentDialog.ConsentListener {

    override fun onConfirm() {
        MmkvHolder.mmkv?.encode("isShowPraDialog", true)
        when (activity) {
            is BrowserSplashActivity -> {
                activity.privacyShown = false
                activity.startCountdown()
            }
            is FreedomSplashActivity -> activity.startSplashCountdown()
        }
    }

    override fun onCancel() {
        activity.finish()
    }
}

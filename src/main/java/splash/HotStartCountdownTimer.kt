package splash

import android.os.CountDownTimer
import com.galtario.freedom.splash.HotStartSplashActivity

/**
 * 热启动开屏倒计时：进度条按毫秒前进，时间到后关闭热启动页，回到用户离开时的页面。
 */
class HotStartCountdownTimer(
    private val activity: HotStartSplashActivity,
    private val totalMs: Long,
) : CountDownTimer(totalMs, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.mBinding.progressBar.progress = (totalMs - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        activity.mBinding.progressBar.progress = totalMs.toInt()
        activity.finishSplash()
    }
}

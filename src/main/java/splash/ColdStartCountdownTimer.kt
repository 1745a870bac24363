package splash

import android.os.CountDownTimer
import com.galtario.freedom.splash.SplashActivity

/**
 * 基座冷启动页倒计时：进度条按毫秒前进，时间到后结束启动页。
 */
class ColdStartCountdownTimer(
    private val activity: SplashActivity,
    private val totalMs: Long,
) : CountDownTimer(totalMs, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.mBinding.progressBar.progress = (totalMs - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        activity.mBinding.progressBar.progress = totalMs.toInt()
        activity.finishSplashIfIdle()
    }
}

package splash

import android.os.CountDownTimer
import com.zenretra.zjivf.splash.SplashActivity

/**
 * 启动页倒计时（兜底）：进度条按毫秒前进，时间到后不论广告与初始化结果都进入首页。
 */
class SplashCountDownTimer(
    private val activity: SplashActivity,
    private val totalMs: Long,
) : CountDownTimer(totalMs, 100L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.mBinding.progressBar.progress = (totalMs - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        activity.mBinding.progressBar.progress = totalMs.toInt()
        activity.gotoMain()
    }
}

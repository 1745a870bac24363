/*
 * Each 100 ms tick sets the bar to the milliseconds elapsed, so it counts up from 0 to totalMs.
 * The activity constructor takes the splash binding's bar and uses gotoMain as the finish action.
 */
package splash

import android.os.CountDownTimer
import android.widget.ProgressBar
import com.zenretra.zjivf.splash.SplashActivity

/**
 * 启动页倒计时：进度条按毫秒前进，时间到后执行 [onDone]。
 * 浏览器启动页用它兜底：不论广告与初始化结果都进入首页。
 */
open class SplashCountDownTimer(
    private val progressBar: ProgressBar,
    private val totalMs: Long,
    private val onDone: () -> Unit,
) : CountDownTimer(totalMs, 100L) {

    constructor(activity: SplashActivity, totalMs: Long) :
        this(activity.mBinding.progressBar, totalMs, activity::gotoMain)

    override fun onTick(millisUntilFinished: Long) {
        // Elapsed time: with totalMs 3000 and 2200 ms left, progress becomes 800.
        progressBar.progress = (totalMs - millisUntilFinished).toInt()
    }

    override fun onFinish() {
        // The last tick can land before zero, so the bar is set to its full value here before
        // onDone runs.
        progressBar.progress = totalMs.toInt()
        onDone()
    }
}

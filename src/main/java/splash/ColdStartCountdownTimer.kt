package splash

import com.galtario.freedom.splash.SplashActivity

/**
 * 基座冷启动页倒计时：时间到后结束启动页。
 */
class ColdStartCountdownTimer(activity: SplashActivity, totalMs: Long) :
    SplashCountDownTimer(activity.mBinding.progressBar, totalMs, activity::finishSplashIfIdle)

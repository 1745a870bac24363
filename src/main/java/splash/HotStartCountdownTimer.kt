package splash

import com.galtario.freedom.splash.HotStartSplashActivity

/**
 * 热启动开屏倒计时：时间到后关闭热启动页，回到用户离开时的页面。
 */
class HotStartCountdownTimer(activity: HotStartSplashActivity, totalMs: Long) :
    SplashCountDownTimer(activity.mBinding.progressBar, totalMs, activity::finishSplash)

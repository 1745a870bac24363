package splash

/**
 * 开屏广告流程回调：SplashAdRunner 在第一层结束（且还有第二层）时调用 [onFirstSplashDone]，
 * 整个开屏流程结束（成功、失败或两层都关闭）时调用 [onComplete]。
 */
interface ColdSplashListener {
    fun onFirstSplashDone()
    fun onComplete()
}

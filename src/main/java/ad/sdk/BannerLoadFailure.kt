/*
 * Runnable that passes a banner load failure's code and message to onFailed as one formatted
 * string.
 */
package ad.sdk

class BannerLoadFailure(
    private val message: String,
    private val code: Int,
    private val onFailed: (String) -> Unit
) : Runnable {
    override fun run() {
        onFailed("Banner广告加载失败: [$code] $message")
    }

}

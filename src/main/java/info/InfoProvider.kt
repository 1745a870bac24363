package info

/** App identity values sent with every backend request. */
interface InfoProvider {
    /** 马甲 id */
    fun getPipelineName(): String

    /** 版本号 */
    fun getVersion(): String

    /** 渠道 */
    fun getChannel(): String

    /** 产品 id */
    fun getPlatform(): String
}

package provider

/** Device and user values sent with every backend request. */
interface DeviceInfoProvider {
    /** 机型（厂商 + 型号） */
    fun getDeviceModel(): String

    /** 登录 token，未登录为空 */
    fun getUserToken(): String

    /** 设备 id */
    fun getDeviceId(): String
}

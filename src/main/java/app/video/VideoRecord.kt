package app.video

/**
 * 一条观看记录或收藏：url、视频 id、是否收藏、记录时间与附加信息。
 * 以 JSON 数组存入 MMKV，所以每个字段都有默认值。
 */
data class VideoRecord(
    val url: String = "",
    val id: String? = null,
    var favorite: Boolean = false,
    var time: Long = 0L,
    val extra: String? = null,
)

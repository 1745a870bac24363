package video

/** 一条可播放的视频；id 为空时由调用方以 url 代替。 */
data class VideoItem(val url: String, val id: String = "", val coverUrl: String? = null)

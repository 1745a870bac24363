package com.galtario.kit.download

/**
 * 媒体文件类型
 */
enum class MediaType {
    /**
     * UNKNOWN is the default mediaType of DownloadResult when none is given.
     */
    VIDEO,      // 视频
    IMAGE,      // 图片
    AUDIO,      // 音频
    DOCUMENT,   // 文档
    UNKNOWN     // 其他未知类型
}

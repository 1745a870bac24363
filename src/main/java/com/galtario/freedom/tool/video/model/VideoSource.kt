/*
 * Lists the video sources with display labels; unknown or null names fall back to DOUYIN.
 */
package com.galtario.freedom.tool.video.model

enum class VideoSource(val label: String) {
    DOUYIN("精选"),
    KUAISHOU("热门"),
    WEISHI("微视频");

    companion object {
        fun fromName(s: String?): VideoSource = entries.firstOrNull { it.name == s } ?: DOUYIN
    }
}

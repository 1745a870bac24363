package com.galtario.freedom.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A single hot-search row */
@Keep
data class ToolHotItem(
    val rank: Int = 0,
    val title: String? = null,
    @SerializedName("hot_text") val hotText: String? = null,
    val label: String? = null,
    val url: String? = null,
)

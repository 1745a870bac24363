package com.galtario.freedom.api.model

import androidx.annotation.Keep

// --- 工具 ---

@Keep
data class ToolWeatherPayload(val city: String? = null, val list: List<ToolWeatherDay>? = null)

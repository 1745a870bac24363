package app.util

import android.util.Patterns
import app.common.MmkvHolder

/** 浮窗地址栏输入的处理。 */
object KeyValue {
    /** 像网址的输入补全 scheme 后直接打开，其余按当前搜索引擎搜索。 */
    @JvmStatic
    fun toUrl(query: String): String {
        val text = query.trim()
        if (text.startsWith("http://") || text.startsWith("https://")) return text
        if (!text.contains(' ') && Patterns.WEB_URL.matcher(text).matches()) return "https://$text"
        return MmkvHolder.buildSearchUrl(text)
    }
}

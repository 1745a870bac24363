/*
 * Fetches one board's hot list on the IO dispatcher and maps the response into a HotListPage of
 * display items. The board is turned into a type string and sent in ToolHotBody. A non-OK response
 * or missing data throws IllegalStateException, so callers must catch it.
 */
package com.galtario.freedom.tool.hot

import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.galtario.freedom.api.model.ToolHotBody
import app.hotlist.HotListItem
import app.hotlist.HotListPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HotBoardApi {

    suspend fun fetch(board: HotBoard): HotListPage {
        return withContext(Dispatchers.IO) {
            val type = when (board) {
                HotBoard.DOUYIN -> "douyin"
                HotBoard.WEIBO -> "weibo"
                HotBoard.BAIDU -> "baidu"
                HotBoard.ZHIHU -> "zhihu"
            }
            val api = ApiHolder.api
            val res = api.getHotTools(ToolHotBody(type))
            if (!res.isOk) {
                throw IllegalStateException(res.msg ?: "热榜失败")
            }
            val data = res.data ?: throw IllegalStateException("数据为空")
            // A null or blank update time is shown as "--".
            val updateTime = data.updateTime?.takeIf { it.isNotBlank() } ?: "--"
            // A missing list gives an empty page. A non-positive rank falls back to the item's
            // position, so the third item with rank 0 shows 3.
            val items = (data.list ?: emptyList()).mapIndexed { index, item ->
                HotListItem(
                    displayRank = if (item.rank > 0) item.rank else index + 1,
                    title = item.title.orEmpty(),
                    hotText = item.hotText.orEmpty(),
                    label = item.label.orEmpty(),
                    url = item.url.orEmpty()
                )
            }
            HotListPage(updateTime, items)
        }
    }
}

package homegrid

import androidx.annotation.DrawableRes
import com.galtario.freedom.R
import com.galtario.freedom.tool.MineToolCard

/**
 * 首页网格的格子：业务项（壳工程注入）、工具盒项、两个广告位、末尾的「更多」。
 */
sealed class HomeGridItem {

    /** 带远程图标的格子；[imageUrl] 为空时用 [iconRes] 的本地图标。 */
    interface Remote {
        val imageUrl: String
    }

    /** 业务项：[type] 由 [com.galtario.freedom.home.HomeFragment.onItemClicked] 的子类实现分派（浏览器版只有热搜 hot_novel）。 */
    data class TabItem(
        val title: String,
        val type: String = "hot_novel",
        @DrawableRes val icon: Int = R.mipmap.ic_hot,
    ) : HomeGridItem()

    /** 工具盒项。 */
    data class Tool(val card: MineToolCard) : HomeGridItem()

    /** 广告位（第 8 / 第 9 格），点击打开 [url]。 */
    data class Ad(
        val slot: Int,
        @DrawableRes val icon: Int,
        val title: String,
        val url: String,
        val iconUrl: String,
    ) : HomeGridItem(), Remote {
        override val imageUrl: String get() = iconUrl
    }

    /** 「更多」入口，打开工具盒页。 */
    object More : HomeGridItem()

    fun title(): String = when (this) {
        is TabItem -> title
        is Tool -> card.title
        is Ad -> title
        More -> "更多"
    }

    @DrawableRes
    fun iconRes(): Int = when (this) {
        is TabItem -> icon
        is Tool -> card.iconRes
        is Ad -> icon
        More -> R.drawable.ic_home_more
    }
}

/*
 * Defines the fixed set of tool cards shown on the 「我的」 page. Each card carries a numeric id, a
 * title, an icon, a remote-config switch key and an order token. Companion functions turn strings
 * back into cards: a numeric id, an order token, a title or a switch key. They also build ordered
 * lists of enabled cards. The order comes from CoroutineUtils.getToolOrder() when that is
 * non-empty, and otherwise from ascending shortName. isEnabled reads RemoteConfig on every access,
 * so each call reflects the current config. open launches the matching tool page.
 */
package com.galtario.freedom.tool

import android.content.Context
import android.util.Log
import app.config.RemoteConfig
import com.galtario.freedom.R
import com.galtario.freedom.tool.clock.FloatClockActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.HistoryTodayActivity
import com.galtario.freedom.tool.copy.LaoWangActivity
import com.galtario.freedom.tool.copy.LoveCopyActivity
import com.galtario.freedom.tool.game.Game2048Activity
import com.galtario.freedom.tool.game.RiddleActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SokobanActivity
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.qr.QrCodeActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import com.galtario.freedom.tool.utility.BmiActivity
import com.galtario.freedom.tool.utility.ExchangeActivity
import com.galtario.freedom.tool.utility.HoroscopeActivity
import com.galtario.freedom.tool.utility.LoanActivity
import com.galtario.freedom.tool.utility.SignBoardActivity
import com.galtario.freedom.tool.utility.UnitConvertActivity
import com.galtario.freedom.tool.utility.WeatherActivity
import com.galtario.kit.KitInitializer
import vision.text.proto.CoroutineUtils

/** 「我的」页工具格子（远程配置：mine_tool_card） */
enum class MineToolCard(
    val shortName: Int,
    val title: String,
    val iconRes: Int,
    val switchKey: String,
    /** 排序列表里的 id（中文简称） */
    val orderToken: String,
) {
    /**
     * shortName values run from 1 to 25 with no gaps or repeats, and the rotating lookup and
     * fromConfig match on them. A new card needs an unused number and an orderToken no other card
     * uses, because the lookups return the first match.
     */
    VIDEO_PREMIUM(1, "精选视频", R.mipmap.ic_cat_douyin, "tool_video_premium", "精选"),
    VIDEO_KUAISHOU(2, "热门视频", R.mipmap.ic_cat_kuaishou, "tool_video_kuaishou", "热门"),
    HOT_DOUYIN(3, "抖音热榜", R.mipmap.ic_cat_douyin, "tool_hot_douyin", "抖音"),
    HOT_WEIBO(4, "微博热榜", R.mipmap.ic_cat_weibo, "tool_hot_weibo", "微博"),
    HOT_BAIDU(5, "百度热榜", R.mipmap.ic_cat_baidu, "tool_hot_baidu", "百度"),
    COPY_FEED(6, "灵感语录", R.mipmap.ic_cat_copy, "tool_copy_feed", "语录"),
    COPY_HISTORY(7, "历史上的今天", R.mipmap.ic_cat_history, "tool_copy_history", "历史"),
    COPY_HOROSCOPE(8, "星座运势", R.drawable.ic_cat_horoscope, "tool_copy_horoscope", "星座"),
    UTILITY_QR(9, "二维码生成", R.mipmap.ic_cat_qr, "tool_utility_qr", "二维码"),
    UTILITY_TRANSLATE(10, "中英翻译", R.mipmap.ic_cat_translate, "tool_utility_translate", "翻译"),
    UTILITY_BMI(11, "BMI 计算", R.mipmap.ic_cat_bmi, "tool_utility_bmi", "BMI"),
    UTILITY_UNIT(12, "单位换算", R.drawable.ic_cat_unit, "tool_utility_unit", "单位"),
    UTILITY_LOAN(13, "房贷计算", R.drawable.ic_cat_loan, "tool_utility_loan", "房贷"),
    UTILITY_EXCHANGE(14, "汇率换算", R.drawable.ic_cat_exchange, "tool_utility_exchange", "汇率"),
    GAME_2048(15, "2048", R.drawable.ic_cat_2048, "tool_game_2048", "2048"),
    GAME_SNAKE(16, "贪吃蛇", R.drawable.ic_cat_snake, "tool_game_snake", "贪吃蛇"),
    GAME_SOKOBAN(17, "推箱子", R.drawable.ic_cat_sokoban, "tool_game_sokoban", "推箱子"),
    HOT_ZHIHU(18, "知乎热榜", R.drawable.ic_cat_zhihu, "tool_hot_zhihu", "知乎"),
    UTILITY_JUPAI(19, "小人举牌", R.drawable.ic_cat_jupai, "tool_utility_jupai", "举牌"),
    COPY_LAOWANG(20, "隔壁老王", R.drawable.ic_cat_laowang, "tool_copy_laowang", "老王"),
    GAME_RIDDLE(21, "随机谜语", R.drawable.ic_cat_riddle, "tool_game_riddle", "谜语"),
    UTILITY_WEATHER(22, "全国天气", R.drawable.ic_cat_weather, "tool_utility_weather", "天气"),
    COPY_LOVE(23, "美好文案", R.drawable.ic_cat_love, "tool_copy_love", "美好文案"),
    VIDEO_WEISHI(24, "微视频", R.drawable.ic_cat_weishi, "tool_video_weishi", "微视频"),
    UTILITY_FLOAT_CLOCK(25, "悬浮时钟", R.drawable.ic_cat_clock, "tool_utility_float_clock", "悬浮时钟");

    companion object {
        /**
         * Parses the trimmed code as an Int. For example, " 9 " gives UTILITY_QR, while null,
         * blank, non-numeric or unknown numbers such as 99 give null.
         */
        fun fromConfig(shortCode: String?): MineToolCard? {
            val id = shortCode?.trim()?.toIntOrNull() ?: return null
            return values().find { it.shortName == id }
        }

        /**
         * Tries the order token first, then the full title, then the switch key. So "二维码", "二维码生成"
         * and "tool_utility_qr" all resolve to UTILITY_QR.
         */
        fun fromOrderToken(token: String?): MineToolCard? {
            val t = token?.trim().orEmpty()
            // Null and whitespace-only tokens trim to empty and return null instead of being
            // matched against any field.
            if (t.isEmpty()) return null
            values().find { it.orderToken == t }?.let { return it }
            values().find { it.title == t }?.let { return it }
            return fromSwitchKey(t)
        }

        fun fromSwitchKey(key: String?): MineToolCard? {
            val k = key?.trim().orEmpty()
            if (k.isEmpty()) return null
            return values().find { it.switchKey == k }
        }

        /** 不含视频格子的启用工具项 */
        fun orderedEnabledNonVideo(): List<MineToolCard> {
            // When the order list is non-empty, it alone decides which cards appear. An enabled
            // card that is not named in the list is left out.
            val orderTokens = CoroutineUtils.getToolOrder()
            if (orderTokens.isNotEmpty()) {
                val seen = LinkedHashSet<MineToolCard>()
                val out = mutableListOf<MineToolCard>()
                for (token in orderTokens) {
                    // Unknown tokens and video cards are skipped. The seen set keeps each card at
                    // its first position only, so ["BMI","2048","BMI"] yields [UTILITY_BMI,
                    // GAME_2048] when both are enabled.
                    val card = fromOrderToken(token) ?: continue
                    if (card.isVideo) continue
                    if (!seen.add(card)) continue
                    if (card.isEnabled) out.add(card)
                }
                return out
            }
            // With no order list, returns every enabled non-video card in ascending shortName.
            return values()
                .filter { !it.isVideo && it.isEnabled }
                .sortedBy { it.shortName }
        }

        /**
         * 取当前启用的工具项。
         * 排序列表非空时取其中第一个启用项，没有则取第一个启用的视频格子；
         * 否则按 shortCode（缺省读 mine_tool_card）循环查找。
         */
        fun resolveEnabled(shortCode: String? = null): MineToolCard? {
            // Unlike the list builders, this path does not skip video cards. An enabled video card
            // named first in the order list is returned.
            val orderTokens = CoroutineUtils.getToolOrder()
            if (orderTokens.isNotEmpty()) {
                for (token in orderTokens) {
                    val card = fromOrderToken(token) ?: continue
                    if (card.isEnabled) return card
                }
                // If no listed card is enabled, falls back to the first enabled video card in
                // declaration order: VIDEO_PREMIUM, VIDEO_KUAISHOU, then VIDEO_WEISHI. Unlisted
                // non-video cards are never considered here.
                return values().find { it.isVideo && it.isEnabled }
            }
            // With no order list, starts the rotating search from the given code, or from the
            // mine_tool_card config value when shortCode is null. A value that does not parse as a
            // number yields null.
            return resolveEnabledByMineCard(shortCode ?: RemoteConfig.getString("mine_tool_card", ""))
        }

        /**
         * 从指定 shortName 起循环顺序查找「开关为 true」的格子。
         */
        fun resolveEnabledByMineCard(shortCode: String?): MineToolCard? {
            // A null or non-numeric code returns null, and a number matching no card returns null
            // at the index check below.
            val startShort = shortCode?.trim()?.toIntOrNull() ?: return null
            val ordered = values().sortedBy { it.shortName }
            val startIdx = ordered.indexOfFirst { it.shortName == startShort }
            if (startIdx < 0) return null
            // Starting at 24 gives [VIDEO_WEISHI, UTILITY_FLOAT_CLOCK, VIDEO_PREMIUM … COPY_LOVE].
            // The search wraps past the end and checks every card once, video cards included.
            val rotated = ordered.drop(startIdx) + ordered.take(startIdx)
            return rotated.firstOrNull { it.isEnabled }
        }

        /**
         * The caller's filter is applied first. Enabled non-video cards are then kept; with no
         * order list they are sorted by shortName.
         */
        fun orderedEnabledIn(filter: (MineToolCard) -> Boolean): List<MineToolCard> {
            val enabled = values()
                .filter(filter)
                .filter { it.isEnabled && !it.isVideo }
            val order = CoroutineUtils.getToolOrder()
            if (order.isEmpty()) return enabled.sortedBy { it.shortName }
            // Maps each card to the index of its first token. Later tokens resolving to the same
            // card do not move it.
            val orderIndex = LinkedHashMap<MineToolCard, Int>()
            order.forEachIndexed { idx, token ->
                val card = fromOrderToken(token) ?: return@forEachIndexed
                if (!orderIndex.containsKey(card)) orderIndex[card] = idx
            }
            // Unlike orderedEnabledNonVideo, unlisted cards are kept and sort after listed ones by
            // shortName. For example, order ["2048","BMI"] with GAME_2048, UTILITY_BMI and
            // UTILITY_QR enabled gives [GAME_2048, UTILITY_BMI, UTILITY_QR].
            return enabled.sortedWith(
                compareBy<MineToolCard> { orderIndex[it] ?: Int.MAX_VALUE }
                    .thenBy { it.shortName }
            )
        }
    }

    /**
     * Reads the card's switch with a false default, so a key missing from the config counts as
     * disabled. In debug builds, every read is logged, and the list builders read it once per card
     * per call.
     */
    val isEnabled: Boolean
        get() {
            val enabled = RemoteConfig.getBoolean(switchKey, false)
            if (KitInitializer.isDebug()) {
                Log.i("Config", "feature[$switchKey] => $enabled")
            }
            return enabled
        }

    /** 本格是否为视频格子 */
    val isVideo: Boolean
        get() = this == VIDEO_PREMIUM || this == VIDEO_KUAISHOU || this == VIDEO_WEISHI

    /**
     * 打开对应的工具页；视频格子不处理。
     */
    fun open(context: Context) {
        // Each card has its own branch. HotListActivity serves four hot-list cards, distinguished
        // by the HotBoard argument.
        when (this) {
            COPY_FEED -> CopyFeedActivity.actionStart(context)
            COPY_HISTORY -> HistoryTodayActivity.actionStart(context)
            COPY_HOROSCOPE -> HoroscopeActivity.actionStart(context)
            HOT_DOUYIN -> HotListActivity.actionStart(context, HotBoard.DOUYIN)
            HOT_ZHIHU -> HotListActivity.actionStart(context, HotBoard.ZHIHU)
            HOT_WEIBO -> HotListActivity.actionStart(context, HotBoard.WEIBO)
            HOT_BAIDU -> HotListActivity.actionStart(context, HotBoard.BAIDU)
            UTILITY_QR -> QrCodeActivity.actionStart(context)
            UTILITY_TRANSLATE -> TranslateActivity.actionStart(context)
            UTILITY_BMI -> BmiActivity.actionStart(context)
            UTILITY_UNIT -> UnitConvertActivity.actionStart(context)
            UTILITY_LOAN -> LoanActivity.actionStart(context)
            UTILITY_EXCHANGE -> ExchangeActivity.actionStart(context)
            GAME_2048 -> Game2048Activity.actionStart(context)
            GAME_SNAKE -> SnakeActivity.actionStart(context)
            GAME_SOKOBAN -> SokobanActivity.actionStart(context)
            UTILITY_JUPAI -> SignBoardActivity.actionStart(context)
            COPY_LAOWANG -> LaoWangActivity.actionStart(context)
            GAME_RIDDLE -> RiddleActivity.actionStart(context)
            UTILITY_WEATHER -> WeatherActivity.actionStart(context)
            COPY_LOVE -> LoveCopyActivity.actionStart(context)
            UTILITY_FLOAT_CLOCK -> FloatClockActivity.actionStart(context)
            // Video cards open nothing from here.
            VIDEO_PREMIUM, VIDEO_KUAISHOU, VIDEO_WEISHI -> Unit
        }
    }
}

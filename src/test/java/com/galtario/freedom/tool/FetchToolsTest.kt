/*
 * Drives the tool screens that fetch their content, end to end under Robolectric. Each test either
 * switches on one tool card through RemoteConfig, opens the tool box, taps the card and builds the
 * screen the tap asked for, or opens the video tab of the main screen. Results are awaited with
 * waitUntil and checked against the JSON files under stubs/server/data, so the expectations follow
 * whatever those files hold. Helpers find views by exact text, click the nearest clickable
 * ancestor and read the clipboard. startBackend must run before every test.
 */
package com.galtario.freedom.tool

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.RemoteConfig
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.copy.HistoryTodayActivity
import com.galtario.freedom.tool.copy.LaoWangActivity
import com.galtario.freedom.tool.copy.LoveCopyActivity
import com.galtario.freedom.tool.translate.TranslateActivity
import androidx.viewpager2.widget.ViewPager2
import app.common.MmkvHolder
import com.galtario.freedom.R
import com.galtario.freedom.dialog.FeatureUnlockDialog
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.tool.video.VideoFeedActivity
import com.galtario.freedom.tool.video.VideoFeedFragment
import com.galtario.freedom.tool.video.VideoRecordActivity
import com.galtario.freedom.tool.video.VideoRecordListFragment
import com.galtario.freedom.tool.video.repo.VideoRecordStore
import feed.VideoFeedAdapter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.galtario.freedom.tool.hot.HotBoard
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.qr.QrCodeActivity
import com.galtario.freedom.tool.utility.ExchangeActivity
import com.galtario.freedom.tool.utility.HoroscopeActivity
import com.galtario.freedom.tool.utility.SignBoardActivity
import com.galtario.freedom.tool.utility.WeatherActivity
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import testsupport.waitUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FetchToolsTest {

    /**
     * Directory of the JSON files that the assertions read their expected texts, counts and ids
     * from. The path is relative to the directory the tests run in.
     */
    private val data = File("stubs/server/data")

    @Before
    fun startBackend() {
        // Started before every test, so each test can run alone or in any order.
        Backend.start()
        // statics outlive a test (KitInitializer opens the store only for the first app): give this app its own store
        MmkvHolder.init(RuntimeEnvironment.getApplication())
    }

    /** Opens the tool box with only [card] switched on, taps its tile and starts the screen it asks for. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> openCard(card: MineToolCard): T {
        // Switches on the tool box and this card's switch, so the box shows the tile whose title
        // is searched below.
        RemoteConfig.apply(mapOf("tool_box" to true, card.switchKey to true), emptyMap())
        val tools = Robolectric.buildActivity(ToolActivity::class.java).setup().get()
        // Runs the work the tool box posted to the main looper, so its tiles exist before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        clickText(tools.window.decorView, card.title)
        // Robolectric records the intent instead of starting the next screen. If the tap started
        // nothing, this is null and the next line fails.
        val intent = shadowOf(tools).nextStartedActivity
        // The target class comes from the intent's component. The cast to T therefore holds only
        // when the caller names the screen the card really opens, and a mismatch surfaces at the
        // call site.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        // Built with the recorded intent, so any extras the card put on it reach the new screen.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * text, or null. Partial matches do not count, so multi-line texts must be given in full.
     */
    private fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickText(root: View, text: String) {
        var v: View? = find(root, text) ?: throw AssertionError("no view shows \"$text\"")
        // The matching TextView is often a label inside a clickable tile, so this climbs parents
        // until one has a click listener. If no ancestor has one, v ends as null at the top of the
        // hierarchy and the !! below throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        // Lets the click's posted work, such as starting an activity or a load, run before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun texts(key: String): List<String> {
        // copy.json maps each key to an array of strings. The screen may show any one of them, so
        // the tests check membership rather than equality.
        val json = org.json.JSONObject(File(data, "copy.json").readText()).getJSONArray(key)
        return (0 until json.length()).map { json.getString(it) }
    }

    /**
     * Text of the first item of the application's primary clip. The !! fails the test when nothing
     * has been copied.
     */
    private fun clip(): String = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)
        as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun copyFeedShowsTheFourTextsAndCopiesOne() {
        val page = openCard<CopyFeedActivity>(MineToolCard.COPY_FEED)
        // Polls until all four texts are filled, since any of them may still be empty when the
        // screen opens.
        waitUntil {
            listOf(page.binding.tvAdvice, page.binding.tvShenhuifu, page.binding.tvDaily, page.binding.tvEnergy)
                .all { it.text.isNotEmpty() }
        }

        assertTrue(page.binding.tvAdvice.text.toString() in texts("advice"))
        assertTrue(page.binding.tvShenhuifu.text.toString() in texts("shenhuifu"))
        assertTrue(page.binding.tvDaily.text.toString() in texts("daily"))
        assertTrue(page.binding.tvEnergy.text.toString() in texts("energy"))
        // Copying the daily text must put exactly that text on the clipboard and show the 已复制
        // toast.
        page.binding.btnCopyDaily.performClick()
        assertEquals(page.binding.tvDaily.text.toString(), clip())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loveCopyShowsBothTextsAndCopiesTheLoveText() {
        val page = openCard<LoveCopyActivity>(MineToolCard.COPY_LOVE)
        // Waits on the activity's own text fields rather than the views, then checks that the
        // views show texts from the love and gongyu arrays.
        waitUntil { page.loveText.isNotEmpty() && page.gongyuText.isNotEmpty() }

        assertTrue(page.mBinding.tvLove.text.toString() in texts("love"))
        assertTrue(page.mBinding.tvGongyu.text.toString() in texts("gongyu"))
        page.mBinding.btnCopyLove.performClick()
        assertEquals(page.loveText, clip())
    }

    @Test
    fun historyTodayShowsTodaysDateAndTheEvents() {
        val page = openCard<HistoryTodayActivity>(MineToolCard.COPY_HISTORY)
        // The date label contains the month marker only once it has been filled, which signals
        // that loading finished.
        waitUntil { page.mBinding.tvDate.text.contains("月") }

        // monthValue and dayOfMonth carry no leading zeros, so single-digit months and days appear
        // as one digit in the expected label.
        val today = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"))
        assertEquals("${today.monthValue}月${today.dayOfMonth}日", page.mBinding.tvDate.text.toString())
        // history.json is a top-level array. Every event in it must appear as a row, and the empty
        // label must stay hidden.
        val events = org.json.JSONArray(File(data, "history.json").readText()).length()
        assertEquals(events, page.mBinding.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, page.mBinding.tvEmpty.visibility)
    }

    @Test
    fun laoWangShowsASaohuaTextAndCopiesIt() {
        val page = openCard<LaoWangActivity>(MineToolCard.COPY_LAOWANG)
        // The text arrives asynchronously, and copying must put the shown text on the clipboard.
        waitUntil { page.mBinding.contentText.text.isNotEmpty() }

        assertTrue(page.mBinding.contentText.text.toString() in texts("saohua"))
        page.mBinding.copyButton.performClick()
        assertEquals(page.mBinding.contentText.text.toString(), clip())
    }

    @Test
    fun translateSendsTextInTheChosenDirectionAndShowsTheResult() {
        val page = openCard<TranslateActivity>(MineToolCard.UTILITY_TRANSLATE)
        page.mBinding.btnTypeEnZh.performClick()
        page.mBinding.etInput.setText("hello")
        page.mBinding.btnTranslate.performClick()
        page.mBinding.btnTranslate.performClick() // the second tap replaces the first request
        // Waits until translatedText is set. No toast afterwards shows that neither tap ended in
        // an error message.
        waitUntil { page.translatedText != null }
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        val dict = org.json.JSONObject(File(data, "dictionary.json").readText())
        // The expected result of translating hello to Chinese is the dictionary key whose value is
        // hello. first throws if no entry has that value.
        val zh = dict.keys().asSequence().first { dict.getString(it) == "hello" }
        assertEquals(zh, page.mBinding.tvResult.text.toString())
        assertEquals(View.VISIBLE, page.mBinding.btnCopy.visibility)
    }

    @Test
    fun translateRefusesEmptyTextWithoutAsking() {
        val page = openCard<TranslateActivity>(MineToolCard.UTILITY_TRANSLATE)
        // Input of only spaces counts as empty: a toast asks for text, and the result never
        // switches to the 翻译中… text, which shows no request was started.
        page.mBinding.etInput.setText("   ")
        page.mBinding.btnTranslate.performClick()

        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast())
        assertTrue(page.mBinding.tvResult.text.toString() != "翻译中…")
    }

    @Test
    fun horoscopeShowsTheChosenSignsFortune() {
        val page = openCard<HoroscopeActivity>(MineToolCard.COPY_HOROSCOPE)
        // The screen opens on 白羊. Waiting for that title first keeps the later wait from passing
        // on a state that has not loaded yet.
        waitUntil { page.mBinding.tvSignTitle.text.toString() == "白羊座今日运势" }
        // Grid tiles show the sign name and its date range on two lines, so the searched text must
        // include the line break.
        clickText(page.mBinding.signGrid, "天蝎\n10.24-11.22")
        waitUntil { page.mBinding.tvSignTitle.text.toString() == "天蝎座今日运势" }

        assertTrue(page.mBinding.tvLuck.text.startsWith("幸运色 "))
        // One fortune row is expected per entry of the aspects array in horoscope.json.
        val aspects = org.json.JSONObject(File(data, "horoscope.json").readText()).getJSONArray("aspects").length()
        assertEquals(aspects, page.mBinding.fortuneContainer.childCount)
    }

    /**
     * Selects the entry whose adapter item equals name; first throws when the list lacks it. The
     * idle lets the Spinner's selection callback, delivered through the main looper, run before
     * the next spinner is read.
     */
    private fun pick(spinner: Spinner, name: String) {
        val adapter = spinner.adapter
        spinner.setSelection((0 until adapter.count).first { adapter.getItem(it) == name })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weatherForTheRegionPickedFromTheCatalogShowsTheForecast() {
        val page = openCard<WeatherActivity>(MineToolCard.UTILITY_WEATHER)
        pick(page.mBinding.spProvince, "广东省")
        pick(page.mBinding.spCity, "广州")
        pick(page.mBinding.spDistrict, "天河区")
        // The label joins the three picked names with no separator before anything is queried.
        assertEquals("将查询：广东省广州天河区", page.mBinding.tvRegionJoin.text.toString())
        page.mBinding.btnQuery.performClick()
        waitUntil { page.mBinding.layoutResult.visibility == View.VISIBLE }

        assertEquals("广州", page.mBinding.tvCity.text.toString())
        // weather.json is keyed by city name. The first day's temp is shown as the headline, and
        // every day gets its own row.
        val days = org.json.JSONObject(File(data, "weather.json").readText()).getJSONObject("广州").getJSONArray("days")
        assertEquals(days.getJSONObject(0).getString("temp"), page.mBinding.tvHeroTemp.text.toString())
        assertEquals(days.length(), page.mBinding.layoutDays.childCount)
    }

    @Test
    fun weatherForACityTheServerDoesNotKnowShowsTheServersMessage() {
        val page = openCard<WeatherActivity>(MineToolCard.UTILITY_WEATHER)
        // Manual mode lets a city be typed instead of picked, here one the server has no forecast
        // for.
        page.mBinding.btnModeManual.performClick()
        page.mBinding.etCity.setText("成都")
        page.mBinding.btnQuery.performClick()
        waitUntil { page.mBinding.tvEmpty.visibility == View.VISIBLE }

        // The server's message is shown as is, the result block stays hidden and the query button
        // is enabled again.
        assertEquals("暂无该城市天气", page.mBinding.tvEmpty.text.toString())
        assertEquals(View.GONE, page.mBinding.layoutResult.visibility)
        assertTrue(page.mBinding.btnQuery.isEnabled)
    }

    @Test
    fun exchangeConvertsTheAmountAndRefusesZero() {
        val page = openCard<ExchangeActivity>(MineToolCard.UTILITY_EXCHANGE)
        // Zero is refused before anything is shown, with a toast naming the lower bound.
        page.mBinding.etAmount.setText("0")
        page.mBinding.btnConvert.performClick()
        assertEquals("请输入大于 0 的金额", ShadowToast.getTextOfLatestToast())

        page.mBinding.etAmount.setText("100")
        page.mBinding.btnConvert.performClick()
        waitUntil { page.mBinding.tvResult.text.isNotEmpty() }
        // the currency table's codes are blank in the source, so both sides are the same currency
        assertTrue(page.mBinding.tvResult.text.startsWith("100.00"))
        // The rate text ends with the rate and a trailing space.
        assertTrue(page.mBinding.tvRate.text.endsWith("1.0 "))
    }

    @Test
    fun eachHotBoardListsItsRowsAndARowOpensTheToolWebPage() {
        // Each card maps to its array key in hot.json. Every loop pass calls openCard, which
        // applies the config again and opens a fresh tool box.
        val cards = mapOf(
            MineToolCard.HOT_DOUYIN to "douyin", MineToolCard.HOT_WEIBO to "weibo",
            MineToolCard.HOT_BAIDU to "baidu", MineToolCard.HOT_ZHIHU to "zhihu",
        )
        val hot = org.json.JSONObject(File(data, "hot.json").readText())
        for ((card, key) in cards) {
            val page = openCard<HotListActivity>(card)
            page.mBinding.btnRefresh.performClick() // replaces the load that opening started
            waitUntil { page.mBinding.recyclerView.adapter!!.itemCount > 0 }
            // No toast may have appeared while the rows loaded.
            assertEquals(null, ShadowToast.getTextOfLatestToast())
            val rows = hot.getJSONArray(key)
            assertEquals(rows.length(), page.mBinding.recyclerView.adapter!!.itemCount)
            assertTrue(page.mBinding.tvUpdateTime.text.startsWith("更新时间 "))

            // Tapping the first row must open ToolWebActivity. The row's URL is looked for among
            // all extra values, so the test does not depend on the extra's key.
            page.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val web = shadowOf(page).nextStartedActivity
            assertEquals(ToolWebActivity::class.java.name, web.component!!.className)
            assertTrue(rows.getJSONObject(0).getString("url") in web.extras!!.keySet().map { web.extras!!.get(it) })
        }
    }

    @Test
    fun qrCodeForTextAndForALinkIsDrawnFromTheQrService() {
        val page = openCard<QrCodeActivity>(MineToolCard.UTILITY_QR)
        // Plain text containing a space and non-ASCII characters is drawn as a text code. The
        // open-link button stays hidden for it.
        page.mBinding.etContent.setText("你好 世界")
        page.mBinding.btnGenerate.performClick()
        waitUntil { page.mBinding.tvResultTitle.text.toString() == "文本二维码" }
        assertEquals(512, (page.mBinding.ivQr.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.GONE, page.mBinding.btnOpenLink.visibility)

        page.mBinding.etContent.setText("https://example.com/a?b=1")
        // The content-type label follows the input as it changes, before generate is tapped.
        assertEquals("链接", page.mBinding.tvContentType.text.toString())
        page.mBinding.btnGenerate.performClick()
        waitUntil { page.mBinding.tvResultTitle.text.toString() == "链接二维码" }
        assertEquals(View.VISIBLE, page.mBinding.btnOpenLink.visibility)
        // lastLinkText keeps the link exactly as typed, query string included.
        assertEquals("https://example.com/a?b=1", page.lastLinkText)
    }

    @Test
    fun qrCodeRefusesEmptyText() {
        val page = openCard<QrCodeActivity>(MineToolCard.UTILITY_QR)
        // Nothing was typed, so generating is refused with a toast.
        page.mBinding.btnGenerate.performClick()
        assertEquals("请输入文字或链接", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signBoardRendersTheTextAndSavesTheImageToTheGallery() {
        val page = openCard<SignBoardActivity>(MineToolCard.UTILITY_JUPAI)
        // Saving before anything has been generated is refused with a toast.
        page.mBinding.btnSave.performClick()
        assertEquals("请先生成图片", ShadowToast.getTextOfLatestToast())

        page.mBinding.etMsg.setText("周末快乐")
        page.mBinding.btnGenerate.performClick()
        waitUntil { page.mBinding.tvTip.text.toString() == "已生成，可保存到相册" }
        assertEquals(480, (page.mBinding.ivResult.drawable as BitmapDrawable).bitmap.width)

        page.mBinding.btnSave.performClick()
        waitUntil { page.mBinding.tvTip.text.toString() == "已保存到相册" }
        // Robolectric records content-resolver inserts. The last one must target the external
        // images collection, which is where a gallery image is written.
        val inserted = shadowOf(page.contentResolver).insertStatements
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserted.last().uri)
    }

    @Test
    fun signBoardRefusesEmptyAndOverlongText() {
        val page = openCard<SignBoardActivity>(MineToolCard.UTILITY_JUPAI)
        // Blank text fails with a tip naming the missing text. Later, 41 characters fail with the
        // length message that names 40 as the limit, and saving stays disabled.
        page.mBinding.etMsg.setText("  ")
        page.mBinding.btnGenerate.performClick()
        waitUntil { page.mBinding.tvTip.text.startsWith("生成失败") }
        assertEquals("生成失败：请输入举牌文字", page.mBinding.tvTip.text.toString())

        page.mBinding.etMsg.setText("字".repeat(41))
        page.mBinding.btnGenerate.performClick()
        waitUntil { page.mBinding.tvTip.text.toString() == "生成失败：文字过长（最多 40 字）" }
        assertTrue(!page.mBinding.btnSave.isEnabled)
    }

    private fun videoUrls(source: String): List<String> {
        val list = org.json.JSONObject(File(data, "videos.json").readText()).getJSONArray(source)
        // Builds the file URL expected for each entry of the source's array in videos.json,
        // keeping the file's order.
        return (0 until list.length()).map { "http://127.0.0.1:18080/files/${list.getJSONObject(it).getString("id")}.mp4" }
    }

    /** Starts the main screen with the video tab on, taps the tab and returns its first feed once it has videos. */
    private fun openVideoTab(vararg extra: Pair<String, Boolean>): Pair<MainActivity, VideoFeedFragment> {
        // The video tab and both sources are switched on. The extra pairs come after them in the
        // map sum, so an extra with one of these keys overrides its value.
        RemoteConfig.apply(mapOf("home_video_tab" to true, "tool_video_premium" to true, "tool_video_kuaishou" to true) + extra, emptyMap())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        val title = main.getString(R.string.tab_video)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { find(it.customView!!, title) != null }.select()
        shadowOf(Looper.getMainLooper()).idle()
        // ViewPager2's FragmentStateAdapter tags each page fragment with f plus its item id, so f0
        // is the first feed page.
        val feed = main.findVideoFragment()!!.childFragmentManager.findFragmentByTag("f0") as VideoFeedFragment
        // The feed fills asynchronously, and the view, pager or adapter may not exist yet, hence
        // the null-safe chain that defaults to zero.
        waitUntil { (feed.view?.findViewById<ViewPager2>(R.id.viewPager)?.adapter?.itemCount ?: 0) > 0 }
        return main to feed
    }

    private fun feedAdapter(feed: VideoFeedFragment) =
        feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.adapter as VideoFeedAdapter

    @Test
    fun videoTabPlaysTheFirstSourcesFeedAndRecordsTheWatch() {
        val (_, feed) = openVideoTab()
        val adapter = feedAdapter(feed)

        // The first item must be the premium source's first video, which puts premium ahead of
        // kuaishou.
        val first = adapter.items[0].url
        assertEquals(videoUrls("premium")[0], first)
        // The adapter's shared player must already hold that item, and opening it must have added
        // it to the watch history.
        val player = adapter.sharedPlayer.getPlayer()!!
        assertEquals(first, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(VideoRecordStore.loadList("video_watch_history").any { it.url == first })
        // the stand-in serves the clip and the cover it names
        val clip = java.net.URL(first).openConnection() as java.net.HttpURLConnection
        assertEquals("video/mp4", clip.contentType)
        // MP4 files carry the box type ftyp at byte offset 4, so this checks that the served bytes
        // form an MP4 file.
        assertEquals("ftyp", String(clip.inputStream.readBytes(), 4, 4))
        // The cover URL named by the item must decode to a real bitmap.
        val cover = java.net.URL(adapter.items[0].coverUrl!!).openStream().use { android.graphics.BitmapFactory.decodeStream(it) }
        assertTrue(cover.width > 0)
    }

    @Test
    fun aFailedVideoFetchDoesNotEndTheFeed() {
        // Registers a failure for the video list path before the tab opens. The feed must still
        // start with the premium list's first video.
        Backend.server.failing["tool/video/list"] = 1
        val (_, feed) = openVideoTab()
        assertEquals(videoUrls("premium")[0], feedAdapter(feed).items[0].url)
    }

    @Test
    fun recordListPlaysTheTappedRecordFromIt() {
        val urls = videoUrls("kuaishou").take(3)
        // Recorded from the third URL to the first, so the first URL is the latest watch. The
        // history must list them in urls order, newest first.
        urls.reversed().forEach { VideoRecordStore.recordWatch(it) }
        val records = Robolectric.buildActivity(VideoRecordActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Picks the list fragment with type 0, whose items must be the recorded URLs.
        val history = records.supportFragmentManager.fragments.filterIsInstance<VideoRecordListFragment>().first { it.type == 0 }
        assertEquals(urls, history.listAdapter.items.map { it.url })

        // Tapping the second row must open the player on that row with the whole list, not just
        // the tapped record.
        history._binding!!.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(records).nextStartedActivity
        val player = Robolectric.buildActivity(VideoFeedActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, player.binding.viewPager.currentItem)
        assertEquals(urls, (player.binding.viewPager.adapter as VideoFeedAdapter).items.map { it.url })
    }

    @Test
    fun aLockedFeedAsksForTheUnlockUnlessAFreeUnlockIsLeft() {
        // Marks the feed as waiting for an unlock before the tab opens. With the unlock and ad
        // switches on and no free unlock stored, the unlock dialog must show and swiping the pager
        // must be off.
        MmkvHolder.settings!!.encode("video_feed_unlock_pending", true)
        val (main, feed) = openVideoTab("tool_video_feed_unlock" to true, "feature_ad" to true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("FeatureUnlockDialog") as? FeatureUnlockDialog)
        assertTrue(!feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.isUserInputEnabled)
    }

    @Test
    fun aFreeUnlockLeftOpensTheLockedFeedWithoutTheDialog() {
        MmkvHolder.settings!!.encode("video_feed_unlock_pending", true)
        // The free-unlock count is kept in MmkvHolder.mmkv, a different store from the pending
        // flag. With one left, opening the tab uses it: no dialog, the flag is cleared and swiping
        // works.
        MmkvHolder.mmkv!!.encode("feature_unlock_free_remaining", 1)
        val (main, feed) = openVideoTab("tool_video_feed_unlock" to true, "feature_ad" to true)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("FeatureUnlockDialog"))
        // decodeBool defaults to true here, so a missing key fails just like an uncleared flag,
        // and only an explicit false passes.
        assertEquals(false, MmkvHolder.settings!!.decodeBool("video_feed_unlock_pending", true))
        assertTrue(feed.requireView().findViewById<ViewPager2>(R.id.viewPager)!!.isUserInputEnabled)
    }
}

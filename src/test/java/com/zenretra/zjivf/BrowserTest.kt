/*
 * Drives the browser app end to end under Robolectric: the home feature tab, the search page and
 * its history, link routing in the web page, the hot search and hot boards screens, and the
 * floating browser service with its menu, manual input, speech and screen-capture flows. Each test
 * starts the backend and the key-value store. Most then run the app's init and build the main
 * activity. From there they act through real views and read the next started activity or service
 * from shadows. Overlay panels are found among the views the shadow window manager holds that are
 * still attached. Clicks whose effects are posted need the main looper idled before asserting.
 */
package com.zenretra.zjivf

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ActivityBrowserSearchBinding
import app.binding2.FragmentFeatureBinding
import app.binding2.FragmentHotBoardsBinding
import app.binding2.FragmentXiaoshuoBinding
import app.common.MmkvHolder
import app.listeners.SearchHistory
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.main.MainActivity
import com.youmin.xunjiebrowser.R
import com.zenretra.zjivf.browser.BrowserSearchActivity
import com.zenretra.zjivf.browser.BrowserWebActivity
import com.zenretra.zjivf.floatbrowser.FloatBrowserService
import com.zenretra.zjivf.floatbrowser.ScreenCapturePermissionActivity
import com.zenretra.zjivf.floatbrowser.MicrophonePermissionActivity
import com.zenretra.zjivf.fragment.home.FeatureFragment
import com.zenretra.zjivf.fragment.hot.HotBoardsFragment
import com.zenretra.zjivf.hot.HotSearchActivity
import com.zenretra.zjivf.hot.HotSearchFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    /**
     * Backend.start runs before any screen is built, since tests such as the hot boards one wait
     * for rows that the screen fetches.
     */
    @Before
    fun startBackend() {
        Backend.start()
        // KitInitializer opens the store once per JVM; each test is a fresh process with its own store
        MmkvHolder.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Runs every task queued on the main looper; needed after clicks whose effects are posted
     * rather than applied at once.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Kept so startFloat can pause and stop the main activity after opening it; it is only set
     * once openMain has run.
     */
    private lateinit var mainScreen: org.robolectric.android.controller.ActivityController<MainActivity>

    /** The main screen as the user finds it after the splash has run the app's init. */
    private fun openMain(): MainActivity {
        // Init is awaited synchronously first so the activity starts with what the splash would
        // have set up; setup then takes the activity through create, start and resume.
        runBlocking { FreedomBootstrap.runInit() }
        mainScreen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return mainScreen.get()
    }

    /**
     * single() fails the test if the feature fragment is missing or present twice; the feature
     * layout is bound from the first child of the fragment's home extra container.
     */
    private fun featureTab(main: MainActivity): Pair<FeatureFragment, FragmentFeatureBinding> {
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<FeatureFragment>().single()
        val extra = (fragment.mBinding as app.binding.HomeFragmentBinding).layoutHomeExtra
        return fragment to FragmentFeatureBinding.bind(extra.getChildAt(0))
    }

    /**
     * Measures and lays out the recycler at 1080 by 1920 px so it creates item views without a
     * window, then collects the TextViews of those items in adapter order; only items that fit in
     * that height are returned.
     */
    private fun grid(recycler: RecyclerView): List<TextView> {
        val exactly = android.view.View.MeasureSpec.EXACTLY
        recycler.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly),
        )
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).flatMap { i -> texts(recycler.getChildAt(i)) }
    }

    /**
     * Depth-first walk: a TextView yields itself, a ViewGroup yields its children's texts in child
     * order, and any other view yields nothing.
     */
    private fun texts(view: android.view.View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The engine label cycles on each click and the choice is saved under browserType; two more
     * clicks from the second engine return to the first, so the cycle has three engines.
     */
    @Test
    fun featureTabSwitchesEngineSearchesHotWordsAndOpensHotSearch() {
        val main = openMain()
        val (fragment, feature) = featureTab(main)
        val app = shadowOf(main)

        assertEquals("百度", feature.tvEngine.text.toString())
        feature.tvEngine.performClick()
        assertEquals("搜狗", feature.tvEngine.text.toString())
        assertEquals("搜狗", MmkvHolder.settings?.decodeString("browserType", ""))
        feature.tvEngine.performClick()
        feature.tvEngine.performClick()
        assertEquals("百度", feature.tvEngine.text.toString())

        // a hot word in the danmaku searches it
        val hot = grid(feature.danmuHot.getChildAt(0) as RecyclerView).first()
        hot.performClick()
        // nextStartedActivity removes the intent it returns, so each read sees only activities
        // started after the previous read.
        val search = app.nextStartedActivity
        assertEquals(BrowserWebActivity::class.java.name, search.component?.className)
        assertEquals(hot.text.toString(), search.getStringExtra("searchContent"))
        assertEquals(listOf(hot.text.toString()), SearchHistory.getHistory())

        // the grid's 热搜 item opens the hot search page
        val hotItem = grid(fragment.mBinding.rvHomeGrid).first { it.text == "热搜" }
        (hotItem.parent as android.view.View).performClick()
        // The click listener sits on the label's parent cell, not on the label, which is why the
        // parent was clicked.
        assertEquals(HotSearchActivity::class.java.name, app.nextStartedActivity.component?.className)
    }

    /**
     * Covers the full search path: the chosen engine carries over to the search page, and a typed
     * keyword is trimmed, saved, shown in history and loaded as that engine's query URL.
     */
    @Test
    fun searchBoxOpensSearchPageWhoseSearchIsSavedShownAndOpensEngineUrl() {
        val main = openMain()
        val (_, feature) = featureTab(main)
        feature.tvEngine.performClick() // 搜狗
        feature.layoutSearch.performClick()
        val pageIntent = shadowOf(main).nextStartedActivity
        assertEquals(BrowserSearchActivity::class.java.name, pageIntent.component?.className)

        // The page is built from the captured intent, so it receives the same extras that the app
        // sent.
        val page = Robolectric.buildActivity(BrowserSearchActivity::class.java, pageIntent).setup().get()
        val binding = page.mBinding as ActivityBrowserSearchBinding
        assertEquals("搜狗", binding.tvEngine.text.toString())
        // With no saved searches, the history header starts hidden.
        assertEquals(android.view.View.GONE, binding.historyHeader.visibility)

        // The surrounding spaces must be trimmed, since both the history and the searchContent
        // extra hold the word without them.
        binding.etSearch.setText(" 天气预报 ")
        // the key the keyboard shows is the action the field asks for
        binding.etSearch.onEditorAction(binding.etSearch.imeOptions and EditorInfo.IME_MASK_ACTION)
        idle()
        assertEquals(android.view.View.VISIBLE, binding.historyHeader.visibility)
        assertEquals(listOf("天气预报"), grid(binding.rvHistory).map { it.text.toString() })
        val webIntent = shadowOf(page).nextStartedActivity
        assertEquals("天气预报", webIntent.getStringExtra("searchContent"))

        val web = Robolectric.buildActivity(BrowserWebActivity::class.java, webIntent).setup().get()
        // The web activity adds its WebView as the first child of webContainer during setup.
        val webView = web.mBinding.webContainer.getChildAt(0) as WebView
        // The expected query value is the keyword percent-encoded as UTF-8 in the engine's search
        // URL.
        assertEquals(
            "https://www.sogou.com/web?query=%E5%A4%A9%E6%B0%94%E9%A2%84%E6%8A%A5",
            shadowOf(webView).lastLoadedUrl,
        )

        // a history cell searches again; clearing empties the grid
        grid(binding.rvHistory).single().performClick()
        idle()
        assertEquals("天气预报", shadowOf(page).nextStartedActivity.getStringExtra("searchContent"))
        // Clearing empties the stored history and hides the header again, which is the same state
        // the page opened in.
        binding.tvClearHistory.performClick()
        assertEquals(emptyList<String>(), SearchHistory.getHistory())
        assertEquals(android.view.View.GONE, binding.historyHeader.visibility)
    }

    /**
     * Built without extras; a keyword of only spaces trims to empty, so the page shows a toast and
     * neither saves nor opens anything.
     */
    @Test
    fun searchPageRefusesBlankKeyword() {
        val page = Robolectric.buildActivity(BrowserSearchActivity::class.java).setup().get()
        val binding = page.mBinding as ActivityBrowserSearchBinding
        binding.etSearch.setText("   ")
        binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)
        assertEquals(emptyList<String>(), SearchHistory.getHistory())
    }

    /**
     * A true result from shouldOverrideUrlLoading means the client handled the URL itself, and
     * false lets the WebView load it.
     */
    @Test
    fun webPageRoutesLinks() {
        // With both extras present, the page loads visitLink directly rather than searching for
        // searchContent.
        val web = Robolectric.buildActivity(
            BrowserWebActivity::class.java,
            Intent().putExtra("searchContent", "x").putExtra("visitLink", "https://example.com/a"),
        ).setup().get()
        val webView = web.mBinding.webContainer.getChildAt(0) as WebView
        assertEquals("https://example.com/a", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient

        // web links stay in the page
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://m.baidu.com/x"))
        // a Toutiao app link opens its target in the page instead of the app
        assertTrue(client.shouldOverrideUrlLoading(webView, "snssdk141://detail?url=https%3A%2F%2Fm.toutiao.com%2Fa1"))
        // The decoded url parameter of the app link is what the WebView ends up loading.
        assertEquals("https://m.toutiao.com/a1", shadowOf(webView).lastLoadedUrl)
        // other schemes go to the system when an app takes them
        val market = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=x"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // Registers an activity for this browsable view intent, so the scheme has an app to
        // resolve to.
        shadowOf(web.packageManager).addResolveInfoForIntent(market, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        assertTrue(client.shouldOverrideUrlLoading(webView, "market://details?id=x"))
        assertEquals("market://details?id=x", shadowOf(web).nextStartedActivity.dataString)
    }

    /**
     * Covers three behaviours: the board load, reloading only once after an error title, and the
     * floating back button's drag snap and tap to close.
     */
    @Test
    fun hotSearchPageLoadsBoardAndItsBackButtonDragsAndCloses() {
        val page = Robolectric.buildActivity(HotSearchActivity::class.java).setup().get()
        idle()
        val fragment = page.supportFragmentManager.findFragmentById(com.youmin.xunjiebrowser.R.id.hotSearchContainer) as HotSearchFragment
        val binding = fragment.mBinding as FragmentXiaoshuoBinding
        // On creation, the fragment loads the novel board.
        assertEquals("https://top.baidu.com/board?tab=novel", shadowOf(binding.webView).lastLoadedUrl)
        // an unreachable board is loaded again once, not over and over
        val chrome = shadowOf(binding.webView).webChromeClient!!
        // The first error title causes one reload. The page is then moved to about:blank, and a
        // second error title must not reload the board, so about:blank stays the last URL.
        chrome.onReceivedTitle(binding.webView, "无法访问此网站")
        binding.webView.loadUrl("about:blank")
        chrome.onReceivedTitle(binding.webView, "无法访问此网站")
        assertEquals("about:blank", shadowOf(binding.webView).lastLoadedUrl)

        val back = binding.btnFloatBack
        val width = page.resources.displayMetrics.widthPixels
        // The button is positioned by hand between 60 and 10 px from the right edge, since nothing
        // measures it in this test.
        back.layout(width - 60, 300, width - 10, 350)
        fun touch(action: Int, x: Float, y: Float) =
            back.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0))
        // Down on the button's centre, then a move far left and up, then up there: this is a drag,
        // which must not close the page.
        touch(android.view.MotionEvent.ACTION_DOWN, width - 35f, 325f)
        touch(android.view.MotionEvent.ACTION_MOVE, 30f, 200f)
        touch(android.view.MotionEvent.ACTION_UP, 30f, 200f)
        assertFalse(page.isFinishing)
        // dropped on the left half: snaps to the left edge
        val density = page.resources.displayMetrics.density
        // The snap target is 16 dp from the screen's left edge, expressed as translationX relative
        // to the laid-out left. Example: at density 1 on a 320 px screen, left is 260 and
        // translationX is -244.
        assertEquals(16 * density - back.left, back.translationX, 0.5f)

        // A down and up at one point with no move counts as a tap, which finishes the page.
        touch(android.view.MotionEvent.ACTION_DOWN, 50f, 50f)
        touch(android.view.MotionEvent.ACTION_UP, 50f, 50f)
        assertTrue(page.isFinishing)
    }

    /**
     * The second main tab shows the hot boards fragment, whose board tabs come in a fixed order;
     * clicking the second board loads rows asynchronously, hence waitUntil.
     */
    @Test
    fun hotBoardsTabShowsServerRowsAndRowOpensItsOwnTopic() {
        val main = openMain()
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(com.galtario.freedom.R.id.tabLayout)
        tabs!!.getTabAt(1)!!.select()
        idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<HotBoardsFragment>().single()
        val binding = fragment.binding as FragmentHotBoardsBinding
        assertEquals(listOf("百度热榜", "抖音热榜", "微博热榜", "知乎热榜"),
            (0 until binding.layoutBoardTabs.childCount).map { (binding.layoutBoardTabs.getChildAt(it) as TextView).text.toString() })
        (binding.layoutBoardTabs.getChildAt(1) as TextView).performClick()
        waitUntil { grid(binding.recyclerHot).any { it.text == "城市夜跑打卡" } }
        val row = grid(binding.recyclerHot).first { it.text == "城市夜跑打卡" }
        var clickable: android.view.View = row
        // Climbs from the label to the first ancestor with a click listener, because the listener
        // sits on the row container, not on the text.
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as android.view.View
        clickable.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BrowserWebActivity::class.java.name, opened.component?.className)
        // The row opens a search URL on that board's site built from the row's own title, not a
        // board page.
        assertEquals("https://www.douyin.com/search/城市夜跑打卡", opened.getStringExtra("visitLink"))
    }

    // ── floating browser ──────────────────────────────────────────────────

    private fun windows(service: FloatBrowserService): List<android.view.View> =
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(service.windowManager)
            .views.filter { it.parent != null }

    /**
     * Returns the first match across all attached overlay windows, or null when none has the id;
     * tests use null to check that a panel was removed.
     */
    private fun <T : android.view.View> find(service: FloatBrowserService, id: Int): T? =
        windows(service).firstNotNullOfOrNull { it.findViewById<T>(id) }

    /**
     * A down and up at (5, 5) with no move, dispatched so the view's own touch handling classifies
     * it as a tap rather than relying on performClick.
     */
    private fun tap(view: android.view.View) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5f, 5f, 0))
    }

    /** The feature tab's float button, after the overlay grant, starts the service; its ball opens the menu. */
    private fun startFloat(): FloatBrowserService {
        // This is set before the click, because the started service and the toast asserted below
        // depend on the overlay being allowed.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true)
        val main = openMain()
        featureTab(main).second.btnFloat.performClick()
        val intent = shadowOf(main.application).nextStartedService
        assertEquals(FloatBrowserService::class.java.name, intent.component?.className)
        assertEquals("悬浮窗已开启", ShadowToast.getTextOfLatestToast())
        mainScreen.pause().stop() // the user leaves the app and works through the ball
        // The service is built from the exact intent the app started, with start id 1; later
        // hand-delivered starts in these tests use id 2.
        return Robolectric.buildService(FloatBrowserService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * Taps the ball's root view, meaning its whole window, then idles so the menu the tap shows is
     * attached before it is looked up.
     */
    private fun openMenu(service: FloatBrowserService) {
        tap(find<android.view.View>(service, R.id.tvBall)!!.rootView)
        idle()
    }

    /**
     * Opening the browser removes the menu window. Closing the browser detaches its root, clears
     * browserBinding and shows the ball again.
     */
    @Test
    fun floatBallMenuOpensBrowserWhoseAddressFieldLoadsAndCloses() {
        val service = startFloat()
        openMenu(service)
        find<android.view.View>(service, R.id.btnShowBrowser)!!.performClick()
        val browser = service.browserBinding!!
        assertTrue(browser.root.parent != null)
        assertNull(find<android.view.View>(service, R.id.btnShowBrowser))

        browser.etFloatSearch.setText("example.com")
        browser.etFloatSearch.onEditorAction(browser.etFloatSearch.imeOptions and EditorInfo.IME_MASK_ACTION)
        assertEquals("https://example.com", shadowOf(browser.floatWebView).lastLoadedUrl)
        browser.etFloatSearch.setText("天气")
        browser.etFloatSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("https://www.baidu.com/s?ie=utf-8&wd=%E5%A4%A9%E6%B0%94", shadowOf(browser.floatWebView).lastLoadedUrl)

        browser.btnCloseBrowser.performClick()
        assertNull(service.browserBinding)
        assertNull(browser.root.parent)
        assertTrue(find<android.view.View>(service, R.id.tvBall)!!.isShown)

        // the menu's close stops the service
        openMenu(service)
        find<android.view.View>(service, R.id.btnCloseFloat)!!.performClick()
        // The service stops itself rather than being stopped from outside.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    /**
     * With an empty field, confirming only shows a toast and opens no browser. With text, the
     * input window closes, the browser loads the query and the word is saved to history.
     */
    @Test
    fun floatManualInputSearchesTypedTextAndRefusesEmpty() {
        val service = startFloat()
        openMenu(service)
        find<android.view.View>(service, R.id.btnManualInput)!!.performClick()
        val input = find<android.widget.EditText>(service, R.id.etManualInput)!!
        find<android.view.View>(service, R.id.btnConfirmManual)!!.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertNull(service.browserBinding)

        input.setText("火车票")
        find<android.view.View>(service, R.id.btnConfirmManual)!!.performClick()
        assertNull(find<android.view.View>(service, R.id.etManualInput))
        assertEquals("https://www.baidu.com/s?ie=utf-8&wd=%E7%81%AB%E8%BD%A6%E7%A5%A8",
            shadowOf(service.browserBinding!!.floatWebView).lastLoadedUrl)
        assertEquals(listOf("火车票"), SearchHistory.getHistory())
    }

    @Test
    fun floatSpeechDownloadsModelRecognisesAndSearches() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // heardText on SpeechService in the test classpath sets what recognition returns.
        org.vosk.android.SpeechService.heardText = "今天天气"
        // the loaded model outlives a test: drop it so this one downloads and unpacks its own
        com.zenretra.zjivf.floatbrowser.VoskAsrHelper.sharedModel = null
        val service = startFloat()
        openMenu(service)
        find<android.view.View>(service, R.id.btnSpeech)!!.performClick()
        val status = find<TextView>(service, R.id.tvSpeechStatus)!!
        // Model download, unpacking and recognition finish asynchronously, so the test polls for
        // the final status.
        waitUntil { status.text == "识别完成，点击搜索" }
        assertEquals("今天天气", find<TextView>(service, R.id.tvSpeechPartial)!!.text.toString())
        // The model is unpacked under filesDir; this config file existing shows the unpack
        // completed.
        assertTrue(java.io.File(service.filesDir, "vosk-model-small-cn-0.22/conf/model.conf").isFile)

        find<android.view.View>(service, R.id.btnSpeechSearch)!!.performClick()
        // Searching closes the speech panel and opens the browser with the recognised phrase.
        assertNull(find<android.view.View>(service, R.id.tvSpeechStatus))
        assertEquals("https://www.baidu.com/s?ie=utf-8&wd=%E4%BB%8A%E5%A4%A9%E5%A4%A9%E6%B0%94",
            shadowOf(service.browserBinding!!.floatWebView).lastLoadedUrl)
    }

    /**
     * With heardText null, recognition returns nothing, which exercises the empty-result path.
     */
    @Test
    fun floatSpeechAsksForMicrophoneRefusesEmptyResultAndItsStatusRetries() {
        org.vosk.android.SpeechService.heardText = null
        val service = startFloat()
        // the foreground types the manifest declares for the service: special use at start, microphone while listening
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE, service.foregroundServiceType)
        openMenu(service)
        find<android.view.View>(service, R.id.btnSpeech)!!.performClick()
        val status = find<TextView>(service, R.id.tvSpeechStatus)!!
        // Without RECORD_AUDIO, the panel shows this status and launches the permission activity
        // from the application context.
        assertEquals("请先授予麦克风权限", status.text.toString())
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(MicrophonePermissionActivity::class.java, ask).setup().get()
        assertEquals(android.Manifest.permission.RECORD_AUDIO, shadowOf(page).lastRequestedPermission.requestedPermissions.single())

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // After the grant is reported the activity finishes; the service start it sends is
        // delivered by hand, since Robolectric only records started services.
        page.onRequestPermissionsResult(shadowOf(page).lastRequestedPermission.requestCode,
            arrayOf(android.Manifest.permission.RECORD_AUDIO), intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        assertTrue(page.isFinishing)
        service.onStartCommand(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService, 0, 2)
        waitUntil { status.text == "识别完成，点击搜索" }
        // Once listening starts, the microphone type is added alongside special use.
        assertEquals(android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE or android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE,
            service.foregroundServiceType)
        find<android.view.View>(service, R.id.btnSpeechSearch)!!.performClick()
        // An empty recognition result is refused with a toast and opens no browser.
        assertEquals("没有识别到语音内容", ShadowToast.getTextOfLatestToast())
        assertNull(service.browserBinding)

        // a tap on the status starts listening again
        org.vosk.android.SpeechService.heardText = "天气"
        // A tap on the status line restarts listening, so the new heard text reaches the partial
        // line.
        status.performClick()
        waitUntil { find<TextView>(service, R.id.tvSpeechPartial)!!.text.toString() == "天气" }
    }

    /**
     * Screen selection asks for capture consent through a helper activity, whose OK result sends
     * ACTION_CAPTURE_GRANTED back to the service; the test delivers that intent by hand.
     */
    @Test
    fun floatScreenSelectionAsksCaptureConsentAndEmptyCaptureIsToldToUser() {
        val service = startFloat()
        openMenu(service)
        find<android.view.View>(service, R.id.btnSelectOcr)!!.performClick()
        val consent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ScreenCapturePermissionActivity::class.java.name, consent.component?.className)

        val page = Robolectric.buildActivity(ScreenCapturePermissionActivity::class.java, consent).setup().get()
        val ask = shadowOf(page).nextStartedActivityForResult
        // Replies RESULT_OK with an empty data intent to the consent request the helper activity
        // made.
        shadowOf(page).receiveResult(ask.intent, android.app.Activity.RESULT_OK, Intent())
        val granted = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(FloatBrowserService.ACTION_CAPTURE_GRANTED, granted.action)
        service.onStartCommand(granted, 0, 2)

        find<android.view.View>(service, R.id.btnConfirmOcr)!!.performClick()
        // Capture and recognition complete on later main-looper tasks, so each poll advances the
        // looper by 200 ms until a toast other than the start toast appears.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            ShadowToast.getTextOfLatestToast() != "悬浮窗已开启"
        }
        // The empty capture yields no text: the user is told so, the selection panel closes and
        // the ball is shown again.
        assertEquals("没有识别到文字", ShadowToast.getTextOfLatestToast())
        assertNull(find<android.view.View>(service, R.id.btnConfirmOcr))
        assertTrue(find<android.view.View>(service, R.id.tvBall)!!.isShown)
    }
}

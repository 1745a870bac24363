/*
 * Robolectric tests of the ad flows against the local backend: the splash layers and hand-off to
 * MainActivity, the ToolActivity banner, the interstitial quota, rewarded callbacks and screenshot
 * reports. setUp turns every ad switch on and gives each slot an id, and tests narrow these with
 * further RemoteConfig.apply calls. tearDown clears the forced load error. Shown ads are counted
 * from events the backend received, as a rise over the count taken before the test acts.
 */
package com.galtario.freedom.ad

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import app.common.MmkvHolder
import app.config.RemoteConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.galtario.biz.ad.RewardedAdHelper
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.security.ScreenshotMonitor
import com.galtario.freedom.tool.ToolActivity
import com.zenretra.zjivf.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Kept as a field so each test reads events and blacklist entries from the backend it got
     * back.
     */
    private val backend = Backend.start()

    @Before
    fun setUp() {
        // the ad switches and ids a server would hand out
        RemoteConfig.apply(
            mapOf(
                "tool_box" to true, "banner_tool_box" to true, "other_ad" to true,
                "tool_interstitial" to true, "interstitial" to true, "rewarded" to true,
                "splash_first" to true, "splash_second" to true, "screenshot_monitor" to false,
            ),
            mapOf(
                "splash_ad_id" to "local-splash", "banner_ad_id" to "local-banner", "index_ad_id" to "local-interstitial",
                "rewarded_ad_id" to "local-rewarded", "interstitial_times" to "1",
            ),
        )
    }

    @After
    fun tearDown() {
        // A forced error left set would make every later ad load fail, so it is reset after each
        // test.
        TTAdSdk.forcedLoadError = null
    }

    /**
     * Counts backend events whose event_key equals key. An event without the field is no match.
     */
    private fun events(key: String) = backend.events.count { it.get("event_key")?.asString == key }

    /**
     * peek leaves the intent queued, so repeated checks keep seeing the same start.
     */
    private fun startedMain(splash: Activity): Boolean =
        shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    private fun launchSplashAfterConsent(): SplashActivity {
        // Sets the flag the name ties to consent, so the splash launches as it would after
        // consent.
        MmkvHolder.mmkv?.encode("isShowPraDialog", true)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    @Test
    fun coldSplashShowsBothLayersThenOpensMain() {
        val shownBefore = events("splash_ad_success")

        val splash = launchSplashAfterConsent()

        waitUntil { startedMain(splash) }
        assertTrue(splash.isFinishing)
        // A rise of two means both splash layers showed, matching splash_first and splash_second
        // being on.
        waitUntil { events("splash_ad_success") >= shownBefore + 2 }
    }

    @Test
    fun splashLoadFailureStillEndsSplash() {
        // Every ad load now fails with this message.
        TTAdSdk.forcedLoadError = "no fill"
        val shownBefore = events("splash_ad_success")

        val splash = launchSplashAfterConsent()

        waitUntil { startedMain(splash) }
        // No success event was added, yet the splash still reached MainActivity.
        assertEquals(shownBefore, events("splash_ad_success"))
    }

    @Test
    fun bannerFillsSlotWhenSwitchOn() {
        val page = Robolectric.buildActivity(ToolActivity::class.java).setup().get()
        val slot = page.findViewById<ViewGroup>(R.id.bannerAdSlot)!!

        waitUntil { slot.visibility == View.VISIBLE && KitAdHelper.bannerExpressAd != null && slot.childCount > 0 }
        // Identity check: the slot's first child must be the very view of the banner the helper
        // holds.
        assertTrue(slot.getChildAt(0) === KitAdHelper.bannerExpressAd?.expressAdView)
    }

    @Test
    fun bannerHiddenOnAdFreeDayOrWhenSwitchOff() {
        // An expiry a minute ahead makes today ad-free.
        MmkvHolder.mmkv?.encode("today_ad_free_expire_time", System.currentTimeMillis() + 60_000)
        val adFree = Robolectric.buildActivity(ToolActivity::class.java).setup().get()
        // Runs pending main-looper work so the banner decision is applied before visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, adFree.findViewById<View>(R.id.bannerAdSlot)!!.visibility)

        // 0 ends the ad-free day, so only the switch turned off below can hide the banner.
        MmkvHolder.mmkv?.encode("today_ad_free_expire_time", 0L)
        RemoteConfig.apply(mapOf("tool_box" to true, "banner_tool_box" to false, "other_ad" to true), null)
        val switchedOff = Robolectric.buildActivity(ToolActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, switchedOff.findViewById<View>(R.id.bannerAdSlot)!!.visibility)
    }

    @Test
    fun interstitialStopsAtDailyQuota() {
        // Today's interstitial count; setUp set interstitial_times to 1.
        val quota = { MmkvHolder.mmkv?.decodeInt("interstitial_quota_count", 0) }

        Robolectric.buildActivity(ToolActivity::class.java).setup()
        waitUntil { quota() == 1 }

        // the quota of 1 is used up: the next page shows none
        Robolectric.buildActivity(ToolActivity::class.java).setup()
        // Several idle passes give a second interstitial every chance to run before the count is
        // checked again.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, quota())
    }

    @Test
    fun rewardedVideoRewardsThenCloses() {
        val page = Robolectric.buildActivity(ToolActivity::class.java).setup().get()
        val calls = mutableListOf<String>()

        RewardedAdHelper.show(page, onRewarded = { calls += "rewarded" }, onFailed = { calls += "failed" },
            onClosed = { calls += "closed" })

        waitUntil { "closed" in calls }
        // Order matters: the reward comes before the close, and failed is never called.
        assertEquals(listOf("rewarded", "closed"), calls)
    }

    @Test
    fun rewardedLoadFailureOrSwitchOffReportsFailure() {
        val page = Robolectric.buildActivity(ToolActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        TTAdSdk.forcedLoadError = "no fill"

        RewardedAdHelper.show(page, onRewarded = { calls += "rewarded" }, onFailed = { calls += "failed:$it" },
            onClosed = { calls += "closed" })
        waitUntil { calls.isNotEmpty() }
        // One more idle lets any stray closed call reach the list before it is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The failure text puts a bracketed code before the forced message.
        assertEquals(listOf("failed:[-1] no fill"), calls)

        TTAdSdk.forcedLoadError = null
        calls.clear()
        RemoteConfig.apply(mapOf("rewarded" to false), null)
        RewardedAdHelper.show(page, onRewarded = { calls += "rewarded" }, onFailed = { calls += "failed:$it" })
        // With the switch off, show fails at once, which is why the list is checked without
        // waiting.
        assertEquals(listOf("failed:rewarded off"), calls)
    }

    /** ScreenshotMonitor watches for the life of the process; each test's app is a fresh process. */
    private fun freshScreenshotMonitor() {
        // Resets the private started and lastTriggerTime fields by reflection, so start registers
        // again and no earlier trigger time carries over.
        listOf("started" to false, "lastTriggerTime" to 0L).forEach { (name, value) ->
            ScreenshotMonitor::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ScreenshotMonitor, value)
        }
    }

    private fun takeScreenshot() {
        // A content URI under external images with a screenshot-like name; notifying it imitates
        // the system saving one.
        val uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Screenshot_20240101.png")
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(uri, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun screenshotAfterSplashIsReportedToBlacklist() {
        freshScreenshotMonitor()
        // Turns on the monitor switch that setUp left off.
        RemoteConfig.apply(mapOf("screenshot_monitor" to true), null)
        val before = backend.blacklist.size
        launchSplashAfterConsent().also { splash -> waitUntil { startedMain(splash) } }

        takeScreenshot()

        // The report arrives asynchronously after the screenshot.
        waitUntil { backend.blacklist.size > before }
        assertEquals("检测到截图操作", backend.blacklist.last().get("reason").asString)
    }

    @Test
    fun screenshotBeforeDeviceIdIsKeptAndFlushedAfterInit() {
        freshScreenshotMonitor()
        // Started directly, without the init call that stores a device id.
        ScreenshotMonitor.start(RuntimeEnvironment.getApplication())
        val before = backend.blacklist.size

        takeScreenshot()
        // Leaves time for a report to go out; none should, since no device id exists yet.
        Thread.sleep(300)
        assertEquals(before, backend.blacklist.size)
        // The reason is kept in the store instead.
        assertEquals("检测到截图操作", MmkvHolder.mmkv?.decodeString("freedom_blacklist_pending_reason", ""))

        // init stores the device id and the kept reason is then sent.
        assertTrue(runBlocking { FreedomBootstrap.runInit() }.isSuccess)
        waitUntil { backend.blacklist.size > before }
        // Sending the report clears the pending reason.
        assertEquals("", MmkvHolder.mmkv?.decodeString("freedom_blacklist_pending_reason", ""))
    }
}

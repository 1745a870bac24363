/*
 * Robolectric tests that drive the app's start-up from SplashActivity: the privacy consent dialog
 * and its links, the hand-off to MainActivity and its tabs, the quit dialog on back, the hot-start
 * splash after the home key, init retries against the local backend, and the client guard's risk
 * report on resume. Consent lives in MMKV under "isShowPraDialog", so a test that stores true
 * there starts past the dialog. Static objects outlive one test in this JVM, so setUp and some
 * tests first reset TrackerHolder, the MMKV holder, FreedomBootstrap's initJob or ClientGuard's
 * lastCheckTime. The helpers idle the main looper before they read fragments or started
 * activities, so work queued on it has already run.
 */
package com.zenretra.zjivf

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import app.binding.QuitAppDialogBinding
import app.binding2.PrivacyConsentDialogBinding
import app.common.MmkvHolder
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import com.galtario.freedom.dialog.QuitAppDialog
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.protocol.ProtocolActivity
import com.galtario.freedom.security.ClientGuard
import com.galtario.freedom.splash.HotStartSplashActivity
import com.zenretra.zjivf.dialog.PrivacyConsentDialog
import com.zenretra.zjivf.splash.SplashActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import testsupport.waitUntil
import tracker.TrackerHolder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun setUp() {
        // Only the first call in the JVM builds and starts the server; later calls return the same
        // one, so all tests share it.
        Backend.start()
        // each test has a fresh application: its receiver registration starts anew
        TrackerHolder.registered = false
        // KitInitializer opens the store once per process; each test is a new app with its own store
        MmkvHolder.init(RuntimeEnvironment.getApplication())
    }

    /**
     * Idles the main looper first so that a dialog added by queued work is found; gives null when
     * no fragment has the tag "private", which the second-launch test relies on.
     */
    private fun privacyDialog(splash: SplashActivity) =
        shadowOf(Looper.getMainLooper()).idle().let { splash }.supportFragmentManager.findFragmentByTag("private") as PrivacyConsentDialog?

    private fun binding(dialog: PrivacyConsentDialog) =
        PrivacyConsentDialogBinding.bind(dialog.requireView())

    /**
     * Waits through waitUntil (10 s by default) for the splash to start something, then takes that
     * intent off the queue, so later nextStartedActivity checks see only what came after it; fails
     * unless the intent targets MainActivity.
     */
    private fun mainIntentFrom(splash: SplashActivity): Intent {
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        return intent
    }

    /**
     * MainActivity is built from the very intent the splash sent, so that intent's extras reach
     * the screen.
     */
    private fun mainFrom(splash: SplashActivity): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, mainIntentFrom(splash)).setup().get()

    /**
     * Each title comes from the tab's custom view; a tab without one, or without tvTab, fails the
     * test on the !!.
     */
    private fun tabTitles(main: MainActivity): List<String> {
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)!!
        return (0 until tabs.tabCount).map {
            tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTab)!!.text.toString()
        }
    }

    @Test
    fun firstLaunchShowsPrivacyDialogAndAgreeOpensMainWithTabs() {
        // The MMKV store is fresh from setUp, so no consent is stored and the dialog is expected.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = privacyDialog(splash)!!
        assertTrue(binding(dialog).tvContent.text.contains("《隐私政策》"))

        // The idle after the tap lets work queued by the click run before consent is read.
        binding(dialog).tvSure.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The false default makes a missing key fail this check as well as a stored false.
        assertTrue(MmkvHolder.mmkv!!.decodeBool("isShowPraDialog", false))
        val main = mainFrom(splash)
        // mainFrom has already consumed the MainActivity intent, so the splash must be finishing
        // after the hand-off.
        assertTrue(splash.isFinishing)
        // The four tab titles must appear in exactly this order.
        assertEquals(listOf("首页", "热榜", "视频", "我的"), tabTitles(main))
    }

    @Test
    fun privacyLinksOpenProtocolPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = binding(privacyDialog(splash)!!).tvContent
        val text = content.text as Spanned
        // Four ClickableSpans are expected; the check below wants two of them to open the
        // agreement page and two the privacy page.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(4, links.size)

        // Each click starts an activity on the splash, and those intents queue up in order.
        links.forEach { it.onClick(content) }

        // generateSequence stops at the first null, so this drains every started activity and
        // checks that each one targets ProtocolActivity.
        val opened = generateSequence { shadowOf(splash).nextStartedActivity }
            .onEach { assertEquals(ProtocolActivity::class.java.name, it.component?.className) }
            .map { it.getStringExtra("extra_type") }.toList()
        // Sorting makes the click order irrelevant, e.g. privacy, agreement, privacy, agreement
        // becomes agreement, agreement, privacy, privacy; orEmpty turns a missing extra into "" so
        // it fails the comparison.
        assertEquals(listOf("agreement", "agreement", "privacy", "privacy"), opened.map { it.orEmpty() }.sorted())
    }

    @Test
    fun disagreeFinishesSplashWithoutConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // After cancel and an idle, the splash must finish with consent still unset and no screen
        // started.
        binding(privacyDialog(splash)!!).tvCancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(splash.isFinishing)
        assertFalse(MmkvHolder.mmkv!!.decodeBool("isShowPraDialog", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun secondLaunchSkipsDialogAndGoesToMainOnce() {
        // Stored consent makes this a second launch, so privacyDialog must find nothing.
        MmkvHolder.mmkv!!.encode("isShowPraDialog", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(privacyDialog(splash))

        // Consumes the one MainActivity intent, so the null check below proves that gotoMain
        // started nothing more.
        mainFrom(splash)
        // the countdown ending after the ad flow does not start the main screen again
        splash.gotoMain()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun backOnMainAsksToQuitAndConfirmFinishes() {
        // Built directly, without a splash, since only the back handling is tested.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Back must show the quit dialog rather than finish the activity.
        @Suppress("DEPRECATION")
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)

        // The cast fails if no fragment has the tag QuitAppDialog; clicking actvDelte confirms
        // quitting.
        val quit = main.supportFragmentManager.findFragmentByTag("QuitAppDialog") as QuitAppDialog
        QuitAppDialogBinding.bind(quit.requireView()).actvDelte.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)
    }

    @Test
    fun hotStartAfterHomeKeyShowsHotSplashButNeverOverColdSplash() {
        MmkvHolder.mmkv!!.encode("isShowPraDialog", true)
        // the switches and ad id of an earlier init, so only the page decides on the splash
        assertTrue(runBlocking { FreedomBootstrap.runInit() }.isSuccess)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // home key while the cold splash is in front, then back: the splash is not covered
        homeKeyAndBack(splash)
        // peek leaves the queue as it is, and takeIf ignores anything but a
        // HotStartSplashActivity, so a MainActivity intent that was already started still passes
        // here.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity()?.takeIf { it.component?.className == HotStartSplashActivity::class.java.name })

        // Takes the main intent off the queue, then destroys the splash so only MainActivity is
        // left, as after a real hand-off.
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntentFrom(splash.get())).setup()
        splash.pause().stop().destroy()
        // home key on the main screen, app in background, user comes back
        homeKeyAndBack(main)
        // nextStartedActivity consumes the hot splash intent, so the second round starts from an
        // empty queue.
        assertEquals(HotStartSplashActivity::class.java.name, shadowOf(main.get()).nextStartedActivity?.component?.className)
        // back again within the interval: no second hot splash
        homeKeyAndBack(main)
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    /** A fresh process has no init yet: drop the one an earlier test of this JVM finished. */
    private fun forgetInit() =
        FreedomBootstrap::class.java.getDeclaredField("initJob").apply { isAccessible = true }.set(null, null)

    /**
     * Each poll also advances the main looper clock by 100 ms, so delayed retries and countdowns
     * come due; e.g. work posted 1 s ahead runs after about ten polls.
     */
    private fun idleUntil(done: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun failedInitIsRetriedAndTheSplashAdFollows() {
        MmkvHolder.mmkv!!.encode("isShowPraDialog", true)
        forgetInit()
        // With app/init set to fail once, the test expects exactly one retry, initReady set and no
        // toast.
        Backend.server.failing["app/init"] = 1
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        idleUntil { splash.initReady }
        assertEquals(1, splash.initRetryCount)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun initFailingThreeTimesIsToldAndTheCountdownStillOpensMain() {
        MmkvHolder.mmkv!!.encode("isShowPraDialog", true)
        forgetInit()
        // With three failures the test expects retries to stop at two, so the first try and both
        // retries fail: the toast shows, initReady stays false, and the countdown still opens
        // MainActivity.
        Backend.server.failing["app/init"] = 3
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("初始化失败，请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals(2, splash.initRetryCount)
        assertFalse(splash.initReady)
        idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        mainIntentFrom(splash)
    }

    @Test
    fun resumeOfAScreenRunsTheGuardAndSendsTheRiskItFinds() {
        // Build.TAGS now reads test-keys, which the test expects the guard to report.
        ShadowBuild.setTags("test-keys")
        // a fresh process has checked nothing yet: no debounce left from an earlier test's resume
        ClientGuard::class.java.getDeclaredField("lastCheckTime").apply { isAccessible = true }.set(ClientGuard, 0L)
        // Any screen will do; its resume is what runs the guard.
        Robolectric.buildActivity(ProtocolActivity::class.java).setup()

        // Passes once the backend has recorded a client_env_risk event whose tags include
        // test-keys; fails after waitUntil's 10 s.
        waitUntil {
            Backend.server.events.any { it["event_key"].asString == "client_env_risk" && "test-keys" in it["tags"].toString() }
        }
    }

    /**
     * Sends the home-key broadcast straight to the receiver, then takes the activity to the
     * background and back; the idle lets whatever the resume queued, such as a hot splash start,
     * run.
     */
    private fun homeKeyAndBack(controller: ActivityController<*>) {
        // what the CLOSE_SYSTEM_DIALOGS receiver (registered by MainActivity) gets on the home key
        TrackerHolder.receiver.onReceive(
            RuntimeEnvironment.getApplication(),
            Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey")
        )
        controller.pause().stop().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

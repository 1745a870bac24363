/*
 * Drives the app's Mine tab and points screens end to end under Robolectric, checking views,
 * toasts, the key-value store and the balance held by the test backend. In @Before each test
 * starts the backend, opens the store and runs the bootstrap init. It then reaches screens as a
 * user would: openMine selects the last tab and waits for MineFragment's view, follow builds
 * whichever activity the previous screen started, and openHub chains the two to reach
 * EarnPointsActivity. Tests share state through the store and through the backend, which
 * seedBalance and backendBalance reach directly via ApiHolder.api. Time rules are driven by idling
 * the main looper, sleeping, rewriting stored day keys or shifting the default time zone.
 */
package com.galtario.freedom.mine

import android.app.Activity
import android.content.ClipboardManager
import androidx.lifecycle.lifecycleScope
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.binding.AdFreeStepItemBinding
import app.common.MmkvHolder
import app.earn.EarnPointsStore
import com.galtario.freedom.FreedomBootstrap
import com.galtario.freedom.R
import com.galtario.freedom.api.model.PointsChangeBody
import com.galtario.freedom.dialog.AccelRewardDialog
import com.galtario.freedom.dialog.DebugPasswordDialog
import com.galtario.freedom.dialog.EarnMealDialog
import com.galtario.freedom.dialog.LotteryWinDialog
import com.galtario.freedom.dialog.SignRewardDialog
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.points.EarnPointsActivity
import com.galtario.freedom.points.EggSmashActivity
import com.galtario.freedom.points.PointsLotteryActivity
import com.galtario.freedom.points.PointsRedeemActivity
import com.galtario.freedom.protocol.ProtocolActivity
import com.galtario.freedom.tool.ToolActivity
import com.google.android.libraries.vision.visionkit.pipeline.alt.ApiHolder
import com.google.android.libraries.vision.visionkit.pipeline.alt.AppConfig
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import testsupport.waitUntil
import java.io.File
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * Robolectric simulates activities, fragments, toasts, the clipboard and the main looper in the
 * JVM, while ApiHolder.api calls go to the backend that Backend.start brings up.
 */
@RunWith(RobolectricTestRunner::class)
class MinePointsTest {

    /**
     * A getter, so each read returns the application of the running test, since Robolectric
     * creates a fresh one per test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val store get() = MmkvHolder.mmkv!!

    @Before
    fun startBackendAndInit() {
        // The backend must be up before runInit, because runInit calls it and the test asserts
        // that the call succeeds.
        Backend.start()
        // KitInitializer opens the store once per process; each test is a new process here
        MmkvHolder.init(app)
        // what the splash does after consent: the init call brings the switches and this device's id
        assertTrue(runBlocking { FreedomBootstrap.runInit() }.isSuccess)
    }

    /**
     * Builds expected texts from the same resources the screens use, so the assertions do not
     * hard-code any language.
     */
    private fun str(id: Int, vararg args: Any): String = app.getString(id, *args)
    /**
     * Returns only the latest toast, or null if none was shown. Each check must therefore follow
     * right after the action that should toast, because a later toast replaces it.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    /**
     * Advances Robolectric's paused main looper and its simulated clock by the given time, running
     * posted and delayed work. Tests use it for tap windows, timers and animations instead of
     * waiting in real time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup takes MainActivity through create, start and resume, and the last tab is then
     * selected. The fragment may be committed later, so the helper polls until a MineFragment with
     * a view exists. The controller is returned so callers can pause or resume it and read the
     * intents it started.
     */
    private fun openMine(): Pair<ActivityController<MainActivity>, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val tabs = main.get().binding.tabLayout
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        lateinit var mine: MineFragment
        waitUntil {
            val f = main.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
            // mine is assigned only once the view exists, so the lateinit is never read before it
            // is set.
            if (f?.view != null) mine = f
            f?.view != null
        }
        return main to mine
    }

    /** The screen [from] started last, brought up as Android would. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): ActivityController<T> {
        // nextStartedActivity hands out the next start intent that the shadow recorded and removes
        // it, so every call consumes one start.
        val intent = shadowOf(from).nextStartedActivity
        // Checks the target class first, so a wrong navigation fails here rather than in a later
        // cast.
        assertEquals(cls.name, intent.component?.className)
        // Building from the recorded intent keeps its extras, so the new screen sees what its
        // caller put in.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private fun openHub(): ActivityController<EarnPointsActivity> {
        val (main, mine) = openMine()
        mine.binding.layoutEarnPoints.performClick()
        return follow(main.get(), EarnPointsActivity::class.java)
    }

    /**
     * Credits points on the backend directly, with the reason "test_seed". Tests call it before
     * opening any screen, so the first balance load already includes it.
     */
    private fun seedBalance(points: Int) {
        assertTrue(runBlocking { ApiHolder.api.earnPoints(PointsChangeBody(points, "test_seed")) }.isOk)
    }

    /**
     * Reads the balance from the backend itself, skipping any value cached on a screen. A missing
     * data or balance field fails the test through !!.
     */
    private fun backendBalance(): Int = runBlocking { ApiHolder.api.getPoints() }.data!!.balance!!

    /**
     * Finds a dialog or fragment by tag. The safe cast gives null both when nothing is shown and
     * when the tag holds another type.
     */
    private inline fun <reified T> FragmentActivity.shown(tag: String): T? =
        supportFragmentManager.findFragmentByTag(tag) as? T

    // ---- 1. Mine page ----

    @Test
    fun mineShowsTheDeviceIdCopiesItAndClearsTheCache() {
        val (main, mine) = openMine()
        // This is the id that runInit stored in @Before. The empty default avoids a null for a
        // missing key, and the next assert catches that case.
        val deviceId = store.decodeString("freedom_device_id", "")!!
        assertTrue(deviceId.isNotBlank())
        // The page shows only the first ten characters in upper case: an id such as abcdef0123456
        // would appear as ABCDEF0123 inside the format.
        assertEquals(str(R.string.mine_user_id_format, deviceId.take(10).uppercase()), mine.binding.tvUserId.text.toString())
        // No account is logged in, so the logout button stays hidden.
        assertEquals(View.GONE, mine.binding.btnLogout.visibility)

        mine.binding.layoutUserIdRow.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
        // The copy holds the full id, not the shortened text shown on the page.
        assertEquals(deviceId, clip)
        assertEquals(str(R.string.mine_copy_user_id_success), toast())

        // The file sits in a subfolder, so the clear-cache action has to remove nested content,
        // not only top-level files.
        val cached = File(app.cacheDir, "img/a.bin").apply { parentFile!!.mkdirs(); writeText("x") }
        mine.binding.layoutClearCache.performClick()
        // The test polls here because the clearing is done after the click returns.
        waitUntil { !cached.exists() }
        assertTrue(main.get().binding.tabLayout.tabCount >= 2)
    }

    @Test
    fun privacyAndAgreementRowsLoadTheProtocolPage() {
        val (main, mine) = openMine()
        mine.binding.layoutPrivacy.performClick()
        val privacy = follow(main.get(), ProtocolActivity::class.java).get()
        // The WebView shadow records the last URL loaded. It must start from the configured base
        // URL with any trailing slash dropped, and the page type comes last in the query.
        val privacyUrl = shadowOf(privacy.binding.webView).lastLoadedUrl
        assertTrue(privacyUrl, privacyUrl.startsWith(AppConfig.baseUrl.trimEnd('/') + "/protocol.php?"))
        assertTrue(privacyUrl, privacyUrl.endsWith("type=privacy"))

        // The same Mine page is reused. follow consumed the earlier start, so only the agreement
        // intent is read here.
        mine.binding.layoutAgreement.performClick()
        val agreement = follow(main.get(), ProtocolActivity::class.java).get()
        assertTrue(shadowOf(agreement.binding.webView).lastLoadedUrl.endsWith("type=agreement"))
    }

    @Test
    fun feedbackRefusesEmptyTextAndSendsTheRestToTheBackend() {
        val (main, mine) = openMine()
        mine.binding.layoutFeedback.performClick()
        val page = follow(main.get(), FeedbackActivity::class.java).get()
        // Called again here only to get the backend handle. Its feedback list records every body
        // the backend received.
        val sent = Backend.start().feedback

        // The count is taken first, because the list may already hold entries.
        val before = sent.size
        // Text made only of spaces counts as empty.
        page.binding.etContent.setText("   ")
        page.binding.btnSubmit.performClick()
        assertEquals(str(R.string.feedback_empty), toast())
        assertEquals(before, sent.size)

        // The surrounding spaces must be trimmed before sending, as the final check expects the
        // content without them.
        page.binding.etContent.setText("  搜索结果页偶尔白屏  ")
        page.binding.btnSubmit.performClick()
        // After a successful send the page closes itself.
        waitUntil { page.isFinishing }
        assertEquals(str(R.string.feedback_success), toast())
        assertTrue(sent.any { it.get("content").asString == "搜索结果页偶尔白屏" })
    }

    @Test
    fun aboutShowsTheVersionAndFiveQuickTapsWithThePasswordOpenTheDebugScreen() {
        val (main, mine) = openMine()
        mine.binding.layoutAbout.performClick()
        val about = follow(main.get(), AboutActivity::class.java).get()
        // The version format receives the number 1 and the name "1.0.0".
        assertEquals(str(R.string.about_version_format, 1, "1.0.0"), about.binding.tvVersion.text.toString())

        // four taps, a two-second pause, then one more: the count started again
        repeat(4) { about.binding.tvVersion.performClick() }
        // 2100 ms passes the two-second window, so the four taps before it no longer count.
        idleFor(2100)
        about.binding.tvVersion.performClick()
        // A short idle lets a dialog posted by the tap appear.
        idleFor(10)
        assertNull(about.shown<DebugPasswordDialog>("debug_password"))

        // The tap before the pause restarted the count, so these four make five in the window.
        repeat(4) { about.binding.tvVersion.performClick() }
        idleFor(10)
        val dialog = about.shown<DebugPasswordDialog>("debug_password")!!
        // A wrong password only shows a toast and starts no screen.
        dialog.mBinding.etPassword.setText("letmein")
        dialog.mBinding.tvConfirm.performClick()
        assertEquals(str(R.string.debug_password_wrong), toast())
        assertNull(shadowOf(about).nextStartedActivity)

        Thread.sleep(320) // the confirm button drops a second tap within 300 ms
        // The right password, test123, opens the debug screen from the About page.
        dialog.mBinding.etPassword.setText("test123")
        dialog.mBinding.tvConfirm.performClick()
        idleFor(10)
        val debug = follow(about, ConfigDebugActivity::class.java).get()
        // The debug screen lists configuration values, including the product id from AppConfig.
        assertTrue(debug.binding.tvContent.text.contains("product_id=${AppConfig.productId}"))
    }

    @Test
    fun registerFromLoginShowsTheAccountOnMineAndLogoutGoesBackToTheDeviceId() {
        val (main, mine) = openMine()
        mine.binding.layoutProfile.performClick()
        val login = follow(main.get(), LoginActivity::class.java).get()
        login.binding.registerText.performClick()
        val register = follow(login, RegisterActivity::class.java).get()

        // Built from the last eight digits of the nanosecond clock, so the account name changes
        // from run to run.
        val account = "user" + System.nanoTime().toString().takeLast(8)
        register.binding.etAccount.setText(account)
        register.binding.etPassword.setText("pass1234")
        register.binding.etPassword2.setText("pass1234")
        register.binding.btnRegister.performClick()
        // The register page closes itself once registration succeeds.
        waitUntil { register.isFinishing }
        assertEquals(str(R.string.register_success), toast())

        // The page is paused and resumed so the Mine page refreshes on resume and shows the
        // account that is now logged in.
        main.pause().resume()
        assertEquals(str(R.string.mine_user_id_format, account.take(10).uppercase()), mine.binding.tvUserId.text.toString())
        assertEquals(View.VISIBLE, mine.binding.btnLogout.visibility)

        mine.binding.btnLogout.performClick()
        // Logout first asks for confirmation in an AlertDialog. ShadowDialog returns the dialog
        // shown most recently.
        val confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The test polls because logout finishes after the confirm click.
        waitUntil { mine.binding.btnLogout.visibility == View.GONE }
        val deviceId = store.decodeString("freedom_device_id", "")!!
        assertEquals(str(R.string.mine_user_id_format, deviceId.take(10).uppercase()), mine.binding.tvUserId.text.toString())
    }

    @Test
    fun loginAndRegisterRefuseBadInputAndTheBackendRefusesAWrongPassword() {
        // Built directly, with no Mine page behind it: the input checks do not depend on how the
        // page was opened.
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // A three-letter account fails the account rule even though the passwords match.
        register.binding.etAccount.setText("abc")
        register.binding.etPassword.setText("pass1234")
        register.binding.etPassword2.setText("pass1234")
        register.binding.btnRegister.performClick()
        assertEquals(str(R.string.register_rule_error), toast())
        // A six-letter account passes the rule, so the password mismatch is the error reported.
        register.binding.etAccount.setText("abcdef")
        register.binding.etPassword2.setText("pass12345")
        register.binding.btnRegister.performClick()
        assertEquals(str(R.string.register_pwd_mismatch), toast())

        val account = "user" + System.nanoTime().toString().takeLast(8)
        // Registering logs the new account in. The logout after it leaves no token, so login
        // starts logged out.
        assertTrue(runBlocking { FreedomBootstrap.register(account, "pass1234") }.isSuccess)
        runBlocking { FreedomBootstrap.logout() }

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // With the account field empty, the login is refused before anything is sent.
        login.binding.loginButton.performClick()
        assertEquals(str(R.string.login_account_hint), toast())

        login.binding.accountInput.setText(account)
        login.binding.passwordInput.setText("pass9999")
        login.binding.loginButton.performClick()
        // The button is disabled while the request runs and enabled again when it ends, so this
        // waits for the reply.
        waitUntil { login.binding.loginButton.isEnabled }
        // The backend's refusal message is passed straight to the toast.
        assertEquals("账号或密码错误", toast())
        assertFalse(login.isFinishing)
        // A failed login stores no token.
        assertEquals("", store.decodeString("freedom_user_token", ""))
    }

    // ---- 2. Ad-free by rewarded videos ----

    @Test
    fun adFreeRowsWatchedInOrderMakeTodayAdFree() {
        val (main, mine) = openMine()
        mine.binding.layoutAdFree.performClick()
        val page = follow(main.get(), AdFreeActivity::class.java).get()
        // Each call binds the row view that is there at that moment, so it reflects the row's
        // current state.
        fun row(i: Int) = AdFreeStepItemBinding.bind(page.binding.layoutSteps.getChildAt(i))
        assertEquals(3, page.binding.layoutSteps.childCount)

        // Tapping the second row first is refused, because rows must be watched in order.
        row(1).btnAction.performClick()
        assertEquals(str(R.string.ad_free_toast_order), toast())
        assertEquals(0, AdFreeProgress.watchedCount())

        for (i in 0 until 3) {
            row(i).btnAction.performClick()
            // Each watch finishes later, and the watched count goes up by exactly one.
            waitUntil { AdFreeProgress.watchedCount() == i + 1 }
            if (i < 2) {
                assertEquals(str(R.string.ad_free_toast_one_done_format, i + 1, 3), toast())
                // While rows remain, the progress text reflects i+1 rows watched out of 3.
                assertEquals(str(R.string.ad_free_progress_format, 3, i + 1, 3), page.binding.tvProgress.text.toString())
            }
        }
        assertEquals(str(R.string.ad_free_toast_all_done), toast())
        assertEquals(str(R.string.ad_free_status_done), page.binding.tvStatus.text.toString())
        // After the third row, an expiry time later than now is stored.
        assertTrue(store.decodeLong("today_ad_free_expire_time", 0L) > System.currentTimeMillis())
        assertEquals(str(R.string.ad_free_btn_watched), row(2).btnAction.text.toString())
    }

    // ---- 3. Earn points ----

    @Test
    fun earnHubShowsTheBackendBalanceAndDailySignInPaysTheDayReward() {
        seedBalance(300)
        // a three-day streak whose last sign-in was two days ago: the skipped day breaks it
        store.encode("earn_pts_sign_day", daysAgo(2))
        store.encode("earn_pts_sign_streak", 3)
        val hub = openHub().get()
        // the page asks for the balance on create and on resume: both answers are in before the sign-in
        waitUntil { hub.binding.tvBalance.text.toString() == "300" && hub.lifecycleScope.coroutineContext[kotlinx.coroutines.Job]!!.children.none() }
        // The milestone bar is set to the raw balance.
        assertEquals(300, hub.binding.progressMilestone.progress)
        val days = (0 until 7).map { (hub.binding.layoutSignDays.getChildAt(it) as android.widget.TextView).text.toString() }
        // Each of the seven cells shows D<n> and that day's reward; the first reads D1 and
        // +signInRewards[0].
        assertEquals((1..7).map { "D$it\n+${AppConfig.signInRewards[it - 1]}" }, days)

        // The skipped day broke the streak, so this sign-in pays the day-one reward.
        hub.binding.btnSign.performClick()
        waitUntil { hub.shown<SignRewardDialog>("SignRewardDialog") != null }
        val dialog = hub.shown<SignRewardDialog>("SignRewardDialog")!!
        assertEquals(str(R.string.earn_sign_win_points_format, AppConfig.signInRewards[0]), dialog.mBinding.tvWinPoints.text.toString())
        // The screen adds the reward to the balance it showed, 300.
        assertEquals((300 + AppConfig.signInRewards[0]).toString(), hub.binding.tvBalance.text.toString())
        assertEquals(str(R.string.earn_signed), hub.binding.btnSign.text.toString())
        assertFalse(hub.binding.btnSign.isEnabled)
        // A signed day shows a check mark in place of its D label.
        assertEquals("✓\n+${AppConfig.signInRewards[0]}", (hub.binding.layoutSignDays.getChildAt(0) as android.widget.TextView).text.toString())

        // today's sign-in reached the backend but not this device, which last saw day 3 yesterday
        store.encode("earn_pts_sign_day", daysAgo(1))
        store.encode("earn_pts_sign_streak", 3)
        val again = openHub().get()
        // When the hub opens, it learns from the backend that today is signed. With yesterday's
        // day 3 stored, the streak becomes 4 and the fourth cell gets its check mark.
        waitUntil { EarnPointsStore.isSignedToday() }
        assertEquals(4, EarnPointsStore.getSignStreak())
        assertEquals("✓\n+${AppConfig.signInRewards[3]}", (again.binding.layoutSignDays.getChildAt(3) as android.widget.TextView).text.toString())
    }

    /**
     * Formats the date that lies days back, in the default time zone, with the store's own day
     * format, so the stored string compares equal to what EarnPointsStore writes.
     */
    private fun daysAgo(days: Int): String =
        EarnPointsStore.dayFmt.format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -days) }.time)

    @Test
    fun newbieGiftAndTreasureChestPayAfterAVideoUpToTheDailyCount() {
        // Four chests are marked opened today, and the badge shows one left, so the daily limit is
        // five.
        store.encode(EarnPointsStore.buildKey("chest"), 4)
        val hub = openHub().get()
        assertEquals("1", hub.binding.tvChestBadge.text.toString())

        hub.binding.btnNewbie.performClick()
        waitUntil { hub.binding.btnNewbie.text.toString() == str(R.string.earn_done) }
        assertFalse(hub.binding.btnNewbie.isEnabled)
        val afterGift = backendBalance()
        // The gift is credited to the backend, and its amount is checked only as a range.
        assertTrue(afterGift in 50..100)

        hub.binding.btnChest.performClick()
        // The badge hides once no chest is left.
        waitUntil { hub.binding.tvChestBadge.visibility == View.GONE }
        assertEquals(5, EarnPointsStore.getChestPoints())
        assertTrue(backendBalance() - afterGift in 50..100)

        hub.binding.btnChest.performClick()
        // A sixth chest is refused, and the count stays at five.
        assertEquals("今日宝箱已领完", toast())
        assertEquals(5, EarnPointsStore.getChestPoints())
    }

    /** Runs [block] with the local clock reading [hour]:30 (the meal windows read the local hour). */
    private fun atLocalHour(hour: Int, block: () -> Unit) {
        // The saved zone is restored in finally, even if block fails.
        val saved = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        val dayMs = 24 * 3600_000L
        // This is the target local time of day in milliseconds, at half past the given hour.
        val want = hour * 3600_000L + 30 * 60_000L
        // now % dayMs is the UTC time of day, and the double modulo keeps the offset in 0 until
        // dayMs. With now at 10:00 UTC and a target of 12:30, the offset is +2.5 h.
        var offset = ((want - now % dayMs) % dayMs + dayMs) % dayMs
        // The offset is folded into -12 h..+12 h. With now at 10:00 UTC and a target of 03:30,
        // 17.5 h becomes -6.5 h. It then also fits in an Int.
        if (offset > 12 * 3600_000L) offset -= dayMs
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
        try { block() } finally { TimeZone.setDefault(saved) }
    }

    @Test
    fun mealSubsidyIsPaidOnlyInsideItsTimeWindow() {
        // At 15:30 no meal window is open, so the button is disabled and a tap only toasts.
        atLocalHour(15) {
            val hub = openHub().get()
            assertFalse(hub.binding.rowMeal.btnTaskAction.isEnabled)
            hub.binding.rowMeal.btnTaskAction.performClick()
            assertEquals("当前时段暂无可领，或已领完", toast())
        }
        // At 12:30 the lunch window is open.
        atLocalHour(12) {
            val hub = openHub().get()
            assertTrue(hub.binding.rowMeal.btnTaskAction.isEnabled)
            hub.binding.rowMeal.btnTaskAction.performClick()
            idleFor(10)
            val dialog = hub.shown<EarnMealDialog>("EarnMealDialog")!!
            // The dialog offers only the meal whose window is open.
            assertEquals(1, dialog.mBinding.layoutMealOptions.childCount)
            dialog.mBinding.btnConfirm.performClick()
            waitUntil { EarnPointsStore.isMealClaimed("lunch") }
            assertEquals(str(R.string.earn_toast_points_format, 80), toast())
            // No points were seeded, so the backend now holds exactly the 80 points paid.
            assertEquals(80, backendBalance())
            assertFalse(hub.binding.rowMeal.btnTaskAction.isEnabled)
        }
    }

    @Test
    fun gameAccelerationPaysOnlyAfterFifteenSecondsAwayInTheToolBox() {
        val ctl = openHub()
        val hub = ctl.get()

        // The task opens the tool box screen.
        hub.binding.rowAccel.btnTaskAction.performClick()
        assertEquals(ToolActivity::class.java.name, shadowOf(hub).nextStartedActivity.component?.className)
        // Stopping the activity and idling five simulated seconds models a short stay away. On
        // return, the hub finds less than 15 s has passed and pays nothing.
        ctl.pause().stop()
        idleFor(5_000)
        ctl.restart().start().resume()
        assertEquals(str(R.string.earn_accel_need_15s), toast())
        assertEquals(0, EarnPointsStore.getAccelPoints())

        hub.binding.rowAccel.btnTaskAction.performClick()
        ctl.pause().stop()
        // Sixteen seconds passes the 15 s rule, so the return pays the reward.
        idleFor(16_000)
        ctl.restart().start().resume()
        waitUntil { hub.shown<AccelRewardDialog>("AccelRewardDialog") != null }
        val dialog = hub.shown<AccelRewardDialog>("AccelRewardDialog")!!
        assertEquals(str(R.string.earn_accel_win_points_format, 100), dialog.mBinding.tvWinPoints.text.toString())
        assertEquals(1, EarnPointsStore.getAccelPoints())
        assertEquals(100, backendBalance())
        // a rotation while the dialog is up keeps the points it shows
        ctl.recreate()
        // recreate builds a new activity, so it is read again through ctl.get().
        waitUntil { ctl.get().shown<AccelRewardDialog>("AccelRewardDialog")?.view != null }
        assertEquals(str(R.string.earn_accel_win_points_format, 100), ctl.get().shown<AccelRewardDialog>("AccelRewardDialog")!!.mBinding.tvWinPoints.text.toString())
    }

    @Test
    fun lotteryDrawsPayPrizesThroughTheDialogUntilTheDailyLimit() {
        val hub = openHub().get()
        hub.binding.rowLottery.btnTaskAction.performClick()
        val page = follow(hub, PointsLotteryActivity::class.java).get()
        // The grid has one cell per configured prize.
        assertEquals(AppConfig.lotteryPrizes.size, page.mBinding.gridPrizes.childCount)
        // A fresh day starts with ten draws.
        assertEquals(str(R.string.earn_lottery_remain_format, 10), page.mBinding.tvRemain.text.toString())

        var draws = 0
        // The test keeps drawing until a win dialog appears, up to the ten draws of the day.
        while (page.shown<LotteryWinDialog>("LotteryWinDialog") == null && draws < 10) {
            page.mBinding.btnDraw.performClick()
            assertTrue(page.isSpinning)
            // Three simulated seconds cover the spin, after which the result is handled.
            idleFor(3_000)
            waitUntil { !page.isSpinning }
            draws++
        }
        val dialog = page.shown<LotteryWinDialog>("LotteryWinDialog")!!
        // Each draw adds one to today's lottery count.
        assertEquals(draws, EarnPointsStore.getLotteryPoints())
        assertEquals(str(R.string.earn_lottery_remain_format, 10 - draws), page.mBinding.tvRemain.text.toString())
        // The dialog text is checked against the whole backend balance, as this test credits
        // nothing else.
        assertEquals(str(R.string.earn_lottery_win_points_format, backendBalance()), dialog.mBinding.pointsText.text.toString())

        // With today's count set to ten, a freshly built page starts with no draws left.
        store.encode(EarnPointsStore.buildKey("lottery"), 10)
        val spent = Robolectric.buildActivity(PointsLotteryActivity::class.java).setup().get()
        assertFalse(spent.mBinding.btnDraw.isEnabled)
        assertEquals(str(R.string.earn_lottery_done), spent.mBinding.btnDraw.text.toString())
        spent.mBinding.btnDraw.performClick()
        // A tap on the spent page starts no spin.
        assertFalse(spent.isSpinning)
    }

    @Test
    fun eggSmashMineLocksTheRoundUntilAVideoAndNineSmashesClaimThePendingPoints() {
        // Called before the mine is written below.
        EarnPointsStore.migrateEggData()
        store.encode(EarnPointsStore.buildKey("egg_mines"), "2") // today's hidden mine: the second smash
        val hub = openHub().get()
        hub.binding.rowEgg.btnTaskAction.performClick()
        val page = follow(hub, EggSmashActivity::class.java).get()
        // Taps an egg, then idles 500 ms so its result is shown.
        fun smash(i: Int) {
            page.eggViews[i].root.performClick()
            idleFor(500)
        }

        smash(0)
        val first = EarnPointsStore.getEggPoints()
        // The first smash adds 10..60 points to the pending total.
        assertTrue(first in 10..60)
        assertEquals(View.VISIBLE, page.eggViews[0].layoutResult.visibility)
        page.eggViews[4].root.performClick() // the board is showing its result: ignored
        assertEquals(1, EarnPointsStore.getEggCount())
        // The result clears after two seconds, and the board takes taps again.
        idleFor(2_000)
        assertTrue(page.eggViews.all { it.layoutResult.visibility == View.GONE })

        smash(1)
        // The second smash hits the planted mine, locks the round and turns the claim button into
        // the unlock button.
        assertTrue(EarnPointsStore.isEggLocked())
        assertEquals(str(R.string.earn_egg_unlock_btn), page.mBinding.btnClaim.text.toString())
        // Taps while locked are ignored, so the count stays at 2.
        page.eggViews[5].root.performClick()
        idleFor(500)
        assertEquals(2, EarnPointsStore.getEggCount())

        // While locked, the claim button unlocks the round after a video.
        page.mBinding.btnClaim.performClick()
        waitUntil { !EarnPointsStore.isEggLocked() }
        assertEquals(str(R.string.earn_egg_unlocked), toast())

        // Seven more smashes bring the round to nine.
        for (i in 2 until 9) {
            smash(i)
            idleFor(2_000)
        }
        assertEquals(9, EarnPointsStore.getEggCount())
        val pending = EarnPointsStore.getEggPoints()
        // After the ninth smash the button shows the pending total.
        assertEquals(str(R.string.earn_egg_claim_with_pts, pending), page.mBinding.btnClaim.text.toString())

        page.mBinding.btnClaim.performClick()
        page.mBinding.btnClaim.performClick() // a quick second tap claims nothing more
        waitUntil { EarnPointsStore.isEggClaimed() }
        assertEquals(str(R.string.earn_toast_points_format, pending), toast())
        // The pending points reach the backend once. The balance equals them because nothing else
        // was credited.
        assertEquals(pending, backendBalance())
        assertEquals(str(R.string.earn_done), page.mBinding.btnClaim.text.toString())
    }

    @Test
    fun redeemTradesTwoThousandPointsForAnAdFreeDayAndRefusesPastTheBalance() {
        // 1500 points is below the 2000 that an ad-free day costs.
        seedBalance(1500)
        val hub = openHub().get()
        hub.binding.btnRedeem.performClick()
        val short = follow(hub, PointsRedeemActivity::class.java).get()
        waitUntil { short.mBinding.tvBalance.text.toString() == "1500" }
        // The shortfall is the cost minus the balance: 2000 - 1500 = 500.
        assertEquals(str(R.string.earn_redeem_shortfall, 500), short.mBinding.tvShortfall.text.toString())
        short.mBinding.btnRedeem.performClick()
        assertEquals(str(R.string.earn_redeem_not_enough), toast())
        // A refused redeem takes no points and stores no ad-free expiry.
        assertEquals(1500, backendBalance())
        assertEquals(0L, store.decodeLong("today_ad_free_expire_time", 0L))

        // The balance grows to 1500 + 1000 = 2500.
        seedBalance(1000)
        // The hub is still up, and follow reads the new start.
        hub.binding.btnRedeem.performClick()
        val page = follow(hub, PointsRedeemActivity::class.java).get()
        waitUntil { page.mBinding.tvBalance.text.toString() == "2500" }
        page.mBinding.btnRedeem.performClick()
        // 2500 - 2000 leaves 500.
        waitUntil { page.mBinding.tvBalance.text.toString() == "500" }
        assertEquals(str(R.string.earn_redeem_ok), toast())
        assertEquals(500, backendBalance())
        // The redeem stores an expiry later than now.
        assertTrue(store.decodeLong("today_ad_free_expire_time", 0L) > System.currentTimeMillis())
        assertEquals(str(R.string.earn_redeem_done), page.mBinding.btnRedeem.text.toString())
    }
}

/*
 * Exercises the tools that work on the device, under Robolectric: the tool box and its category
 * pages, the games, the calculators, the float clock and the hot-list web page. Before each test,
 * the backend is started and every card switch plus the tool box switch is turned on; tests that
 * need fewer apply their own config. Tools are mostly reached as a user would, by binding each
 * tile of the tool box and clicking the one with the right title, then launching the activity from
 * the recorded intent. Game tests set up boards and read state through private fields by
 * reflection.
 */
package com.galtario.freedom.tool

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import android.view.WindowManager
import androidx.appcompat.widget.SwitchCompat
import com.galtario.freedom.tool.clock.FloatClockSettings
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemToolSectionBinding
import app.config.RemoteConfig
import com.galtario.freedom.R
import com.galtario.freedom.main.MainActivity
import com.galtario.freedom.tool.clock.FloatClockActivity
import com.galtario.freedom.tool.clock.FloatClockService
import com.galtario.freedom.tool.copy.CopyCategoryActivity
import com.galtario.freedom.tool.copy.CopyFeedActivity
import com.galtario.freedom.tool.game.Game2048Activity
import com.galtario.freedom.tool.game.Game2048View
import com.galtario.freedom.tool.game.GameCategoryActivity
import com.galtario.freedom.tool.game.RiddleActivity
import com.galtario.freedom.tool.game.SnakeActivity
import com.galtario.freedom.tool.game.SnakeView
import com.galtario.freedom.tool.game.SokobanActivity
import com.galtario.freedom.tool.game.SokobanView
import com.galtario.freedom.tool.hot.HotCategoryActivity
import com.galtario.freedom.tool.hot.HotListActivity
import com.galtario.freedom.tool.utility.BmiActivity
import com.galtario.freedom.tool.utility.LoanActivity
import com.galtario.freedom.tool.utility.UnitConvertActivity
import com.galtario.freedom.tool.utility.UtilityCategoryActivity
import com.galtario.kit.widget.TitleBarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import testsupport.Backend
import testsupport.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocalToolsTest {

    @Before
    fun switchesOn() {
        Backend.start()
        // Every card's switch plus the box switch, so any tool can be opened from the box.
        val on = MineToolCard.values().associate { it.switchKey to true } + ("tool_box" to true)
        RemoteConfig.apply(on, emptyMap())
    }

    /**
     * Runs everything posted to the main looper that is due now. It is used after clicks so their
     * effects show before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds the activity and runs it through its full start. Without an intent, an explicit one
     * for cls is made, so screens that read no extras can be opened directly.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    private fun sections(tool: ToolActivity): ViewGroup = tool.requireViewById<ViewGroup>(R.id.layoutSections)

    /** Opens 更多工具 and clicks the card with [title]; returns the intent the card started. */
    private fun openFromToolBox(title: String): Intent {
        val tool = launch(ToolActivity::class.java)
        idle()
        val layout = sections(tool)
        for (i in 0 until layout.childCount) {
            // Each child of the sections layout is one section, and its grid adapter holds that
            // section's cards.
            val grid = ItemToolSectionBinding.bind(layout.getChildAt(i)).rvSectionGrid
            val adapter = grid.adapter!!
            for (j in 0 until adapter.itemCount) {
                // Holders are created and bound by hand for every position, so every card can be
                // reached whether or not the grid has laid out children. Clicking the bound item
                // view runs the listener the adapter set.
                val holder = adapter.createViewHolder(grid, adapter.getItemViewType(j))
                adapter.bindViewHolder(holder, j)
                if (holder.itemView.requireViewById<TextView>(R.id.tvTitle).text == title) {
                    holder.itemView.performClick()
                    // The intent the card's click recorded.
                    return shadowOf(tool).nextStartedActivity
                }
            }
        }
        // Reached only when no section has a card whose title equals title exactly.
        throw AssertionError("no card $title")
    }

    private inline fun <reified T : Activity> openTool(title: String): T {
        val intent = openFromToolBox(title)
        // Fails early, before launching, if the card opens a different screen than the caller
        // expects.
        assertEquals(T::class.java.name, intent.component?.className)
        return launch(T::class.java, intent)
    }

    private fun text(a: Activity, id: Int) = a.requireViewById<TextView>(id).text.toString()
    private fun click(a: Activity, id: Int) { a.requireViewById<View>(id).performClick(); idle() }
    private fun type(a: Activity, id: Int, s: String) = a.requireViewById<TextView>(id).setText(s)

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(obj: Any, name: String): T =
        obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(obj) as T

    private fun setField(obj: Any, name: String, value: Any?) =
        obj.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(obj, value)

    // ---- 1. the tool box and its category pages ----

    @Test
    fun toolBoxShowsOnlySwitchedOnCardsBySectionAndHeadersOpenCategoryPages() {
        // Only one utility card and one game card are on. Two sections appear, utility before
        // game, each listing only switched-on cards.
        RemoteConfig.apply(mapOf("tool_box" to true, "tool_game_2048" to true, "tool_utility_bmi" to true), emptyMap())
        val tool = launch(ToolActivity::class.java)
        val layout = sections(tool)
        assertEquals(2, layout.childCount)
        val utility = ItemToolSectionBinding.bind(layout.getChildAt(0))
        val game = ItemToolSectionBinding.bind(layout.getChildAt(1))
        assertEquals("实用工具", utility.tvSectionTitle.text.toString())
        assertEquals(1, utility.rvSectionGrid.adapter!!.itemCount)
        assertEquals("小游戏", game.tvSectionTitle.text.toString())

        // The section header is clickable and opens that section's category page.
        game.tvSectionTitle.performClick()
        assertEquals(GameCategoryActivity::class.java.name, shadowOf(tool).nextStartedActivity.component?.className)
    }

    @Test
    fun toolBoxSwitchedOffClosesWithToast() {
        // tool_box is missing from this config, so the box closes itself at once with a toast,
        // even though a card is switched on.
        RemoteConfig.apply(mapOf("tool_game_2048" to true), emptyMap())
        val tool = launch(ToolActivity::class.java)
        assertTrue(tool.isFinishing)
        assertEquals("工具暂未开启", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun categoryPagesHideSwitchedOffCardsAndOpenTheirTools() {
        RemoteConfig.apply(mapOf("tool_game_snake" to true, "tool_utility_loan" to true,
            "tool_copy_feed" to true, "tool_hot_weibo" to true), emptyMap())
        // For one category page: the card for shown is visible and opens target, while the card
        // for hidden, whose switch is off, is gone.
        fun <T : Activity> check(cls: Class<T>, shown: Int, hidden: Int, target: Class<*>) {
            val page = launch(cls)
            assertFalse(page.isFinishing)
            assertEquals(View.GONE, page.requireViewById<View>(hidden).visibility)
            val card = page.requireViewById<View>(shown)
            assertEquals(View.VISIBLE, card.visibility)
            card.performClick()
            idle()
            assertEquals(target.name, shadowOf(page).nextStartedActivity.component?.className)
        }
        check(GameCategoryActivity::class.java, R.id.cardSnake, R.id.card2048, SnakeActivity::class.java)
        check(UtilityCategoryActivity::class.java, R.id.cardLoan, R.id.cardBmi, LoanActivity::class.java)
        check(CopyCategoryActivity::class.java, R.id.cardInspiration, R.id.cardLove, CopyFeedActivity::class.java)
        check(HotCategoryActivity::class.java, R.id.cardWeibo, R.id.cardDouyin, HotListActivity::class.java)

        // With nothing switched on, a category page closes itself.
        RemoteConfig.apply(emptyMap(), emptyMap())
        assertTrue(launch(GameCategoryActivity::class.java).isFinishing)
    }

    // ---- 2. games ----

    @Test
    fun game2048FromToolBoxShowsScoreAndBestAndOffersRestartWhenStuck() {
        val game = openTool<Game2048Activity>("2048")
        val view = game.requireViewById<Game2048View>(R.id.gameView)
        // The view's live board array. Rows are copied into it in place, so the view sees the new
        // tiles without being told.
        val board: Array<IntArray> = field(view, "board")
        // a full board with no equal neighbours except one pair that a left swipe merges
        val rows = arrayOf(intArrayOf(2, 2, 8, 16), intArrayOf(4, 8, 16, 32), intArrayOf(8, 16, 32, 64), intArrayOf(16, 32, 64, 128))
        rows.forEachIndexed { r, row -> row.copyInto(board[r]) }
        swipeLeft(view)
        idle()
        assertEquals("4", text(game, R.id.tvScore))
        assertEquals("4", text(game, R.id.tvBest))
        // one last slide fills the board with no equal neighbours, whatever tile spawns
        val stuck = arrayOf(intArrayOf(0, 2, 4, 8), intArrayOf(4, 8, 16, 32), intArrayOf(8, 16, 32, 64), intArrayOf(16, 32, 64, 128))
        stuck.forEachIndexed { r, row -> row.copyInto(board[r]) }
        swipeLeft(view)
        idle()
        assertEquals("没有可移动的格子了", text(game, R.id.tvTip))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // Restarting from the dialog leaves exactly two tiles on the board.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(2, board.sumOf { r -> r.count { it != 0 } })
    }

    private fun swipeLeft(view: View) {
        // A horizontal drag of 300 pixels to the left, 50 ms long, fed straight to onTouchEvent.
        // Both events share the down time t.
        val t = android.os.SystemClock.uptimeMillis()
        view.onTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 300f, 200f, 0))
        view.onTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 0f, 200f, 0))
    }

    @Test
    fun snakeFromToolBoxSteersWithButtonsEatsAndRestartsAfterHittingTheWall() {
        val game = openTool<SnakeActivity>("贪吃蛇")
        val view = game.requireViewById<SnakeView>(R.id.gameView)
        val snake: ArrayDeque<Pair<Int, Int>> = field(view, "snake")
        // Food is placed where the head will arrive after turning up, so it is eaten within the
        // first ticks.
        setField(view, "food", 8 to 9)
        click(game, R.id.btnUp)
        // Advances the looper clock by 450 ms so the game's posted ticks run. After them the head
        // is on the food, the snake has four cells and the score reads 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
        assertEquals(8 to 9, snake.first())
        assertEquals(4, snake.size)
        assertEquals("分数：10", text(game, R.id.tvScore))
        // keep going up into the top wall
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(280L * 10))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Restart puts back a three-cell snake and a zero score.
        assertEquals(3, snake.size)
        assertEquals("分数：0", text(game, R.id.tvScore))
    }

    @Test
    fun snakeMayFollowItsOwnTailButDiesOnItsBody() {
        // Runs a bare SnakeView with the given body, head first, for 450 ms and reports whether
        // onGameOver fired. Food sits at 0 to 0, off the path, and the game is paused afterwards.
        fun run(body: List<Pair<Int, Int>>): Boolean {
            val view = SnakeView(RuntimeEnvironment.getApplication())
            var over = false
            view.listener = object : SnakeView.SnakeListener {
                override fun onScoreChanged(score: Int) {}
                override fun onGameOver(score: Int) { over = true }
            }
            val snake: ArrayDeque<Pair<Int, Int>> = field(view, "snake")
            snake.clear(); snake.addAll(body)
            setField(view, "food", 0 to 0)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450))
            view.pauseGame()
            return over
        }
        // heading right into the tail cell, which moves away this tick
        assertFalse(run(listOf(5 to 5, 5 to 6, 6 to 6, 6 to 5)))
        // heading right into a body cell that stays
        assertTrue(run(listOf(5 to 5, 5 to 6, 6 to 6, 6 to 5, 7 to 5)))
    }

    @Test
    fun sokobanFromToolBoxCountsMovesPushesBoxOntoGoalAndGoesToNextLevel() {
        val game = openTool<SokobanActivity>("推箱子")
        // Sokoban starts on level 1 of 4.
        assertEquals("关卡 1/4", text(game, R.id.tvLevel))
        val view = game.requireViewById<SokobanView>(R.id.gameView)
        // a wall stops the player and costs no step
        click(game, R.id.btnUp)
        assertEquals("步数 0", text(game, R.id.tvSteps))
        // Right, down, left and down all succeed, four steps, and leave a box at board[3][2].
        listOf(R.id.btnRight, R.id.btnDown, R.id.btnLeft, R.id.btnDown).forEach { click(game, it) }
        assertEquals("步数 4", text(game, R.id.tvSteps))
        val board: Array<CharArray> = field(view, "board")
        assertEquals('$', board[3][2])
        // No level-complete dialog yet, because the box is not on a goal.
        assertNull(ShadowDialog.getLatestDialog())
        click(game, R.id.btnRight)
        // Pushing right moves the box onto a goal, marked * on the board. That completes the level
        // and shows the dialog.
        assertEquals('*', board[3][3])
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // Confirming moves on to level 2 and resets the step count.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("关卡 2/4", text(game, R.id.tvLevel))
        assertEquals("步数 0", text(game, R.id.tvSteps))
    }

    @Test
    fun sokobanBoxAgainstAWallOrAnotherBoxDoesNotMove() {
        val view = SokobanView(RuntimeEnvironment.getApplication())
        view.loadLevel(3) // "# $$@ #": pushing left moves two boxes, which is refused
        val board: Array<CharArray> = field(view, "board")
        view.movePlayer(0, -1)
        // The row is unchanged, and the player's cell is blank. The board holds only walls, boxes
        // and floor, while the player's position is kept in playerCol.
        assertEquals("# \$\$  #", String(board[2]))
        assertEquals(4, field<Int>(view, "playerCol"))
        assertEquals(0, field<Int>(view, "moveCount"))
    }

    @Test
    fun riddleFromToolBoxShowsQuestionAndHintThenTheAnswerOnTap() {
        val game = openTool<RiddleActivity>("随机谜语")
        // The riddle loads asynchronously, and currentRiddle stays null until it is set.
        waitUntil { game.currentRiddle != null }
        val riddle = game.currentRiddle!!
        assertEquals(riddle.question, text(game, R.id.tvQuestion))
        assertEquals(riddle.hint, text(game, R.id.tvHint))
        // Until it is revealed, the answer field shows a placeholder.
        assertEquals("点击下方按钮查看", text(game, R.id.tvAnswer))
        click(game, R.id.btnReveal)
        assertEquals(riddle.answer, text(game, R.id.tvAnswer))
    }

    // ---- 3. calculators ----

    @Test
    fun bmiFromToolBoxShowsTheBand() {
        val bmi = openTool<BmiActivity>("BMI 计算")
        type(bmi, R.id.etHeight, "170")
        type(bmi, R.id.etWeight, "65")
        click(bmi, R.id.btnCalculate)
        // 170 cm and 65 kg give 65 / 1.7² ≈ 22.5, which falls in the normal band.
        assertEquals("当前：正常", text(bmi, R.id.tvLevel))
    }

    @Test
    fun bmiBandsHaveInclusiveLowerBoundsAndEmptyFieldsAreRefused() {
        val bmi = launch(BmiActivity::class.java)
        // The band text before any valid calculation, kept to check that refused inputs leave it
        // alone.
        val before = text(bmi, R.id.tvLevel)
        type(bmi, R.id.etWeight, "60")
        click(bmi, R.id.btnCalculate)
        // Height is checked first: with only weight filled in, the toast asks for height.
        assertEquals("请输入有效身高（cm）", ShadowToast.getTextOfLatestToast())
        type(bmi, R.id.etHeight, "170")
        type(bmi, R.id.etWeight, "")
        click(bmi, R.id.btnCalculate)
        assertEquals("请输入有效体重（kg）", ShadowToast.getTextOfLatestToast())
        assertEquals(before, text(bmi, R.id.tvLevel))
        // height 200 cm: BMI is a quarter of the weight
        type(bmi, R.id.etHeight, "200")
        // At 200 cm, 73.6 kg gives 18.4, 74 gives 18.5, 96 gives 24 and 112 gives 28. Each band
        // therefore starts at an inclusive lower bound of 18.5, 24 or 28.
        for ((kg, band) in listOf("73.6" to "偏瘦", "74" to "正常", "96" to "偏胖", "112" to "肥胖")) {
            type(bmi, R.id.etWeight, kg)
            click(bmi, R.id.btnCalculate)
            assertEquals("当前：$band", text(bmi, R.id.tvLevel))
        }
    }

    @Test
    fun loanFromToolBoxComputesBothRepaymentMethods() {
        val loan = openTool<LoanActivity>("房贷计算")
        // The amount is in 万元, so 10 means 100 000, repaid over 12 months at 0.5 % a month. Equal
        // instalments: 100 000 × 0.005 × 1.005¹² / (1.005¹² − 1) = 8 606.64.
        type(loan, R.id.etAmount, "10")
        type(loan, R.id.etYears, "1")
        type(loan, R.id.etRate, "6")
        click(loan, R.id.btnCalculate)
        assertEquals(View.VISIBLE, loan.requireViewById<View>(R.id.resultCard).visibility)
        assertEquals("等额本息", text(loan, R.id.tvType))
        assertEquals("每月还款  8,606.64  元", text(loan, R.id.tvMonthly))

        // Equal principal repays 8 333.33 of principal a month plus interest on what is still
        // owed. That gives a first month of 8 333.33 + 500 = 8 833.33 and a last month of 8 333.33
        // + 41.67 = 8 375.00. Interest totals 500 × (12 + 11 + … + 1) / 12 = 3 250.
        click(loan, R.id.btnEqualPrincipal)
        click(loan, R.id.btnCalculate)
        assertEquals("等额本金", text(loan, R.id.tvType))
        assertEquals("首月  8,833.33  元\n末月  8,375.00  元", text(loan, R.id.tvMonthly))
        assertEquals("支付利息  3,250.00  元", text(loan, R.id.tvInterest))
    }

    @Test
    fun loanWithoutAmountIsRefused() {
        val loan = launch(LoanActivity::class.java)
        type(loan, R.id.etYears, "30")
        type(loan, R.id.etRate, "4")
        click(loan, R.id.btnCalculate)
        // The amount is validated even when years and rate are valid, and the result card stays
        // hidden.
        assertEquals("请输入有效贷款金额（万元）", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, loan.requireViewById<View>(R.id.resultCard).visibility)
    }

    @Test
    fun unitConvertFromToolBoxFillsUnitsPerCategoryRefusesEmptyValueAndSwaps() {
        val unit = openTool<UnitConvertActivity>("单位换算")
        val from = unit.requireViewById<Spinner>(R.id.spFrom)
        val to = unit.requireViewById<Spinner>(R.id.spTo)
        // The default category lists 6 units. An empty value is refused with a toast and leaves
        // the result empty.
        assertEquals(6, from.adapter.count)
        click(unit, R.id.btnConvert)
        assertEquals("请输入有效数值", ShadowToast.getTextOfLatestToast())
        assertEquals("", text(unit, R.id.tvResult))

        // The temperature category refills the spinners with 3 units and selects the first and
        // second.
        click(unit, R.id.btnTemp)
        assertEquals(3, from.adapter.count)
        assertEquals(0 to 1, from.selectedItemPosition to to.selectedItemPosition)
        type(unit, R.id.etValue, "100")
        // Swap exchanges the two selections and converts again with the typed value, so the result
        // shows an equation.
        click(unit, R.id.btnSwap)
        assertEquals(1 to 0, from.selectedItemPosition to to.selectedItemPosition)
        assertTrue(text(unit, R.id.tvResult).contains("="))
    }

    // ---- 4. float clock ----

    @Test
    fun floatClockSwitchAsksOverlayPermissionThenShowsTheOverlayClock() {
        // Opened from the tool box card. The controller is kept so the screen can be paused and
        // resumed later.
        val controller = Robolectric.buildActivity(FloatClockActivity::class.java, openFromToolBox("悬浮时钟")).setup()
        val clock = controller.get()
        val rowFloat = clock.requireViewById<View>(R.id.rowFloat)
        // Without overlay permission, the floating switch row says so, and the font-size row shows
        // 26.
        assertEquals("需要悬浮窗权限", rowFloat.requireViewById<TextView>(R.id.tvSubtitle).text.toString())
        assertEquals("26", clock.requireViewById<View>(R.id.rowFontSize).requireViewById<TextView>(R.id.tvSubtitle).text.toString())

        // Turning the switch on first shows a dialog. Agreeing then opens the system
        // overlay-permission page.
        rowFloat.requireViewById<SwitchCompat>(R.id.switchValue).isChecked = true
        idle()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.agree).performClick()
        idle()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(clock).nextStartedActivity.action)
        // back from the system page with the permission granted
        ShadowSettings.setCanDrawOverlays(true)
        // Pausing and resuming plays the return from that page. On resume the screen sees the
        // granted permission, starts the clock service and updates its subtitle.
        controller.pause().resume()
        idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(FloatClockService::class.java.name, started.component?.className)
        assertEquals("已在其它应用上方显示", rowFloat.requireViewById<TextView>(R.id.tvSubtitle).text.toString())

        // The service is built from the recorded start intent and given a start command. It must
        // then add exactly one application-overlay window, showing a non-blank time.
        val service = Robolectric.buildService(FloatClockService::class.java, started).create().startCommand(0, 1).get()
        val overlay = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views
            .single { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }
        assertFalse(overlay.requireViewById<TextView>(R.id.tvFloatTime).text.isNullOrBlank())
    }

    @Test
    fun mainActivityRestoresTheFloatClockOnlyWithOverlayPermission() {
        val app = RuntimeEnvironment.getApplication()
        FloatClockSettings.putBool(FloatClockSettings.KEY_FLOAT, true)
        // created only: the home page's danmu keeps the looper busy once the screen is visible
        Robolectric.buildActivity(MainActivity::class.java).create()
        // Without overlay permission, the main screen does not start the clock service, even
        // though the float setting is on.
        assertNull(shadowOf(app).nextStartedService)
        ShadowSettings.setCanDrawOverlays(true)
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertEquals(FloatClockService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    // ---- 5. tool web page ----

    @Test
    fun hotListRowOpensATitledWebPage() {
        val list = openTool<HotListActivity>("抖音热榜")
        val rv = list.requireViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        // The RecyclerView is measured and laid out by hand at 1080 by 2000, so it has child rows
        // to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rv.layout(0, 0, 1080, 2000)
        rv.getChildAt(0).performClick()
        val intent = shadowOf(list).nextStartedActivity
        val web = launch(ToolWebActivity::class.java, intent)
        // The first row's title becomes the page title, and its search URL is what the WebView
        // loads.
        assertEquals("城市夜跑打卡", web.requireViewById<TitleBarView>(R.id.titleBar).getTitle().text.toString())
        assertEquals("https://www.douyin.com/search/城市夜跑打卡", shadowOf(web.requireViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}

/*
 * Runs a snake game on a 16 by 20 grid inside a custom View, driven by a main-thread Handler that
 * reposts one Runnable every 280 ms while the game runs. Each tick applies the queued swipe, moves
 * the head, checks walls and body, then grows on food or drops the tail, and redraws. Cell size
 * starts at zero, so nothing is visible until onSizeChanged has run. resetGame starts a round,
 * while pause, resume and detaching from the window stop or restart the ticker.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.random.Random

class SnakeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Called on the main thread. The reset in init runs before any listener can be set, so the
     * first score of 0 reaches nobody.
     */
    interface SnakeListener {
        fun onScoreChanged(score: Int)
        fun onGameOver(score: Int)
    }

    var listener: SnakeListener? = null

    private val gridWidth = 16
    private val gridHeight = 20
    /**
     * The head is at index 0 and the tail at the end. Cells are (column, row) pairs, with column
     * in 0 until 16 and row in 0 until 20.
     */
    private val snake = ArrayDeque<Pair<Int, Int>>()
    private var food: Pair<Int, Int> = 0 to 0
    private var direction = Dir.RIGHT
    /**
     * Holds only the latest swipe, so several swipes within one 280 ms step collapse into the last
     * one.
     */
    private var queuedDirection: Dir? = null
    private var score = 0
    /**
     * alive turns false only on a collision. running also turns false on pause or detach, which
     * lets resumeGame tell a paused game from an ended one.
     */
    private var alive = true
    private var running = false

    private var cellSize = 0f
    private var boardX = 0f
    private var boardY = 0f

    private val handler = Handler(Looper.getMainLooper())
    private val gameTicker = object : Runnable {
        override fun run() {
            // Stops a tick that was already posted when running was cleared.
            if (!running) return
            val query = queuedDirection
            if (query != null) {
                // A reversal into the snake's own neck is dropped, but the queue is still emptied.
                if (!isOpposite(direction, query)) direction = query
                queuedDirection = null
            }
            val head = snake.first()
            val newHead = when (direction) {
                Dir.UP -> head.first to head.second - 1
                Dir.DOWN -> head.first to head.second + 1
                Dir.LEFT -> head.first - 1 to head.second
                Dir.RIGHT -> head.first + 1 to head.second
            }

            // Collision check: the tail cell moves away this tick unless food is eaten, so it
            // only counts as a hit when the snake is about to grow.
            val body = if (newHead == food) snake else snake.subList(0, snake.size - 1)
            // The walls are the grid bounds: a head reaching column 16 or row -1 ends the game.
            if (newHead.first !in 0 until gridWidth || newHead.second !in 0 until gridHeight || newHead in body) {
                alive = false
                running = false
                handler.removeCallbacks(this)
                listener?.onGameOver(score)
                invalidate()
                return
            }

            snake.addFirst(newHead)
            if (newHead == food) {
                // Each food is worth 10 points. Growth comes from skipping removeLast, so the
                // length rises by one.
                score += 10
                listener?.onScoreChanged(score)
                // Called after addFirst, so the new head is excluded from the food candidates.
                placeFood()
            } else {
                snake.removeLast()
            }
            invalidate()
            // The Runnable reposts itself, which keeps one ticker per live game.
            handler.postDelayed(this, 280)
        }
    }

    private val boardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1B2E1F") }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#243D28") }
    private val snakePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#66BB6A") }
    private val headPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#A5D6A7") }
    private val foodPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EF5350") }
    private val rect = RectF()

    init {
        resetGame()
    }

    private fun placeFood() {
        // Pick random cells until one is not occupied by the snake
        val occupied = snake.toSet()
        var candidate: Pair<Int, Int>
        do {
            candidate = Random.nextInt(gridWidth) to Random.nextInt(gridHeight)
        } while (candidate in occupied)
        food = candidate
    }

    fun resetGame() {
        // Clearing pending ticks first keeps a reset from leaving two tickers posted.
        handler.removeCallbacks(gameTicker)
        snake.clear()
        val cx = gridWidth / 2
        val cy = gridHeight / 2
        // Starts horizontal: the head at (8,10), then (7,10) and (6,10), facing right.
        snake.add(cx to cy)
        snake.add(cx - 1 to cy)
        snake.add(cx - 2 to cy)
        direction = Dir.RIGHT
        queuedDirection = null
        score = 0
        placeFood()
        alive = true
        running = true
        listener?.onScoreChanged(score)
        invalidate()
        // The first tick waits 450 ms, longer than the usual 280 ms step.
        handler.postDelayed(gameTicker, 450)
    }

    override fun onDetachedFromWindow() {
        running = false
        handler.removeCallbacks(gameTicker)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Draw board background
        rect.set(boardX, boardY, boardX + gridWidth * cellSize, boardY + gridHeight * cellSize)
        canvas.drawRoundRect(rect, 12f, 12f, boardPaint)
        // Checkerboard cells
        for (gx in 0 until gridHeight) {
            for (gy in 0 until gridWidth) {
                if ((gx + gy) % 2 == 0) {
                    rect.set(
                        boardX + gy * cellSize, boardY + gx * cellSize,
                        boardX + (gy + 1) * cellSize, boardY + (gx + 1) * cellSize
                    )
                    canvas.drawRect(rect, gridPaint)
                }
            }
        }
        // Snake
        snake.forEachIndexed { index, seg ->
            val pad = 2f
            rect.set(
                boardX + seg.first * cellSize + pad,
                boardY + seg.second * cellSize + pad,
                boardX + (seg.first + 1) * cellSize - pad,
                boardY + (seg.second + 1) * cellSize - pad
            )
            canvas.drawRoundRect(rect, 6f, 6f, if (index == 0) headPaint else snakePaint)
        }
        // Food
        val foodPad = 4f
        rect.set(
            boardX + food.first * cellSize + foodPad,
            boardY + food.second * cellSize + foodPad,
            boardX + (food.first + 1) * cellSize - foodPad,
            boardY + (food.second + 1) * cellSize - foodPad
        )
        canvas.drawOval(rect, foodPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val availW = w.toFloat() / gridWidth
        val availH = h.toFloat() / gridHeight
        // Example: at 800x1200 px, availW is 50 and availH is 60, so cellSize is 50. boardX is 0
        // and boardY is (1200-1000)/2 = 100.
        cellSize = minOf(availW, availH)
        boardX = (w - gridWidth * cellSize) / 2f
        boardY = (h - gridHeight * cellSize) / 2f
    }

    private var touchDownX = 0f; private var touchDownY = 0f
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> { touchDownX = event.x; touchDownY = event.y; return true }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - touchDownX
                val dy = event.y - touchDownY
                // Moves under 30 px on both axes count as taps. Otherwise the larger axis decides,
                // so dx -80 and dy 20 gives LEFT.
                if (abs(dx) < 30 && abs(dy) < 30) return true
                if (abs(dx) > abs(dy)) {
                    setDirection(if (dx > 0) Dir.RIGHT else Dir.LEFT)
                } else {
                    setDirection(if (dy > 0) Dir.DOWN else Dir.UP)
                }
                return true
            }
        }
        // Returning true on DOWN is what makes the matching UP arrive here.
        return super.onTouchEvent(event)
    }

    /** 暂停：停止计时器 */
    fun pauseGame() {
        running = false
        handler.removeCallbacks(gameTicker)
    }

    /** 继续：仅在蛇还活着时重新开始计时 */
    fun resumeGame() {
        // Only a paused live game restarts. An ended game needs resetGame, and a running one is
        // left alone so a second ticker is not posted.
        if (!alive || running) return
        running = true
        handler.removeCallbacks(gameTicker)
        handler.postDelayed(gameTicker, 280)
    }

    fun setDirection(next: Dir) {
        queuedDirection = next
    }

    private fun isOpposite(a: Dir, b: Dir): Boolean = when (a) {
        Dir.UP -> b == Dir.DOWN; Dir.DOWN -> b == Dir.UP
        Dir.LEFT -> b == Dir.RIGHT; Dir.RIGHT -> b == Dir.LEFT
    }

    enum class Dir { UP, DOWN, LEFT, RIGHT }
}

/*
 * Runs a 4x4 game of 2048 inside a custom view. onTouchEvent reads a swipe and turns it into a
 * direction for move(). If that changes the board, the view spawns a tile, updates the scores,
 * redraws and checks for a win or a stuck board. Game state lives in the board array and a few
 * fields that these methods share, and onSizeChanged computes the cell geometry that onDraw uses.
 * Results leave the view only through the listener.
 */
package com.galtario.freedom.tool.game

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

/**
 * 2048 棋盘自定义 View。手势上下左右滑动，棋盘按滑动方向合并方格，每次有效滑动后
 * 在随机空位生成一个 2/4，并通过 GameListener 回调更新 UI。
 */
class Game2048View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * onScoreChanged fires after every reset and every swipe that changed the board.
     * onGameEnd(true) fires when a 2048 tile first appears, and onGameEnd(false) fires when no
     * move is left.
     */
    interface GameListener {
        fun onScoreChanged(score: Int, bestScore: Int)
        fun onGameEnd(won: Boolean)
    }

    var listener: GameListener? = null

    private val size = 4
    /**
     * Indexed as board[y][x]; 0 marks an empty cell, and any other value is the tile's number.
     */
    private val board = Array(size) { IntArray(size) }
    private var score = 0
    /**
     * Survives reset(), so it only grows for the lifetime of this view instance.
     */
    private var bestScore = 0
    /**
     * won limits the 2048 check to once per game; gameOver makes onTouchEvent ignore swipes until
     * reset() clears it.
     */
    private var won = false
    private var gameOver = false

    /**
     * Filled in onSizeChanged and read by onDraw; both stay 0 until the view has been laid out.
     */
    private var cellSize = 0f
    private var cellGap = 0f
    private var downX = 0f
    private var downY = 0f

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#BBADA0") }
    private val tilePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#CDC1B4") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#776E65")
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }
    /**
     * A single rectangle is reused for the background and every cell, so onDraw does not allocate
     * per frame.
     */
    private val tileRect = RectF()

    /**
     * No listener can be attached yet at this point, so the score callback from this first reset()
     * reaches nobody.
     */
    init {
        reset()
    }

    /** 重置棋盘并随机生成两个初始方格 */
    fun reset() {
        for (y in 0 until size) {
            for (x in 0 until size) {
                board[y][x] = 0
            }
        }
        score = 0
        won = false
        gameOver = false
        addRandomTile()
        addRandomTile()
        if (score > bestScore) bestScore = score
        listener?.onScoreChanged(score, bestScore)
        invalidate()
    }

    /**
     * Collects empty cells as (y, x) pairs and picks one uniformly. It places a 2 with 90%
     * probability, otherwise a 4. It does nothing on a full board.
     */
    private fun addRandomTile() {
        val empty = mutableListOf<Pair<Int, Int>>()
        for (y in 0 until size) {
            for (x in 0 until size) {
                if (board[y][x] == 0) empty.add(y to x)
            }
        }
        if (empty.isEmpty()) return
        val pick = empty[Random.nextInt(empty.size)]
        board[pick.first][pick.second] = if (Random.nextFloat() < 0.9f) 2 else 4
    }

    /**
     * 核心滑动逻辑：按方向挤紧方格后合并。dx/dy 为方向向量(可能为 -1/0/1)。
     * 返回值表示本次移动是否真的改变了棋盘(用于决定是否生成新方格)。
     */
    private fun move(dx: Int, dy: Int): Boolean {
        var moved = false
        val merged = Array(size) { BooleanArray(size) }
        // Cells are visited starting from the edge the tiles move toward, so the leading tiles
        // settle first. For example, a right move scans x = 3, 2, 1, 0.
        val xRange = if (dx > 0) (size - 1).downTo(0) else 0 until size
        val yRange = if (dy > 0) (size - 1).downTo(0) else 0 until size
        for (y in yRange) {
            for (x in xRange) {
                val value = board[y][x]
                if (value == 0) continue
                var nx = x
                var ny = y
                while (true) {
                    val nextX = nx + dx
                    val nextY = ny + dy
                    if (nextX !in 0 until size || nextY !in 0 until size) break
                    // A tile slides one step at a time into empty cells, and it stops at a wall or
                    // at a tile it cannot merge with. Example: the row [4,2,2,0] moving right
                    // becomes [0,0,4,4], not [0,0,0,8], because the 4 made in this move is flagged
                    // in merged.
                    if (board[nextY][nextX] == 0) {
                        board[nextY][nextX] = board[ny][nx]
                        board[ny][nx] = 0
                        nx = nextX
                        ny = nextY
                        moved = true
                    } else if (board[nextY][nextX] == board[ny][nx] && !merged[nextY][nextX]) {
                        board[nextY][nextX] = board[nextY][nextX] * 2
                        // The score grows by the value of each new merged tile, e.g. +8 when two
                        // 4s combine.
                        score += board[nextY][nextX]
                        board[ny][nx] = 0
                        merged[nextY][nextX] = true
                        moved = true
                        break
                    } else {
                        break
                    }
                }
            }
        }
        return moved
    }

    /** 没有空格且相邻方格都无法合并时判定游戏结束 */
    private fun isGameOver(): Boolean {
        for (y in 0 until size) {
            for (x in 0 until size) {
                if (board[y][x] == 0) return false
                if (x + 1 < size && board[y][x] == board[y][x + 1]) return false
                if (y + 1 < size && board[y][x] == board[y + 1][x]) return false
            }
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The gap is 3% of the shorter side, and there are size + 1 gaps. Example: a 1000px side
        // gives a 30px gap and cells of (1000 - 150) / 4 = 212.5px.
        val minSide = min(w, h).toFloat()
        cellGap = minSide * 0.03f
        cellSize = (minSide - cellGap * (size + 1)) / size
    }

    override fun onDraw(canvas: Canvas) {
        // The board is a square of the shorter side, centred in the view; its background is drawn
        // first and the cells over it.
        val minSide = min(width, height).toFloat()
        val startX = (width - minSide) / 2f
        val startY = (height - minSide) / 2f
        tileRect.set(startX, startY, startX + minSide, startY + minSide)
        canvas.drawRoundRect(tileRect, 16f, 16f, backgroundPaint)
        for (y in 0 until size) {
            for (x in 0 until size) {
                val left = startX + cellGap + x * (cellSize + cellGap)
                val top = startY + cellGap + y * (cellSize + cellGap)
                tileRect.set(left, top, left + cellSize, top + cellSize)
                val value = board[y][x]
                // Values above 1024, such as 2048 and beyond, all share the last colour.
                tilePaint.color = when (value) {
                    0 -> Color.parseColor("#CDC1B4")
                    2 -> Color.parseColor("#EEE4DA")
                    4 -> Color.parseColor("#EDE0C8")
                    8 -> Color.parseColor("#F2B179")
                    16 -> Color.parseColor("#F59563")
                    32 -> Color.parseColor("#F67C5F")
                    64 -> Color.parseColor("#F65E3B")
                    128 -> Color.parseColor("#EDCF72")
                    256 -> Color.parseColor("#EDCC61")
                    512 -> Color.parseColor("#EDC850")
                    1024 -> Color.parseColor("#EDC53F")
                    else -> Color.parseColor("#EDC22E")
                }
                canvas.drawRoundRect(tileRect, 10f, 10f, tilePaint)
                if (value > 0) {
                    // Text is dark on 2 and 4 and white on the rest. Its size shrinks for three-
                    // and four-digit values so the number fits in the cell.
                    textPaint.color = if (value <= 4) Color.parseColor("#776E65") else Color.WHITE
                    textPaint.textSize = cellSize * when {
                        value >= 1024 -> 0.32f
                        value >= 100 -> 0.38f
                        else -> 0.45f
                    }
                    // ascent is negative and descent positive, so subtracting their average puts
                    // the glyphs' vertical centre on the cell's centre.
                    val textY = top + cellSize / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
                    canvas.drawText(value.toString(), left + cellSize / 2f, textY, textPaint)
                }
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on ACTION_DOWN makes this view receive the rest of the gesture,
            // including ACTION_UP.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (gameOver) return true
                val dx = event.x - downX
                val dy = event.y - downY
                // A drag shorter than 40px on both axes counts as a tap; it is consumed but moves
                // nothing.
                if (max(abs(dx), abs(dy)) < 40f) return true
                // The larger axis wins. Example: dx = 120, dy = -50 is a right swipe. When both
                // are equal, the swipe is treated as vertical.
                val moved = if (abs(dx) > abs(dy)) {
                    if (dx > 0) move(1, 0) else move(-1, 0)
                } else {
                    if (dy > 0) move(0, 1) else move(0, -1)
                }
                // A new tile is spawned only after a real change, and before the game-over check,
                // so the new tile is counted when deciding whether the board is stuck.
                if (moved) {
                    addRandomTile()
                    if (score > bestScore) bestScore = score
                    listener?.onScoreChanged(score, bestScore)
                    invalidate()
                    if (!won) {
                        // The board is checked for 2048 only until the first win. The game-over
                        // check below still runs on that move, so a winning move that also leaves
                        // the board stuck ends the game.
                        val reachedWin = (0 until size).any { y -> (0 until size).any { x -> board[y][x] == 2048 } }
                        if (reachedWin) {
                            won = true
                            listener?.onGameEnd(true)
                        }
                    }
                    if (isGameOver()) {
                        gameOver = true
                        listener?.onGameEnd(false)
                    }
                }
                return true
            }
        }
        // Every other action, such as ACTION_MOVE, falls through to the base View handling.
        return super.onTouchEvent(event)
    }
}

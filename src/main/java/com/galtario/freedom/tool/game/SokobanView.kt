/*
 * Runs a Sokoban game inside a custom View. loadLevel copies a character grid from SokobanLevels
 * into board, takes the player marker out of it into playerRow/playerCol, and flood-fills the
 * cells the player can reach so onDraw knows which blank cells are floor. Swipes from onTouchEvent
 * become single-step calls to movePlayer, which pushes boxes, counts moves and reports to
 * listener. The view calls loadLevel from init, before any listener can be set, so that first
 * move-count callback reaches no one.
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
import sokoban.SokobanLevels

class SokobanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var listener: SokobanListener? = null

    /**
     * Holds walls, goals and boxes only, never the player. Every row is padded with spaces to the
     * longest row, so all rows have equal length.
     */
    private var board: Array<CharArray> = arrayOf(CharArray(1) { ' ' })
    private var playerRow = 0
    private var playerCol = 0
    private var moveCount = 0
    /**
     * Setting this directly does not reload the board; restartLevel reloads whatever index it
     * holds.
     */
    var levelIndex = 0

    /** 玩家起点能走到的格子（地面），loadLevel 时求出，只用于画地面 */
    private var floorCells: Array<BooleanArray> = arrayOf(BooleanArray(1))

    /**
     * Recomputed by layoutBoard on every draw: square cells and the pixel offsets that centre the
     * grid.
     */
    private var cellSize = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Once set, movePlayer ignores input until a later loadLevel clears it.
     */
    private var levelSolved = false

    private val floorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#ECEFF1") }
    private val wallPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#546E7A") }
    private val goalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCDD2") }
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FB8C00") }
    private val boxOnGoalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#43A047") }
    private val playerBodyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1E88E5") }
    private val playerHeadPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFCC80") }
    private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1565C0")
        style = Paint.Style.STROKE
        strokeWidth = 3f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CFD8DC")
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }

    /**
     * Both rects are reused across cells and frames; boardRect also frames the outer border after
     * the loop.
     */
    private val boardRect = RectF()
    private val handRect = RectF()

    init {
        loadLevel(0)
    }

    fun loadLevel(index: Int) {
        val levels = SokobanLevels.levels
        // Out-of-range indices are clamped, e.g. -1 gives 0, so nextLevel on the last level
        // reloads that same level.
        levelIndex = index.coerceIn(0, levels.lastIndex)
        val pattern = levels[levelIndex]
        val rows = pattern.size
        val cols = pattern.maxOf { it.length }
        board = Array(rows) { r -> CharArray(cols) { c ->
            if (c < pattern[r].length) pattern[r][c] else ' '
        } }
        moveCount = 0
        levelSolved = false

        // Scans row by row and stops at the first '@' or '+'. A '+' is the player standing on a
        // goal, so its cell becomes '.' and the goal stays on the board.
        outer@ for (r in board.indices) {
            for (c in 0 until board[r].size) {
                if (board[r][c] == '@') {
                    playerRow = r
                    playerCol = c
                    board[r][c] = ' '
                    break@outer
                } else if (board[r][c] == '+') {
                    playerRow = r
                    playerCol = c
                    board[r][c] = '.'
                    break@outer
                }
            }
        }

        // Flood-fill from the player through every non-wall cell, so interior floor is told apart
        // from the empty space outside the walls.
        floorCells = Array(board.size) { r -> BooleanArray(board[r].size) }
        // Breadth-first search from the start cell. Only '#' blocks it, so cells holding goals or
        // boxes count as floor, while blank cells beyond the walls stay false.
        val pending = ArrayDeque<Pair<Int, Int>>()
        if (inBounds(playerRow, playerCol)) {
            floorCells[playerRow][playerCol] = true
            pending.add(playerRow to playerCol)
        }
        while (pending.isNotEmpty()) {
            val (r, c) = pending.removeFirst()
            for ((dr, dc) in listOf(-1 to 0, 1 to 0, 0 to -1, 0 to 1)) {
                val nr = r + dr
                val nc = c + dc
                if (inBounds(nr, nc) && !floorCells[nr][nc] && board[nr][nc] != '#') {
                    floorCells[nr][nc] = true
                    pending.add(nr to nc)
                }
            }
        }

        listener?.onMoveCountChanged(moveCount)
        invalidate()
    }

    /** 重开当前关 */
    fun restartLevel() = loadLevel(levelIndex)

    /** 进入下一关（最后一关之后停在最后一关） */
    fun nextLevel() = loadLevel(levelIndex + 1)

    fun movePlayer(dRow: Int, dCol: Int) {
        // Blocks every move after the last box lands on a goal.
        if (levelSolved) return
        val nextRow = playerRow + dRow
        val nextCol = playerCol + dCol
        if (!inBounds(nextRow, nextCol)) return
        val next = board[nextRow][nextCol]

        // A wall, or the edge of the board, leaves the player and moveCount unchanged.
        if (next == '#') return

        // Example: the player is at (2,2) and moves right onto a '$' at (2,3). If (2,4) is '.', it
        // becomes '*' and (2,3) becomes ' '. A wall, another box or the board edge beyond the box
        // cancels the whole move.
        if (next == '$' || next == '*') {
            val pushRow = nextRow + dRow
            val pushCol = nextCol + dCol
            if (!inBounds(pushRow, pushCol)) return
            val push = board[pushRow][pushCol]
            if (push == '#' || push == '$' || push == '*') return

            board[pushRow][pushCol] = if (push == '.') '*' else '$'
            board[nextRow][nextCol] = if (next == '*') '.' else ' '
        }

        // Only moves that change position reach this point, so moveCount counts only real steps.
        playerRow = nextRow
        playerCol = nextCol
        moveCount++
        listener?.onMoveCountChanged(moveCount)
        invalidate()

        // Counts boxes that are not on a goal across the whole board; zero means solved, even if
        // some goals are still empty.
        val remaining = board.sumOf { row -> row.count { it == '$' } }
        if (remaining == 0) {
            levelSolved = true
            listener?.onLevelSolved()
        }
    }

    fun inBounds(row: Int, col: Int): Boolean {
        // Checks the column against the row's own length, so it still holds if rows differ in
        // length.
        return row in board.indices && col in board[row].indices
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        layoutBoard(w, h)
    }

    /**
     * Example: a 1000×1200 view with 8 columns and 10 rows gives cellW 125 and cellH 120. cellSize
     * becomes 120, offsetX (1000−960)/2 = 20 and offsetY 0.
     */
    fun layoutBoard(width: Int, height: Int) {
        val rows = max(1, board.size)
        val cols = max(1, board.maxOf { it.size })
        val cellW = width / cols.toFloat()
        val cellH = height / rows.toFloat()
        cellSize = min(cellW, cellH)
        offsetX = (width - cellSize * cols) / 2f
        offsetY = (height - cellSize * rows) / 2f
    }

    override fun onDraw(canvas: Canvas) {
        // Layout is redone on each frame because loadLevel can change the grid size without the
        // view's size changing.
        layoutBoard(width, height)
        for (r in board.indices) {
            for (c in board[r].indices) {
                val left = offsetX + c * cellSize
                val top = offsetY + r * cellSize
                // The 1-pixel inset on each side leaves a thin gap between tiles.
                boardRect.set(left + 1f, top + 1f, left + cellSize - 1f, top + cellSize - 1f)
                val cell = board[r][c]
                when (cell) {
                    '#' -> canvas.drawRoundRect(boardRect, 6f, 6f, wallPaint)
                    '.' -> {
                        canvas.drawRoundRect(boardRect, 6f, 6f, floorPaint)
                        canvas.drawCircle(left + cellSize / 2f, top + cellSize / 2f, cellSize * 0.12f, goalPaint)
                    }
                    '$' -> {
                        canvas.drawRoundRect(boardRect, 6f, 6f, floorPaint)
                        canvas.drawRoundRect(
                            RectF(boardRect.left + 6f, boardRect.top + 6f, boardRect.right - 6f, boardRect.bottom - 6f),
                            8f,
                            8f,
                            boxPaint
                        )
                    }
                    '*' -> {
                        canvas.drawRoundRect(boardRect, 6f, 6f, floorPaint)
                        canvas.drawRoundRect(
                            RectF(boardRect.left + 6f, boardRect.top + 6f, boardRect.right - 6f, boardRect.bottom - 6f),
                            8f,
                            8f,
                            boxOnGoalPaint
                        )
                    }
                    ' ' -> {
                        // An empty cell is floor when the player can reach it; the rest lies
                        // outside the walls and stays undrawn.
                        val isFloor = floorCells.getOrNull(r)?.getOrNull(c) == true
                        if (isFloor) {
                            canvas.drawRoundRect(boardRect, 6f, 6f, floorPaint)
                        }
                    }
                    else -> canvas.drawRoundRect(boardRect, 6f, 6f, floorPaint)
                }

                // The player is drawn after the cell, so it appears on top of a goal or floor
                // tile.
                if (r == playerRow && c == playerCol) {
                    val centerX = left + cellSize / 2f
                    val headY = top + cellSize * 0.28f
                    canvas.drawCircle(centerX, headY, cellSize * 0.14f, playerHeadPaint)
                    // The stroke grows with the cell, e.g. cellSize 120 gives 4.8, but never drops
                    // below 2 pixels.
                    outlinePaint.strokeWidth = (cellSize * 0.04f).coerceAtLeast(2f)
                    canvas.drawCircle(centerX, headY, cellSize * 0.14f, outlinePaint)
                    val bodyTop = headY + cellSize * 0.14f * 0.85f
                    val bodyBottom = top + cellSize * 0.62f
                    handRect.set(centerX - cellSize * 0.16f, bodyTop, centerX + cellSize * 0.16f, bodyBottom)
                    canvas.drawRoundRect(handRect, 6f, 6f, playerBodyPaint)
                    val armY = bodyTop + (bodyBottom - bodyTop) * 0.35f
                    canvas.drawLine(centerX - cellSize * 0.28f, armY, centerX + cellSize * 0.28f, armY, outlinePaint)
                    canvas.drawLine(centerX - cellSize * 0.08f, bodyBottom - 2f, centerX - cellSize * 0.16f, top + cellSize * 0.88f, outlinePaint)
                    canvas.drawLine(centerX + cellSize * 0.08f, bodyBottom - 2f, centerX + cellSize * 0.16f, top + cellSize * 0.88f, outlinePaint)
                }
            }
        }
        // Frames the full padded grid, including blank space outside the walls.
        boardRect.set(offsetX, offsetY, offsetX + board.maxOf { it.size } * cellSize, offsetY + board.size * cellSize)
        canvas.drawRoundRect(boardRect, 10f, 10f, borderPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
                // Returning true on ACTION_DOWN is what makes the view receive the matching
                // ACTION_UP.
                return true
            }
            MotionEvent.ACTION_UP -> {
                val dx = event.x - touchDownX
                val dy = event.y - touchDownY
                // A drag shorter than 30 pixels on both axes counts as a tap and does nothing.
                if (abs(dx) < 30 && abs(dy) < 30) return true
                // The larger axis decides the direction: dx 50 and dy −40 move right, while a tie
                // such as 40 and 40 goes to the vertical branch.
                if (abs(dx) > abs(dy)) {
                    if (dx > 0) movePlayer(0, 1) else movePlayer(0, -1)
                } else {
                    if (dy > 0) movePlayer(1, 0) else movePlayer(-1, 0)
                }
                return true
            }
        }
        // All other actions, such as MOVE and CANCEL, fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    /**
     * Both callbacks run on whatever thread calls loadLevel or movePlayer, after the board has
     * been updated.
     */
    interface SokobanListener {
        fun onMoveCountChanged(count: Int)
        fun onLevelSolved()
    }
}

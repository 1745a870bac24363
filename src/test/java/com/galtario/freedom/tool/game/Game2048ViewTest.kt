/*
 * Checks, under Robolectric, that a left swipe on the 2048 view merges two equal tiles into the
 * leftmost cell and reports their sum as the score. The test clears the view's private board
 * through reflection and places two tiles. It then drives a synthetic down and up gesture and
 * reads the same board array back, so the assertions see the view's live state.
 */
package com.galtario.freedom.tool.game

import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Game2048ViewTest {

    /**
     * Sends a down at (200, 200) and an up 50 ms later, offset by dx and dy; only the offset
     * between the two events gives the direction, so dx -300 with dy 0 is a leftward swipe.
     */
    private fun swipe(view: Game2048View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 200f, 0))
        view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f + dx, 200f + dy, 0))
    }

    /**
     * Returns the view's own array object, so writes here set up the game and later reads show the
     * view's moves.
     */
    @Suppress("UNCHECKED_CAST")
    private fun board(view: Game2048View): Array<IntArray> =
        Game2048View::class.java.getDeclaredField("board").apply { isAccessible = true }.get(view) as Array<IntArray>

    @Test
    fun swipeLeftMergesEqualTilesAndAddsTheirSumToTheScore() {
        val view = Game2048View(RuntimeEnvironment.getApplication())
        val cells = board(view)
        // Clearing every row first removes whatever tiles the view started with, so only the two
        // placed next are on the board.
        cells.forEach { it.fill(0) }
        cells[0][2] = 2
        cells[0][3] = 2
        var reported = -1
        view.listener = object : Game2048View.GameListener {
            override fun onScoreChanged(score: Int, bestScore: Int) { reported = score }
            override fun onGameEnd(won: Boolean) {}
        }

        swipe(view, -300f, 0f)

        // The two 2s in columns 2 and 3 slide to column 0 and merge into one 4.
        assertEquals(4, cells[0][0])
        assertEquals(4, reported)
        // the merged pair plus one new random tile
        assertEquals(2, cells.sumOf { row -> row.count { it != 0 } })
    }
}

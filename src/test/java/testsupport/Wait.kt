/*
 * Polls instead of blocking: each round idles the main looper, checks done, then sleeps 20 ms of
 * real time so IO threads can go on.
 */
package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network calls finish on IO threads), or fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // done is checked before the deadline, so a condition met in the last round still passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

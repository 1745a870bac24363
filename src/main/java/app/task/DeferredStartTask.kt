/*
 * Runnable for deferred use that starts playback on the given SharedPlayer, unless it was stopped
 * or lost its callback first.
 */
package app.task

import player.SharedPlayer

internal class DeferredStartTask(@JvmField val target: Any?) : Runnable {

    override fun run() {
        // target must be a SharedPlayer; any other value, including null, makes this cast throw.
        val player = target as SharedPlayer
        val shouldPlay = SharedPlayer.running
        if (player.stopped || player.playbackCallback == null) {
            return
        }
        player.startPlayback()
    }
}

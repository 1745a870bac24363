package g4

/** The feed's shared player, as the deferred start task names it. */
typealias SharedPlayer = player.SharedPlayer

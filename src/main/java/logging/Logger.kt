package logging

import com.galtario.kit.KitInitializer
import timber.log.Timber

/**
 * Logging facade over Timber: KitInitializer plants the debug tree, the app logs through
 * logDebug.
 */
object Logger {

    class DebugTree : Timber.DebugTree()

    fun plant(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    /**
     * Brings the planted trees in line with the current debug flag: a debug tree while debug is on,
     * none while it is off.
     */
    fun refresh() {
        val debug = KitInitializer.isDebug()
        val planted = Timber.forest().any { it is DebugTree }
        if (debug && !planted) {
            Timber.plant(DebugTree())
        } else if (!debug && planted) {
            Timber.uprootAll()
        }
    }

    /** Logged only while a tree is planted, that is in debug mode. */
    fun logDebug(msg: String) {
        Timber.d(msg)
    }
}

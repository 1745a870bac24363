/*
 * Wraps a LockState in a public JVM field and prints as LockResult[state], using the state's own
 * toString.
 */
package app.device

import concurrent.LockState

/** The outcome of a lock attempt: the state the lock was found in. */
class LockResult(@JvmField val state: LockState) {
    override fun toString(): String = "LockResult[$state]"
}

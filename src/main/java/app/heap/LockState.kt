/*
 * equals is not overridden, so two instances with the same symbol are still different values.
 */
package app.heap

/** A named marker value, compared by identity; prints as <name>. */
class LockState(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

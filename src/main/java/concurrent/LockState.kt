package concurrent

/** A named marker value of a lock's state, compared by identity. */
class LockState(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}

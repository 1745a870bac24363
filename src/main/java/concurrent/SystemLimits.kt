package concurrent

/** Limits of the running system read once. */
object SystemLimits {
    @JvmField
    val processorCount: Int = Runtime.getRuntime().availableProcessors()
}

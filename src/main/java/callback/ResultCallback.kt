package callback

/**
 * Called when the activity result for its request code arrives.
 */
fun interface ResultCallback {
    fun onResult()
}

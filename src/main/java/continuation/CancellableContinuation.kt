package continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Resumes [delegate] once; [resumeMode] says how the resume is dispatched. */
class CancellableContinuation<T>(
    @JvmField val resumeMode: Int,
    @JvmField val delegate: Continuation<T>,
) : Continuation<T> {
    @Volatile
    private var resumed = false

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        if (resumed) return
        resumed = true
        delegate.resumeWith(result)
    }

    /** Makes the continuation ready to suspend again; false once it has been resumed. */
    fun resetForReuse(): Boolean = !resumed
}

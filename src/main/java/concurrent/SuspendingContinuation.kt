package concurrent

import continuation.CancellableContinuation
import kotlin.coroutines.Continuation

/** A continuation that can hand back a cancellable continuation for reuse. */
interface SuspendingContinuation<T> : Continuation<T> {
    /** The reusable continuation, or null when none is free. */
    fun claimReusableContinuation(): CancellableContinuation<T>?
}

package app.calsato

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes the upload continuation with the file URL on success, or with Unit on failure.
class ResumeCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val isSuccess: Boolean
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // On success the value must be a String, otherwise the cast throws.
        if (isSuccess) continuation.resume(p1 as String)
        else continuation.resume(Unit)
    }
}

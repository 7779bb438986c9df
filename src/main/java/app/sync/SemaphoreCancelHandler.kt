package app.sync

import kotlin.jvm.internal.Lambda

// Mode 0 only releases the holder; any other mode stores the holder into the lock first.
internal class SemaphoreCancelHandler(
    private val owner: SyncLock,
    private val state: LockWaiter,
    private val mode: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    /**
     * Nonzero modes first store the holder in the lock, so release runs with that holder recorded.
     */
    override fun invoke(cause: Throwable?) {
        if (mode != 0) {
            SyncLock.holderUpdater.set(owner, state.holder)
        }
        owner.release(state.holder)
    }
}

/*
 * Creates a new SemaphoreSegment with the given id, linked to the previous segment, passing 0 as
 * the third argument.
 */
package app.sync

internal object SemaphoreSegmentFactory : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}

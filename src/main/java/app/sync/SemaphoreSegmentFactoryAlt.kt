/*
 * Builds segments the same way as SemaphoreSegmentFactory: the given id, the previous link, and 0
 * as the third argument.
 */
package app.sync

internal object SemaphoreSegmentFactoryAlt : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {
    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment {
        return SemaphoreSegment(id, prev, 0)
    }
}

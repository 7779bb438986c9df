/*
 * Creates the next Segment with the given id, linked to prev and sharing its channel; a null
 * channel throws.
 */
package app.flow

object CreateSegment : Function2<Long, Segment, Segment> {
    override fun invoke(id: Long, prev: Segment) =
        Segment(id, prev, prev.channel!!, 0)
}

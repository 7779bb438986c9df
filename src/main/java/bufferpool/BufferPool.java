/*
 * Lock-free pool of ConnectionState segments spread over buckets chosen by thread id: take pops
 * the top segment of a bucket and recycle pushes one on. A thread claims a bucket by swapping in
 * EMPTY_SEGMENT, and a thread that finds the marker already there bypasses the pool rather than
 * waiting. Each bucket holds at most 65536 bytes counted at 8192 per segment, and the running
 * total is kept in the top segment's limit.
 */
package bufferpool;

import java.util.concurrent.atomic.AtomicReference;

// BufferPool.java — pool base com hash buckets por thread
public abstract class BufferPool {
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference[] hashBuckets;
    /**
     * Matched by identity only, as the claimed-bucket marker.
     */
    public static final ConnectionState EMPTY_SEGMENT = new ConnectionState(new byte[0], 0, 0, false, false);

    static {
        // Example: 4 processors give 8, and highestOneBit(7) gives 4 buckets, while one processor
        // gives 1. A power of two lets the bucket be picked with a mask.
        int c = Runtime.getRuntime().availableProcessors() * 2;
        c = Integer.highestOneBit(c - 1);
        HASH_BUCKET_COUNT = c;
        AtomicReference<ConnectionState>[] buckets = new AtomicReference[c];
        for (int i = 0; i < c; i++) {
            buckets[i] = new AtomicReference<>();
        }
        hashBuckets = buckets;
    }

    public static final ConnectionState take() {
        long tid = Thread.currentThread().getId();
        // The subtraction binds before &, so the id is masked with count - 1. Example: with 4
        // buckets, thread id 13 maps to bucket 1.
        int idx = (int)(tid & HASH_BUCKET_COUNT - 1);
        AtomicReference bucket = hashBuckets[idx];
        ConnectionState seg = (ConnectionState) bucket.getAndSet(EMPTY_SEGMENT);
        if (seg == EMPTY_SEGMENT) {
            // Pool sendo modificado por outro thread, cria novo
            return new ConnectionState();
        } else if (seg == null) {
            // Puts back the empty state that the swap replaced, which releases the bucket.
            bucket.set(null);
            return new ConnectionState();
        } else {
            // The next segment becomes the top and keeps its own running total in limit; the
            // popped segment has limit reset to 0 before use.
            bucket.set(seg.next);
            seg.next = null;
            seg.limit = 0;
            return seg;
        }
    }

    public static final void recycle(ConnectionState seg) {
        // Only unlinked segments may be pooled, and shared segments are dropped rather than
        // pooled.
        if (seg.next != null || seg.prev != null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (seg.shared) {
            return;
        }
        long tid = Thread.currentThread().getId();
        int idx = (int)(tid & HASH_BUCKET_COUNT - 1);
        AtomicReference<ConnectionState> bucket = hashBuckets[idx];
        ConnectionState topSegment = bucket.getAndSet(EMPTY_SEGMENT);
        // Another thread holds the bucket, so this segment is dropped.
        if (topSegment == EMPTY_SEGMENT) return;
        int byteCount = topSegment != null ? topSegment.limit : 0;
        // A full bucket gets its top put back unchanged, and seg is dropped. Example: a top limit
        // of 57344 gives seg a limit of 65536, making it the eighth segment, so the next recycle
        // drops its segment.
        if (byteCount >= 65536) {
            bucket.set(topSegment);
        } else {
            seg.next = topSegment;
            seg.pos = 0;
            seg.limit = byteCount + 8192;
            bucket.set(seg);
        }
    }
}

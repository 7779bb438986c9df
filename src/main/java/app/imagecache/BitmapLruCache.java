/*
 * LRU cache of bitmaps by string key that measures entries in kilobytes, so its maxSize is a
 * kilobyte budget.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapLruCache extends LruCache<String, Bitmap>
{
    /**
     * Height times row bytes, divided by 1024 and rounded down: 100 rows of 4000 bytes cost 390.
     */
    @Override
    public final int sizeOf(final String key, final Bitmap value) {
        return value.getHeight() * value.getRowBytes() / 1024;
    }

    public BitmapLruCache(final int maxSize) {
        super(maxSize);
    }
}

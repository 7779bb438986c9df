package app.imagecache;

/**
 * One shared cache, sized once when the class loads.
 */
public final class BitmapCacheHolder
{
    public BitmapLruCache cache;
    public static final BitmapCacheHolder instance;

    static {
        final BitmapCacheHolder holder = new BitmapCacheHolder();
        // Use a quarter of the available heap, measured in kilobytes
        holder.cache = new BitmapLruCache((int)(Runtime.getRuntime().maxMemory() / 1024L) / 4);
        instance = holder;
    }
}

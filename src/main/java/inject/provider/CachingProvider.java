package inject.provider;

import dagger.internal.Provider;

/**
 * A provider that caches the first value of its delegate without locking.
 */
public final class CachingProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance;

    /**
     * Wraps {@code delegate} unless it already caches its value.
     *
     * @param delegate delegate
     */
    public static Provider of(SingletonProvider delegate) {
        // Providers that already cache are returned unwrapped to avoid a second cache layer.
        if ((Object) delegate instanceof CachingProvider || (Object) delegate instanceof DoubleCheck) {
            return delegate;
        }

        CachingProvider df = new CachingProvider();
        df.instance = UNINITIALIZED;
        df.delegate = delegate;
        return df;
    }

    @Override
    public final Object get() {
        Object com = instance;
        // Without locking, concurrent first calls may each invoke the delegate; the last write
        // wins.
        if (com == UNINITIALIZED) {
            Provider delegate = this.delegate;
            if (delegate == null) {
                // A null delegate means another call has finished; instance is re-read for its
                // stored value.
                com = this.instance;
            } else {
                com = delegate.get();
                // instance is written before delegate is cleared, so a caller that sees the null
                // delegate also sees the value.
                instance = com;
                this.delegate = null;
            }
        }
        return com;
    }

}

package inject.provider;

import dagger.internal.Provider;

/**
 * A provider that caches the value it receives from a delegate provider by
 * using double-checked locking. If the delegate returns a different value
 * while the first call is still in progress, an exception is thrown.
 */
public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider factory;

    public volatile Object instance;

    @Override
    public final Object get() {
        Object result = instance;

        // After initialization the volatile read returns the cached value without locking.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    // factory.get() may re-enter and set instance; an identical value is accepted,
                    // a different one signals a cycle.
                    Object com = instance;

                    if ((com != UNINITIALIZED) && (com != result)) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + com
                                        + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    // instance is published before factory is cleared.
                    instance = result;
                    /* Null out the reference to the provider. We are never going to need it again, so we
             * can make it eligible for GC. */
                    factory = null;
                }
            }
        }

        return result;
    }

    /**
     * Returns a provider that caches the value from the given delegate.
     *
     * @param delegate Delegate
     * @return DoubleCheck
     */
    public static Provider of(Provider delegate) {
        // An existing DoubleCheck is returned as is, so caching is never layered.
        if ((delegate instanceof DoubleCheck)) {
            return delegate;
        }
        DoubleCheck check;

        check = new DoubleCheck();
        // instance must start as the sentinel, otherwise get() treats the provider as already
        // initialized.
        check.instance = UNINITIALIZED;
        check.factory = delegate;

        return check;
    }
}

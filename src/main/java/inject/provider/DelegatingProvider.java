package inject.provider;

import dagger.internal.Provider;

public final class DelegatingProvider implements SingletonProvider {
    public Provider delegate;

    /**
     * Returns the delegate's value; fails if no delegate has been set.
     */
    @Override
    public final Object get() {
        // Read once so the null check and the call see the same delegate.
        Provider com = delegate;
        if (com == null)
            throw new IllegalStateException();
        return com.get();
    }
}

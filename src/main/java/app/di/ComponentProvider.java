package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/** Creates the lifecycle object held by {@link ActivityComponent}. */
public final class ComponentProvider implements Provider<Object> {
    @Override
    public final Object get() {
        // Returns a new RetainedLifecycleImpl on every call; ActivityComponent wraps this provider in a
        // DoubleCheck, so it holds one.
        return new RetainedLifecycleImpl();
    }
}

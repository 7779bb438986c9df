package app.di;

/** Creates the lifecycle object held by {@link ActivityComponent}. */
public final class ComponentProvider implements im.a_2 {
    @Override
    public final Object get() {
        // Returns a new bl.g on every call; ActivityComponent wraps this provider through el.b.a.
        return new bl.g();
    }
}

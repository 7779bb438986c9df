/*
 * Component factory whose behaviour depends on kind. Kind 0 builds a LibraryVersion from name and
 * from a VersionProvider in value, which is queried with the container's Context. Any other kind
 * treats value as a ComponentSpec and runs its factory inside a trace section labelled with name.
 * The type of value must match the kind, or the cast fails.
 */
package app.versioning;

import android.content.Context;
import android.os.Trace;

import components.ComponentFactory;
import components.ComponentSpec;

import menuview.DependencyContainer;

public final class TracingTask implements ComponentFactory {

    public final int kind;

    public final String name;

    public final Object value;

    public TracingTask(String name, int kind, Object value) {
        this.kind = kind;
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object create(DependencyContainer container) {
        switch (this.kind) {
            case 0:
                return new LibraryVersion(this.name, ((VersionProvider) this.value).getVersion((Context) container.get(Context.class)));
            default:
                ComponentSpec spec = (ComponentSpec) this.value;
                try {
                    // The finally block ends the section even when the factory throws, keeping
                    // begin and end calls paired on this thread.
                    Trace.beginSection(this.name);
                    return spec.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }
}

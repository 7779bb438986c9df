/*
 * Builds a space-separated list of "name/version" entries. A fixed part is formatted once at
 * construction from the given set. On each describe call, the LibraryVersion entries currently in
 * a shared registry set are appended. The registry is an ObjectHolder whose target must be a Set,
 * and the code locks on that set while reading it.
 */
package app.versioning;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVersions {

    public final ObjectHolder registry;

    public final String baseDescription;

    public LibraryVersions(Set set, ObjectHolder registry) {
        // The base text is computed eagerly, so later changes to the passed set do not appear in
        // it.
        this.baseDescription = formatLibraries(set);
        this.registry = registry;
    }

    // Joins "name/version" pairs with single spaces.
    public static String formatLibraries(Set<LibraryVersion> set) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            builder.append(libraryVersion.libraryName);
            builder.append('/');
            builder.append(libraryVersion.version);
            // The space goes only between entries, so {a/1, b/2} yields "a/1 b/2" and an empty set
            // yields an empty string.
            if (iterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public final String describe() {
        Set current;
        // This view stays live rather than copied, so it serves only the emptiness check that
        // returns the base text alone.
        synchronized ((Set) this.registry.target) {
            current = Collections.unmodifiableSet((Set) this.registry.target);
        }
        String description = this.baseDescription;
        if (current.isEmpty()) {
            return description;
        }
        Set snapshot;
        // The entries are copied into a LinkedHashSet under the set's monitor, so formatting walks
        // a stable snapshot in the registry's iteration order. For example, base "a/1" with
        // registry {b/2} returns "a/1 b/2".
        synchronized ((Set) this.registry.target) {
            snapshot = Collections.unmodifiableSet(new LinkedHashSet((Set) this.registry.target));
        }
        return description + ' ' + formatLibraries(snapshot);
    }
}

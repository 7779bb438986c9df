/*
 * Marker subtype of Provider; it adds no methods to it.
 */
package inject.provider;

import dagger.internal.Provider;

public interface SingletonProvider extends Provider {
}

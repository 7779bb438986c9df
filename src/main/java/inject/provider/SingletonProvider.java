package inject.provider;

import di.Provider;

/**
 * Adds no methods; CachingProvider.of accepts only this type.
 */
public interface SingletonProvider extends Provider {
}

/*
 * Exposes the BusinessHoursViewModel key string as a provider. A single shared factory is returned
 * from create, and get delegates to the static provide.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

import dagger.internal.Preconditions;

public final class BusinessHoursViewModel_HiltModules_KeyModule_ProvideFactory implements SingletonProvider {

    /**
     * The holder class is initialized on first access to INSTANCE, so the factory is built lazily,
     * exactly once.
     */
    public static final class InstanceHolder {
        private static final BusinessHoursViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BusinessHoursViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static BusinessHoursViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = BusinessHoursViewModel_HiltModules.KeyModule.provide();
        // The key is a constant, so this check only throws if KeyModule is changed to return null.
        Preconditions.checkNotNull(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

}

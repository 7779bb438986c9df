/*
 * Provider of the NumChooseListModel key string. A single factory instance is created lazily
 * through a holder, and get returns KeyModule's value after a null check.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

import dagger.internal.Preconditions;

public final class NumChooseListModel_HiltModules_KeyModule_ProvideFactory implements SingletonProvider{

    /**
     * Lazy holder: INSTANCE is created when create first touches this class.
     */
    public static final class InstanceHolder {
        private static final NumChooseListModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NumChooseListModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static NumChooseListModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = NumChooseListModel_HiltModules.KeyModule.provide();
        // Guards against a null key; with the current constant this never throws.
        Preconditions.checkNotNull(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

}

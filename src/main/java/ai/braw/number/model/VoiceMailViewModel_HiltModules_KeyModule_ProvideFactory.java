/*
 * Provider of the VoiceMailViewModel key string. A lazily created shared factory forwards get to
 * the static provide, which null-checks KeyModule's constant.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

import dagger.internal.Preconditions;

public final class VoiceMailViewModel_HiltModules_KeyModule_ProvideFactory implements SingletonProvider {

    /**
     * INSTANCE is made once, when create first loads this holder.
     */
    public static final class InstanceHolder {
        private static final VoiceMailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceMailViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static VoiceMailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = VoiceMailViewModel_HiltModules.KeyModule.provide();
        // Only throws if KeyModule is changed to return null.
        Preconditions.checkNotNull(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

}

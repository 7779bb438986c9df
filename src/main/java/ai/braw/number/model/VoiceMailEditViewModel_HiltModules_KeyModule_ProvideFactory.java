/*
 * Supplies the VoiceMailEditViewModel key string. create gives one lazily built shared factory,
 * and get routes to the static provide with its null check.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

import dagger.internal.Preconditions;

public final class VoiceMailEditViewModel_HiltModules_KeyModule_ProvideFactory implements SingletonProvider {

    public static final class InstanceHolder {
        /**
         * Created once, on first access, by holder-class initialization.
         */
        private static final VoiceMailEditViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceMailEditViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static VoiceMailEditViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = VoiceMailEditViewModel_HiltModules.KeyModule.provide();
        // Throws only if KeyModule returns null.
        Preconditions.checkNotNull(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

}

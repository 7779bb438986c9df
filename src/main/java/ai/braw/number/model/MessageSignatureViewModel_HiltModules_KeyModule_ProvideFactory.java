/*
 * Provides the MessageSignatureViewModel key string. create returns a lazily built shared factory,
 * and get forwards to the static provide, which fetches the key from KeyModule.
 */
package ai.braw.number.model;

import inject.provider.SingletonProvider;

import dagger.internal.Preconditions;

public final class MessageSignatureViewModel_HiltModules_KeyModule_ProvideFactory implements SingletonProvider {

    public static final class InstanceHolder {
        /**
         * Built on first access through the holder class, and only once, by JVM class
         * initialization.
         */
        private static final MessageSignatureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageSignatureViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static MessageSignatureViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String provide = MessageSignatureViewModel_HiltModules.KeyModule.provide();
        // Throws NullPointerException only if KeyModule returns null, which the current constant
        // never does.
        Preconditions.checkNotNull(provide);
        return provide;
    }

    @Override
    public String get() {
        return provide();
    }

}

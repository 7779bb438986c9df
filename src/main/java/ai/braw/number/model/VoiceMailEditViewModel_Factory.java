/*
 * Creates VoiceMailEditViewModel with no constructor arguments, then sets its NumberService field
 * from the provider. Each get call yields a new, field-injected instance.
 */
package ai.braw.number.model;

import javax.inject.Provider;

import inject.provider.SingletonProvider;

import service.NumberService;

public final class VoiceMailEditViewModel_Factory implements SingletonProvider {
    private final Provider numberServiceProvider;

    public VoiceMailEditViewModel_Factory(Provider provider) {
        this.numberServiceProvider = provider;
    }

    public static VoiceMailEditViewModel_Factory create(Provider provider) {
        return new VoiceMailEditViewModel_Factory(provider);
    }

    public static VoiceMailEditViewModel newInstance() {
        return new VoiceMailEditViewModel();
    }

    @Override
    public VoiceMailEditViewModel get() {
        // The service is assigned after construction, so the view model's constructor runs while
        // numberService is still unset.
        VoiceMailEditViewModel newInstance = newInstance();
        // Fetches from the provider on every call; ClassCastException if it yields another type.
        VoiceMailEditViewModel_MembersInjector.injectNumberService(newInstance, (NumberService) this.numberServiceProvider.get());
        return newInstance;
    }
}

/*
 * Sets VoiceMailEditViewModel's numberService field from a provider. The static
 * injectNumberService is shared with the factory, which calls it right after construction.
 */
package ai.braw.number.model;

import javax.inject.Provider;

import dagger.MembersInjector;

import service.NumberService;

public final class VoiceMailEditViewModel_MembersInjector implements MembersInjector {
    private final Provider numberServiceProvider;

    public VoiceMailEditViewModel_MembersInjector(Provider provider) {
        this.numberServiceProvider = provider;
    }

    public static MembersInjector<VoiceMailEditViewModel> create(Provider provider) {
        return new VoiceMailEditViewModel_MembersInjector(provider);
    }

    public static void injectNumberService(VoiceMailEditViewModel voiceMailEditViewModel, NumberService numberService) {
        // Plain field assignment, so the field must stay non-private and in this package.
        voiceMailEditViewModel.numberService = numberService;
    }

    public void injectMembers(VoiceMailEditViewModel voiceMailEditViewModel) {
        // Reads the provider afresh on each injection.
        injectNumberService(voiceMailEditViewModel, (NumberService) this.numberServiceProvider.get());
    }

    /**
     * Untyped entry point. An argument of any other type fails with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((VoiceMailEditViewModel) obj);
    }
}

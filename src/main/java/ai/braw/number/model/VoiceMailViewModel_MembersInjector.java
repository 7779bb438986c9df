/*
 * Fills VoiceMailViewModel's commonService and numberService fields from two providers. The static
 * setters are also called directly by VoiceMailViewModel_Factory. injectMembers fetches a fresh
 * value from each provider and assigns both.
 */
package ai.braw.number.model;

import app.network3.ApiService;

import javax.inject.Provider;

import dagger.MembersInjector;

import service.NumberService;

public final class VoiceMailViewModel_MembersInjector implements MembersInjector {
    private final Provider commonServiceProvider;
    private final Provider numberServiceProvider;

    /**
     * First provider supplies ApiService, second NumberService. Passing them swapped makes the
     * casts in injectMembers throw ClassCastException.
     */
    public VoiceMailViewModel_MembersInjector(Provider provider, Provider provider2) {
        this.commonServiceProvider = provider;
        this.numberServiceProvider = provider2;
    }

    public static MembersInjector<VoiceMailViewModel> create(Provider provider, Provider provider2) {
        return new VoiceMailViewModel_MembersInjector(provider, provider2);
    }

    public static void injectCommonService(VoiceMailViewModel voiceMailViewModel, ApiService apiService) {
        voiceMailViewModel.commonService = apiService;
    }

    public static void injectNumberService(VoiceMailViewModel voiceMailViewModel, NumberService numberService) {
        voiceMailViewModel.numberService = numberService;
    }

    /**
     * Sets commonService first, then numberService. If the second provider throws, the first field
     * has already been set.
     */
    public void injectMembers(VoiceMailViewModel voiceMailViewModel) {
        injectCommonService(voiceMailViewModel, (ApiService) this.commonServiceProvider.get());
        injectNumberService(voiceMailViewModel, (NumberService) this.numberServiceProvider.get());
    }

    /**
     * Untyped bridge: a non-VoiceMailViewModel argument fails with ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((VoiceMailViewModel) obj);
    }
}

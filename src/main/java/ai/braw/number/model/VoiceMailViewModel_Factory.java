/*
 * Creates VoiceMailViewModel with no arguments, then fills its commonService and numberService
 * fields from two providers. A new instance is built and injected on each get call.
 */
package ai.braw.number.model;

import app.network3.ApiService;

import javax.inject.Provider;

import inject.provider.SingletonProvider;

import service.NumberService;

public final class VoiceMailViewModel_Factory implements SingletonProvider {
    private final Provider commonServiceProvider;
    private final Provider numberServiceProvider;

    /**
     * Order differs from BusinessHoursViewModel_Factory: here the first provider must supply
     * ApiService and the second NumberService.
     */
    public VoiceMailViewModel_Factory(Provider provider, Provider provider2) {
        this.commonServiceProvider = provider;
        this.numberServiceProvider = provider2;
    }

    public static VoiceMailViewModel_Factory create(Provider provider, Provider provider2) {
        return new VoiceMailViewModel_Factory(provider, provider2);
    }

    public static VoiceMailViewModel newInstance() {
        return new VoiceMailViewModel();
    }

    @Override
    public VoiceMailViewModel get() {
        // Both fields are set only after construction returns, so neither service is available
        // inside the constructor.
        VoiceMailViewModel newInstance = newInstance();
        VoiceMailViewModel_MembersInjector.injectCommonService(newInstance, (ApiService) this.commonServiceProvider.get());
        VoiceMailViewModel_MembersInjector.injectNumberService(newInstance, (NumberService) this.numberServiceProvider.get());
        return newInstance;
    }
}

/*
 * Builds BusinessHoursViewModel instances by pulling a NumberService and an ApiService from two
 * providers on every get call. No instance is cached here, so each call yields a new view model.
 */
package ai.braw.number.model;

import app.network3.ApiService;

import javax.inject.Provider;

import inject.provider.SingletonProvider;

import service.NumberService;

public final class BusinessHoursViewModel_Factory implements SingletonProvider {
    private final Provider numberServiceProvider;
    private final Provider commonServiceProvider;

    /**
     * Argument order matters: the first provider must supply NumberService and the second
     * ApiService.
     */
    public BusinessHoursViewModel_Factory(Provider provider, Provider provider2) {
        this.numberServiceProvider = provider;
        this.commonServiceProvider = provider2;
    }

    public static BusinessHoursViewModel_Factory create(Provider provider, Provider provider2) {
        return new BusinessHoursViewModel_Factory(provider, provider2);
    }

    public static BusinessHoursViewModel newInstance(NumberService numberService, ApiService apiService) {
        return new BusinessHoursViewModel(numberService, apiService);
    }

    @Override
    public BusinessHoursViewModel get() {
        // Swapped providers would throw ClassCastException at these casts.
        return newInstance((NumberService) this.numberServiceProvider.get(), (ApiService) this.commonServiceProvider.get());
    }
}

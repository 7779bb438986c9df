/*
 * Supplies BaseApplication's commonService field with an ApiService taken from a Provider,
 * following Dagger's MembersInjector contract.
 */
package ai.braw.common.base.app;

import dagger.MembersInjector;
import javax.inject.Provider;
import app.network3.ApiService;

public final class BaseApplication_MembersInjector implements MembersInjector {

    private final Provider commonServiceProvider;

    public static MembersInjector create(Provider provider) {
        return new BaseApplication_MembersInjector(provider);
    }

    public BaseApplication_MembersInjector(Provider provider) {
        this.commonServiceProvider = provider;
    }

    public void injectMembers(BaseApplication baseApplication) {
        // Each call asks the provider for a new value and casts it to ApiService, so a provider
        // yielding another type fails here with ClassCastException.
        injectCommonService(baseApplication, (ApiService) commonServiceProvider.get());
    }

    @Override
    public void injectMembers(Object instance) {
        // The raw MembersInjector entry point casts to BaseApplication before delegating.
        injectMembers((BaseApplication) instance);
    }

    public static void injectCommonService(BaseApplication baseApplication, ApiService apiService) {
        // Writes the field directly, so commonService must be visible within this package.
        baseApplication.commonService = apiService;
    }
}

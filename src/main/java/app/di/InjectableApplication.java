/*
 * Application base that owns the app-level AppComponent through Hilt's
 * ApplicationComponentManager. The first time onCreate runs, it injects the common ApiService into
 * the App before BaseApplication.onCreate.
 */
package app.di;

import ai.braw.aiphone.App;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.app.BaseApplication_MembersInjector;
import app.network3.ApiService;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableApplication extends BaseApplication implements GeneratedComponentManager<Object> {
    /**
     * Set before injection starts, so a repeated onCreate skips it.
     */
    public boolean injected = false;
    /**
     * Created during field initialization, so generatedComponent works even before onCreate.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(this)));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Members are injected once, before the base application starts.
        if (!this.injected) {
            this.injected = true;
            // The cast holds because the manager's supplier above only builds an AppComponent.
            AppComponent injector = (AppComponent) this.componentManager.generatedComponent();
            BaseApplication_MembersInjector.injectCommonService((App) this,
                    (ApiService) injector.commonService.get());
        }

        // Always called, after the one-time injection step.
        super.onCreate();
    }
}

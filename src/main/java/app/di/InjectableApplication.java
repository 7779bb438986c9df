package app.di;

import ai.braw.aiphone.App;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.base.app.BaseApplication_MembersInjector;
import app.network3.ApiService;
import app.versioning.ObjectHolder;
import components.ComponentManager;
import dagger.hilt.android.internal.managers.g;

public abstract class InjectableApplication extends BaseApplication implements ComponentManager {
    /**
     * Guards onCreate so injection runs at most once per instance.
     */
    public boolean injected = false;
    /**
     * Created during field initialization, so getComponent works even before onCreate.
     */
    public final g componentManager = new g(new ObjectHolder(this));

    @Override
    public final Object getComponent() {
        return this.componentManager.b();
    }

    @Override
    public void onCreate() {
        // Members are injected once, before the base application starts.
        if (!this.injected) {
            // The flag is set before injecting, so re-entry during injection skips a second pass.
            this.injected = true;
            AppInjector injector = (AppInjector) this.componentManager.b();
            // Casts this to App, so any concrete subclass other than App fails here with
            // ClassCastException.
            BaseApplication_MembersInjector.injectCommonService((App) this,
                    (ApiService) ((AppComponent) injector).commonServiceProvider.get());
        }

        super.onCreate();
    }
}

/*
 * Activity-retained level of the Hilt graph. It keeps the app-wide component and one lazily
 * created retained lifecycle, and its builder makes an activity-level ViewModelComponent from
 * both. The builder and the lifecycle are reached through the entry points that HiltBaseActivity
 * implements.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityComponent extends HiltBaseActivity {
    public final ActivityComponent selfRef = this;
    public final AppComponent singletonComponent;
    public final Provider lifecycleProvider;

    public ActivityComponent(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
        // DoubleCheck memoizes the provider, so each getActivityRetainedLifecycle call on one
        // component returns the same RetainedLifecycleImpl.
        this.lifecycleProvider = DoubleCheck.provider(new ComponentProvider());
    }

    /**
     * Builds the activity's component (ViewModelComponent, which injects the screens) under this
     * retained component.
     */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // The activity is not stored, so each build() makes a fresh ViewModelComponent
                // whichever activity was passed.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelComponent(singletonComponent, ActivityComponent.this);
            }
        };
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast is needed because the provider is raw.
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}

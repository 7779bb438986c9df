/*
 * Hilt's view-model factory sets the saved-state handle and lifecycle through the chained setters
 * and then calls build, which creates the component from the two parent components held in the
 * public fields.
 */
package components;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.AppComponentImpl;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view-model component (app.di.AppComponentImpl) of one view model for Hilt's view
 * model factory; app.di.ViewModelComponent fills the two parent components.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    /**
     * build hands these two fields to AppComponentImpl, so they must be set before build runs;
     * otherwise it gets null, the Java default.
     */
    public AppComponent singletonComponent;
    public ActivityComponent activityComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    /**
     * Both setters return this so the factory can chain them before build.
     */
    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        return new AppComponentImpl(singletonComponent, activityComponent);
    }
}

/*
 * Fragment-level Hilt component, built by ViewModelComponent's fragment builder and holding the
 * app-wide component and that activity component. Fragment view model factories are delegated to
 * the activity component, so fragments share their activity's factory setup. The inbox fragment
 * gets its contacts module from Java's ServiceLoader.
 */
package app.di;

import callpages.CallOptionsFragmentInjector;
import callpages.CallPageFragmentInjector;
import callpages.CallSummaryFragmentInjector;
import callpages.CallTranscriptFragmentInjector;

import chatpages.ChatListFragmentInjector;
import chatpages.ChatPageFragmentInjector;

import sheets.SheetFragmentInjector;

public final class ActivityScopeImpl implements CallPageFragmentInjector, CallSummaryFragmentInjector,
        CallTranscriptFragmentInjector, CallOptionsFragmentInjector, SheetFragmentInjector, ChatPageFragmentInjector,
        ChatListFragmentInjector, app.chat2.InBoxFragmentInjector, app.ble.callbacks.HiltEntryPoint, app.ble.callbacks.FragmentEntryPoint, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
    public final AppComponent singletonComponent;
    public final ViewModelComponent viewModelComponent;

    public ActivityScopeImpl(AppComponent singletonComponent, ViewModelComponent viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }

    /** Fragments of the activity get the activity's view model factory (Hilt's FragmentEntryPoint). */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponent.getHiltInternalFactoryFactory();
    }

    /** The inbox's contacts module: the app's IContactsModule service. */
    @Override
    public void injectInBoxFragment(ai.braw.aichat.ui.InBoxFragment fragment) {
        // A new ServiceLoader is created on each call, and next() takes the first provider found.
        // With no IContactsModule provider registered, next() throws NoSuchElementException and
        // injection fails.
        fragment.contactsModule = java.util.ServiceLoader.load(app.info.IContactsModule.class).iterator().next();
    }
}

package app.ble.callbacks;

/**
 * Entry point of the fragment component for MeFragment2 (HiltInjectedFragment): the component
 * behind generatedComponent(), app.di.ActivityScopeImpl, implements it and gives the app component.
 */
public interface FragmentEntryPoint {
}

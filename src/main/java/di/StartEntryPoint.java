package di;

/**
 * Entry point of the activity component for StartActivity (ActivityInjector kind 5): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface StartEntryPoint {
}

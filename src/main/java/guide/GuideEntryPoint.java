package guide;

/**
 * Entry point of the activity component for GuideActivity (ActivityInjector kind 6): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface GuideEntryPoint {
}

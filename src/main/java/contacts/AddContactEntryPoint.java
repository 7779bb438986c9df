package contacts;

/**
 * Entry point of the activity component for AIAddContactActivity (ActivityInjector kind 11): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface AddContactEntryPoint {
}

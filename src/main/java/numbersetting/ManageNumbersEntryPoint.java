package numbersetting;

/**
 * Entry point of the activity component for ManageNumbersActivity (ActivityInjector kind 20): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface ManageNumbersEntryPoint {
}

package numbersetting;

/**
 * Entry point of the activity component for NumberSettingsActivity (ActivityInjector kind 28): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface NumberSettingsEntryPoint {
}

package numbersetting;

/**
 * Entry point of the activity component for BusinessHoursSettingActivity (ActivityInjector kind 19): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface BusinessHoursEntryPoint {
}

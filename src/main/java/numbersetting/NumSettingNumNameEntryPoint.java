package numbersetting;

/**
 * Entry point of the activity component for NumSettingNumNameActivity (ActivityInjector kind 24): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface NumSettingNumNameEntryPoint {
}

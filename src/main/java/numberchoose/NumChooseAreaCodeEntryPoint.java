package numberchoose;

/**
 * Entry point of the activity component for NumChooseAreaCodeActivity (ActivityInjector kind 17): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface NumChooseAreaCodeEntryPoint {
}

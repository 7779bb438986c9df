package calsato;

/**
 * Entry point of the activity component for CalsaToActivity (ActivityInjector kind 1): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface CalsaToEntryPoint {
}

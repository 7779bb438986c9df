package settings;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for SetupCallerIdActivity; nothing is injected through it.
 */
public interface CallerIdInjector {
}

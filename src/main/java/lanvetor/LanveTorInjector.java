package lanvetor;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the screen whose entry point it extends.
 */
public interface LanveTorInjector extends lanvetor.LanveTorEntryPoint {
}

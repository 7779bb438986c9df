package register;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the screen whose entry point it extends.
 */
public interface RegisterInjector extends register.RegisterComponent {
}

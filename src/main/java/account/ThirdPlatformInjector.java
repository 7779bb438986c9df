package account;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the screen whose entry point it extends.
 */
public interface ThirdPlatformInjector extends app.account.ThirdPlatformComponent {
}

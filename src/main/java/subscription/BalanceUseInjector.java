package subscription;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the subscription screen whose entry point it extends (YourBalanceUseActivity: app.subscribe.flow.InjectActivityCallback casts generatedComponent() to that entry point).
 */
public interface BalanceUseInjector extends app.subscribe.flow.YourBalanceComponent {
}

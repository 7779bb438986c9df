package subscription;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the subscription screen whose entry point it extends (ManageSubcriptionActivity: app.account.ActivityInjector casts generatedComponent() to that entry point).
 */
public interface SubscribeRulesInjector extends app.subscribe.flow.ManageSubcriptionComponent {
}

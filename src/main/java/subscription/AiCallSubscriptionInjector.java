package subscription;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the subscription screen whose entry point it extends (app.account.ActivityInjector casts to that entry point).
 */
public interface AiCallSubscriptionInjector extends app.subscribe.flow.AICallSubcriptionComponent {
}

package subscription;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the subscription screen whose entry point it extends (AISubAndCreditCompleteActivity: app.account.ActivityInjector casts generatedComponent() to that entry point).
 */
public interface SubscribeResultInjector extends app.subscribe.flow.SubscribeMarkerInterface {
}

package subscriptionupgrade;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the subscription screen whose entry point it extends (renreLor.SubscribeUpgradeActivity: app.subscribe.flow.InjectActivityCallback casts generatedComponent() to that entry point).
 */
public interface UpgradeInjector extends app.subscribe.upgrade.UpgradeMarker {
}

package upgrade;

/**
 * Hilt entry point of renreLor.SubscribeUpgradeForGiftActivity: its activity component (app.di.ViewModelComponent, through subscriptionupgrade.UpgradeResultInjector) implements it, and app.subscribe.flow.InjectActivityCallback casts generatedComponent() to it before injecting. Empty marker interface with no members.
 */
public interface UpgradeGiftMarker {
}

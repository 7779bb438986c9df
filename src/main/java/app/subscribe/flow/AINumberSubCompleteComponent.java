package app.subscribe.flow;

/**
 * Hilt entry point of AINumberSubCompleteActivity: its activity component (app.di.ViewModelComponent, through the screen's *Injector) implements it, and app.account.ActivityInjector / the Hilt_ base casts generatedComponent() to it before injecting.
 */
public interface AINumberSubCompleteComponent {
}

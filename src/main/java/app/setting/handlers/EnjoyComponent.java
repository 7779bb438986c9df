package app.setting.handlers;

/**
 * Hilt entry point of EnjoyActivity: its activity component (app.di.ViewModelComponent, through the screen's *Injector) implements it, and app.account.ActivityInjector / the Hilt_ base casts generatedComponent() to it before injecting.
 */
public interface EnjoyComponent {
}

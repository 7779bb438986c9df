package autoreply;

/**
 * Entry point of the activity component for AutoReplySelectActivity (ActivityInjector kind 16): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface AutoReplySelectEntryPoint {
}

package autoreply;

/**
 * Entry point of the activity component for AutoReplyActivity (ActivityInjector kind 14): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface AutoReplyEntryPoint {
}

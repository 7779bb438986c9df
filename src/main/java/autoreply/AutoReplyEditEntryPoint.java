package autoreply;

/**
 * Entry point of the activity component for AutoReplyEditActivity (ActivityInjector kind 15): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface AutoReplyEditEntryPoint {
}

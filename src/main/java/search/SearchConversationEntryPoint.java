package search;

/**
 * Entry point of the activity component for SearchConversationActivity (ActivityInjector kind 3): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface SearchConversationEntryPoint {
}

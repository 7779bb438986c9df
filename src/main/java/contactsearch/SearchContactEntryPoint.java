package contactsearch;

/**
 * Entry point of the activity component for SearchContactActivity (ActivityInjector kind 13): the activity component
 * (app.di.ViewModelComponent) implements it through its injector interface.
 */
public interface SearchContactEntryPoint {
}

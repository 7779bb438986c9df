package sheets;

/**
 * Hilt entry point of a bottom-sheet fragment: no members, because nothing is injected into it;
 * the fragment component (app.di.ActivityScopeImpl) implements it.
 */
public interface SheetFragmentInjector {
}

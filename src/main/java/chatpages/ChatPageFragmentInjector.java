package chatpages;

/**
 * Hilt entry point of a chat page fragment: no members, because nothing is injected into it; the
 * fragment component (app.di.ActivityScopeImpl) implements it.
 */
public interface ChatPageFragmentInjector {
}

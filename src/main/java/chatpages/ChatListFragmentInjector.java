package chatpages;

/**
 * Hilt entry point of the inbox fragment (ai.braw.aichat.ui.InBoxFragment, injected by
 * app.chat2.HiltFragment): no members, because nothing is injected into it; the fragment component
 * (app.di.ActivityScopeImpl) implements it.
 */
public interface ChatListFragmentInjector {
}

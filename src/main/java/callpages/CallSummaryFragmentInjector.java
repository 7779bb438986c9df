package callpages;

/**
 * Hilt entry point of a call page fragment: no members, because nothing is injected into it; the
 * fragment component (app.di.ActivityScopeImpl) implements it.
 */
public interface CallSummaryFragmentInjector extends app.callrecord.CallRecordFragmentInjector {
}

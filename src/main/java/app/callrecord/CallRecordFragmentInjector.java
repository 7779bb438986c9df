package app.callrecord;

/**
 * Hilt entry point of the fragment that app.callrecord.HiltFragmentBase injects: no members, because
 * nothing is injected into it; the fragment component implements it.
 */
public interface CallRecordFragmentInjector {
}

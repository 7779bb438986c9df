package app.aicall.ui;

/**
 * Hilt entry point of the activity that app.callrecord.HiltInjector injects: no members, because
 * nothing is injected into it; the activity component implements it.
 */
public interface CallingActivityInjector {
}

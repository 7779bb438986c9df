package voicechange;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the screens whose entry points it extends (app.callrecord.HiltInjector casts generatedComponent() to them); nothing is injected through it.
 */
public interface VoicePreviewInjector extends app.aicall.ui.CallStateMarker {
}

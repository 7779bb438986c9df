package zalvonia;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) of one screen; nothing is injected through it.
 */
public interface FaceVoiceGreetingInjector {
}

package settings;

/**
 * Member injector of the activity component (app.di.ViewModelComponent implements it) for the screen whose entry point it extends.
 */
public interface SettingInjector extends app.setting.handlers.SettingListComponent, app.setting.handlers.SearchTransComponent {
}

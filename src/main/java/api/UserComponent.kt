package api

/**
 * The component the settings module asks for its UserApi (SettingNavigator's block-number calls cast it to
 * app.di.AppComponent and read userApiProvider): the app's singleton component itself.
 */
typealias UserComponent = app.di.AppComponent

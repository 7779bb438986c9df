package app.info;

/**
 * The event module, loaded with ServiceLoader (also named AppInfoSource by callers): the app
 * version the event tracker stamps on its events; implemented by app.info.AppInfoProvider.
 */
public interface IEventModel {
    int getVersionCode();

    String getVersionName();
}

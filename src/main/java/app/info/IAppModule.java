package app.info;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * The app module, loaded with ServiceLoader (also named AppModule and FeatureBridge by callers);
 * implemented by unnamed.AppFeatureBridge.
 */
public interface IAppModule {
    void checkPushTokenReport();

    boolean supportsFeature();

    void startGuide(Context context, boolean reset);

    void openBalance(Context context);

    boolean isSendCrashEnabled();

    void openMain(Context context);

    void openGuideAt(Context context, int pageIndex);

    void touchPushChannel();

    boolean isMainActivityOpen();

    void openMainTab(Context context, int tabId);

    Map<String, Object> getFeatureFlags();

    String getFlavor();

    Intent getMainIntent(Context context);
}

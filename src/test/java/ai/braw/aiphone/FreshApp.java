package ai.braw.aiphone;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import androidx.datastore.preferences.core.PreferencesKt;
import app.util.ConfigStoreKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Test helper (@Before): the app as on a fresh install. Its preference store (DataStore) is one
 * object for the whole test JVM, so what an earlier test class stored (guide finished, the
 * registered user) would otherwise be read by the next one.
 */
public final class FreshApp {
    private FreshApp() {
    }

    public static void reset() throws InterruptedException {
        BaseApplication app = BaseApplication.Companion.getInstance();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                PreferencesKt.edit(ConfigStoreKt.getDataStore2(app), (prefs, c) -> {
                    prefs.clear();
                    return Unit.INSTANCE;
                }, cont));
        app.setUser(new UserInfo());
    }
}

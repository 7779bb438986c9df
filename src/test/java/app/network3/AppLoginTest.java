package app.network3;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.UserInfo;
import ai.braw.number.ServerLogin;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import stubs.server.AppServer;

/** The app's first login: its ApiService (built by app/di) registers the device at the server stand-in and logs in. */
@RunWith(RobolectricTestRunner.class)
public class AppLoginTest extends ServerLogin.WithServer {
    @Test
    public void firstLoginRegistersTheDeviceAndReadsBackTheUserItCreated() throws Exception {
        BaseApplication app = BaseApplication.Companion.getInstance();
        app.setUser(new UserInfo()); // a first launch: no user stored yet
        // The reference stays null until the callback runs, and it carries the result from the IO
        // thread to the test thread.
        AtomicReference<Boolean> loggedIn = new AtomicReference<>();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> AppSessionKt.appLogin(app.getCommonService(), app, "test", true, ok -> {
                    loggedIn.set(ok);
                    return Unit.INSTANCE;
                }, cont));
        ServerLogin.idleUntil(400, 25, () -> loggedIn.get() != null);

        assertEquals(Boolean.TRUE, loggedIn.get());
        assertEquals(1, server.users.size());
        AppServer.User created = server.users.values().iterator().next();
        UserInfo user = app.getUser();
        assertEquals(created.uid, user.getUserId());
        assertEquals(created.token, user.getAiToken());
        assertEquals(created.accToken, user.getAiAccToken());
        assertEquals(created.uid, user.getExtInfo().getAiUid()); // the account info read back
    }
}

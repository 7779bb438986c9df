/*
 * Before each test the app is pointed at its own chat database and ServerLogin is started, and
 * after each test it is stopped. The test signs in with a fixed number, starts StartActivity,
 * polls with ServerLogin.idleUntil until ownRow finds the chat user row for that id, then checks
 * the row's phone number.
 */
package app.chat;

import static org.junit.Assert.assertEquals;

import ai.braw.aichat.db.TableUser;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.StartActivity;
import ai.braw.number.ServerLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The chat's own-user row (the sender of what the user sends): the app's start syncs the chat
// (ChatHelper.launchSync), which writes the signed-in user's id and number there (updateUserTask).
@RunWith(RobolectricTestRunner.class)
public class ChatOwnUserTest {
    private static final String OWN = "15550001111";

    @Before
    public void signIn() throws Exception {
        FreshApp.useThisAppsChatDatabase();
        ServerLogin.start();
    }

    @After
    public void stop() {
        ServerLogin.stop();
    }

    @Test
    public void startWritesTheSignedInUsersRow() throws Exception {
        long userId = Long.parseLong(ServerLogin.signInWithNumber("test-device", "test-token", OWN).getUserId());
        Robolectric.buildActivity(StartActivity.class).setup();
        ServerLogin.idleUntil(100, 50, () -> ownRow(userId) != null);
        assertEquals(OWN, ownRow(userId).getPhoneNumber());
    }

    private static TableUser ownRow(long userId) {
        try {
            // The suspending DAO lookup runs blocking on the calling thread; a null result means
            // the row is not there yet.
            return (TableUser) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                    ChatHelper.INSTANCE.getDatabase().getChatUserDao().getUserById(userId, cont));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

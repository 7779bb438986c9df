/*
 * Robolectric test that a record saved in the call database appears on a number's record page. It
 * inserts one record, starts CallRecordPersonInfoActivity with that record's id as the merged id
 * list, and waits until the adapter has rows. It then checks that there is exactly one day group
 * whose first record has the saved number.
 */
package ai.braw.aicall.record;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicLong;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.db.CallDao;
import ai.braw.aicall.db.CallRoom;
import ai.braw.number.ServerLogin;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A number's record page (opened from the call-record list with the
// merged record ids) lists the records saved in the call database.
@RunWith(RobolectricTestRunner.class)
public class CallRecordPersonInfoTest {
    @Test
    public void personPageListsSavedRecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CallDao dao = CallRoom.INSTANCE.getCallDatabase(app).callDao();
        AICallRecord saved = new AICallRecord("", "5550199", "1", "", System.currentTimeMillis(), 2, 3, 0, null, "s-99", null);
        AtomicLong id = new AtomicLong();
        // insertCallRecord is a suspend call, so it runs under runBlocking on its own thread. The
        // join below makes sure the id is set before the intent is built.
        Thread t = new Thread(() -> {
            try {
                // The DAO's result is kept as the id of the saved record and is used as the merged
                // id list below.
                id.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertCallRecord(saved, cont)));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        t.join();

        Intent start = new Intent(app, CallRecordPersonInfoActivity.class)
                .putExtra("number", "5550199").putExtra("areaCode", "1").putExtra("isInContact", false)
                .putExtra("mergedCallIdList", String.valueOf(id.get()));
        CallRecordPersonInfoActivity activity = Robolectric.buildActivity(CallRecordPersonInfoActivity.class, start).setup().get();
        // The list fills after setup returns, so the test polls until the adapter holds a row
        // before counting.
        ServerLogin.idleUntil(50, 100, () -> activity.getAdapter().getItemCount() != 0);
        assertEquals(1, activity.getAdapter().getItemCount());
        // One day group ("Today") holding the saved record.
        kotlin.Pair<?, ?> day = (kotlin.Pair<?, ?>) activity.getAdapter().getItems().get(0);
        // The pair's second value is the group's list of records, and its first entry must be the
        // inserted record.
        assertEquals("5550199", ((AICallRecord) ((java.util.List<?>) day.getSecond()).get(0)).getNumber());
    }
}

package app.callrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ai.braw.aicall.db.AICallRecord;
import ai.braw.aicall.db.CallDao;
import ai.braw.aicall.db.CallRoom;
import ai.braw.aicall.record.CallRecordItem;
import ai.braw.aicall.record.CallRecordPersonInfoActivity;
import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.model.UserInfo;
import ai.braw.number.ServerLogin;
import app.binding.RecordBaseBinding;
import app.binding4.MainBindingBase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// A call record saved in the call database shows in the call-record list of the
// main screen's first tab, and its info button opens the number's record page with the record's id.
@RunWith(RobolectricTestRunner.class)
public class CallRecordListTest extends ServerLogin.WithServer {
    /** Waits (at most 5 s of app time) for the records tab's list to show a row; that list, or null. */
    public static CallRecordFragment listed(Fragment records) throws InterruptedException {
        // A one-element array lets the lambda below hand the fragment back, since a lambda can
        // only capture effectively final locals.
        CallRecordFragment[] list = new CallRecordFragment[1];
        ServerLogin.runUntil(() -> {
            for (Fragment f : records.getChildFragmentManager().getFragments()) {
                // A fragment counts only once its adapter exists and has rows; one whose adapter
                // is still empty is passed over until a later poll.
                if (f instanceof CallRecordFragment && ((CallRecordFragment) f).getAdapter() != null
                        && ((CallRecordFragment) f).getAdapter().records.size() > 0) list[0] = (CallRecordFragment) f;
            }
            return list[0] != null;
        });
        // Null here means no fragment met the condition before runUntil stopped.
        return list[0];
    }

    @Test
    public void savedRecordShowsOnMainScreenAndOpensPersonPage() throws Exception {
        // Clears state left by earlier tests before the new sign-in.
        FreshApp.reset();
        UserInfo user = ServerLogin.signIn("records-device", "records-token");
        Application app = RuntimeEnvironment.getApplication();
        CallDao dao = CallRoom.INSTANCE.getCallDatabase(app).callDao();
        // The record is stored under the signed-in user's id with the number 5550177, the value
        // that both the row and the started intent are later checked against.
        AICallRecord saved = new AICallRecord(user.getUserId(), "5550177", "1", "5550177", System.currentTimeMillis(), 2, 3, 0, null, "s-77", null);
        long[] id = new long[1];
        // The suspending DAO insert runs under runBlocking on its own thread, and join waits for
        // it, so the row and its generated id exist before the main screen is built.
        Thread t = new Thread(() -> {
            try {
                // The id the insert returns is kept, since the info button must pass it on as
                // mergedCallIdList.
                id[0] = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.insertCallRecord(saved, cont));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        t.join();

        Intent intent = new Intent(app, MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        // The list fragment is a child of tab 0's page, which is why listed searches that page's
        // child fragment manager.
        Fragment records = nav.getHomeItems()[0].page;
        CallRecordFragment list = listed(records);
        assertNotNull(list);
        CallRecordItem row = (CallRecordItem) list.getAdapter().records.get(0);
        assertEquals("5550177", row.getNumber());

        RecyclerView rv = list.getBinding().recyclerView;
        // The pager gives its pages no size under Robolectric: lay the list out as a phone screen would.
        rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        ((CallRecordItemViewHolder) rv.findViewHolderForAdapterPosition(0)).infoIcon.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CallRecordPersonInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5550177", next.getStringExtra("number"));
        // The id travels as a string: an inserted id of 1 is sent as "1".
        assertEquals(String.valueOf(id[0]), next.getStringExtra("mergedCallIdList"));
    }

    /** A record kept at the server (the app asks for it with pageSize 50.0) reaches the records list. */
    @Test
    public void recordHeldAtServerShowsInList() throws Exception {
        FreshApp.reset();
        UserInfo user = ServerLogin.signIn("server-records-device", "server-records-token");
        server.cdr(server.users.get(user.getUserId()), "+12125550188", "+12125550199", true);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Fragment records = ((MainBindingBase) main.getMBinding()).bottomNavigation.getHomeItems()[0].page;
        CallRecordFragment list = listed(records);
        assertNotNull("the server's record is listed", list);
        // The listed number is the second one without its +1 prefix: +12125550199 shows as
        // 2125550199.
        assertEquals("2125550199", ((CallRecordItem) list.getAdapter().records.get(0)).getNumber());
    }

    /** More records at the server than one page holds (50): the app asks for the next page and stores them all. */
    @Test
    public void recordsBeyondTheFirstPageAreStored() throws Exception {
        FreshApp.reset();
        UserInfo user = ServerLogin.signIn("paged-records-device", "paged-records-token");
        // With 51 records a single page leaves one out, so only a second page request brings the
        // stored count to 51.
        for (int i = 0; i < 51; i++) {
            // Each record gets a distinct number: i = 0 gives +12125551000 and i = 50 gives
            // +12125551050.
            server.cdr(server.users.get(user.getUserId()), "+12125550188", "+1212555" + (1000 + i), true);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        // The activity is set up only so that the app fetches and stores the records; the test
        // then reads the database, not the screen.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        CallDao dao = CallRoom.INSTANCE.getCallDatabase(RuntimeEnvironment.getApplication()).callDao();
        int[] stored = new int[1];
        ServerLogin.runUntil(() -> {
            // Each poll reads the stored count on a fresh thread and joins it before comparing, so
            // the condition sees that read's result.
            Thread t = new Thread(() -> stored[0] = dao.getCallRecordList(user.getUserId()).size());
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Polling stops once all 51 are stored; any lower count keeps runUntil going.
            return stored[0] == 51;
        });
        assertEquals(51, stored[0]);
    }

    /** Tapping the records tab's third header turns the pager to that page; TabPageChangeCallback marks it. */
    @Test
    public void tappingAHeaderSwitchesThePageAndMarksIt() throws Exception {
        FreshApp.reset();
        ServerLogin.signIn("records-tabs-device", "records-tabs-token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("BOTTOM_NAV_SELECT_ITEM", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AiCallRecordFragment records = (AiCallRecordFragment) ((MainBindingBase) main.getMBinding()).bottomNavigation.getHomeItems()[0].page;
        RecordBaseBinding b = records.mBinding;
        // The third header corresponds to pager index 2.
        HomeRecordNamesKt.getThirdTab(b).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, b.viewPager.getCurrentItem());
        // The selected header's text turns white, its indicator shows and the first header's
        // indicator is hidden.
        assertEquals(main.getColor(com.aiphone.secondphonenumber.R.color.white), HomeRecordNamesKt.getThirdTabText(b).getCurrentTextColor());
        assertEquals(View.VISIBLE, HomeRecordNamesKt.getThirdTabIndicator(b).getVisibility());
        assertEquals(View.GONE, HomeRecordNamesKt.getFirstTabIndicator(b).getVisibility());
    }
}

/*
 * Walks the number chooser against the local AppServer. The first test goes from the start page to
 * the area codes, then the numbers for 212, then confirms one. It expects a subscription screen,
 * because the logged-in user has no paid plan. The second test stops the server and checks that
 * the list screen's loading flag still turns false.
 */
package ai.braw.number.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ai.braw.number.ServerLogin;
import app.binding2.DialogInfoBinding;
import com.aiphone.secondphonenumber.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

// Start -> area codes the server offers -> the numbers for that area code
// -> taking one. The user has no paid plan, so taking it leads to the subscription page (billing check).
@RunWith(RobolectricTestRunner.class)
public class ChooseNumberTest extends ServerLogin.WithServer {
    @Test
    public void areaCodeThenNumbersThenTakeOne() throws Exception {
        ServerLogin s = new ServerLogin();
        Application app = RuntimeEnvironment.getApplication();
        StartNumChooseActivity start = Robolectric.buildActivity(StartNumChooseActivity.class).setup().get();
        start.findViewById(R.id.continueTv).performClick();
        Intent toArea = shadowOf(start).getNextStartedActivity();
        NumChooseAreaCodeActivity area = Robolectric.buildActivity(NumChooseAreaCodeActivity.class, toArea).setup().get();
        // Area codes load asynchronously; seeing 212 in areaCodeText2 means the server's list has
        // been bound.
        ServerLogin.waitFor(() -> "212".contentEquals(area.areaCodeText2.getText()));
        area.areaCodeText2.performClick();

        // The list screen's intent is read from the application's shadow, not the area activity's.
        Intent toList = shadowOf(app).getNextStartedActivity();
        assertEquals(NumChooseListActivity.class.getName(), toList.getComponent().getClassName());
        assertEquals("212", toList.getStringExtra("AREA_CODE"));
        NumChooseListActivity list = Robolectric.buildActivity(NumChooseListActivity.class, toList).setup().get();
        // The recycle view and its adapter are both checked before the cast, because either can be
        // missing until the first request answers.
        ServerLogin.waitFor(() -> list.findViewById(R.id.recycle) instanceof RecyclerView
                && ((RecyclerView) list.findViewById(R.id.recycle)).getAdapter() != null);
        RecyclerView rows = list.findViewById(R.id.recycle);
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        TextView first = (TextView) ((android.view.ViewGroup) rows.getChildAt(0)).getChildAt(0);
        // Stripping non-digits ignores how the number is formatted. Its digits must begin with the
        // leading 1, then 212 and 555.
        assertTrue(first.getText().toString().replaceAll("\\D", "").startsWith("1212555"));

        rows.getChildAt(0).performClick();
        ServerLogin.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        DialogInfoBinding dialog = DataBindingUtil.findBinding(ShadowDialog.getLatestDialog().findViewById(R.id.customView));
        dialog.confirmButton.performClick();
        // An always-true condition makes waitFor just pass 600 ms of app time, letting the confirm
        // tap's request and navigation run.
        ServerLogin.waitFor(() -> true);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The subscription screen may be started from the application or from the list activity,
        // so both shadows are checked. The assertion message prints the intent, and "ubscri"
        // matches either capitalisation.
        if (next == null) next = shadowOf(list).getNextStartedActivity();
        assertTrue(String.valueOf(next), next.getComponent().getClassName().contains("ubscri"));
    }

    /** The server can't be reached: the number list and the free-chance request both fail, and the spinner still hides. */
    @Test
    public void unreachableServerStillHidesTheSpinner() throws Exception {
        server.stop();
        try {
            Intent toList = new Intent(RuntimeEnvironment.getApplication(), NumChooseListActivity.class).putExtra("AREA_CODE", "212");
            NumChooseListActivity list = Robolectric.buildActivity(NumChooseListActivity.class, toList).setup().get();
            // waitFor returns after about 5 s even if the flag never turns false, so the
            // assertEquals is the real check.
            ServerLogin.waitFor(() -> Boolean.FALSE.equals(list.getMViewModel().getShowLoading().getValue()));
            assertEquals(Boolean.FALSE, list.getMViewModel().getShowLoading().getValue());
        } finally {
            // Restarting and resetting the base URLs from server.url() in finally lets later tests
            // in this class reach the server even if this one fails.
            server.start();
            app.network3.TokenInterceptor.setBaseUrls(server.url(), server.url());
        }
    }
}

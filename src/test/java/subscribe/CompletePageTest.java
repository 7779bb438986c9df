/*
 * Robolectric test that the purchase-complete page closes when its continue button is tapped.
 */
package subscribe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import ai.braw.number.ServerLogin;
import com.aiphone.secondphonenumber.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The complete page a confirmed purchase opens (ConfirmedPurchaseTest): its continue button closes it.
@RunWith(RobolectricTestRunner.class)
public class CompletePageTest extends ServerLogin.WithServer {

    @Test
    public void theCompletePagesContinueClosesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // start only records the intent on the shadow application; the next line builds the
        // activity from that recorded intent.
        AISubAndCreditCompleteActivity.start(app, "test");
        AISubAndCreditCompleteActivity complete = Robolectric.buildActivity(AISubAndCreditCompleteActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        complete.findViewById(R.id.txt_continue).performClick();
        // Robolectric does not drive the lifecycle on after finish(), so isFinishing is the
        // observable result.
        assertTrue(complete.isFinishing());
    }
}

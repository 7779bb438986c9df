/*
 * Two paths into the assistant. The first opens the assistant screen directly, clicks its third
 * option bar, and checks that the next activity started is the app's settings screen. The second
 * starts from a fresh app launched as from the home screen: it opens the inbox tab, waits for the
 * assistant's conversation row, clicks it, and reads the title and renew label on the page that
 * opens.
 */
package ai.braw.aichat.ui.assistant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.StartRunTest;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.number.ServerLogin;
import ai.braw.setting.ui.set.AppSettingActivity;
import app.binding4.MainBindingBase;
import com.aiphone.secondphonenumber.R;
import app.ui.binding2.SettingsBaseBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The AI line assistant's settings row opens the app's settings screen (through the
// settings module the app loads with ServiceLoader). The inbox's assistant row opens the assistant
// page with its title and its Renew word.
@RunWith(RobolectricTestRunner.class)
public class AILineAssistantActivityTest extends ServerLogin.WithServer {
    @Test
    public void settingsRowOpensAppSettings() {
        // Built without an intent, so no login or stored data is involved.
        AILineAssistantActivity activity = Robolectric.buildActivity(AILineAssistantActivity.class).setup().get();
        ((SettingsBaseBinding) activity.getMBinding()).thirdOptionBar.performClick();
        // Runs the click's posted work before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void inboxRowOpensTheAssistantWithTitleAndRenew() throws Exception {
        FreshApp.reset();
        FreshApp.useThisAppsChatDatabase();
        MainActivity main = FreshApp.mainFromLauncher();
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        // The third child of the bottom navigation is the tab whose page holds the conversation
        // list.
        nav.getChildAt(2).performClick();
        ServerLogin.waitFor(() -> main.findViewById(R.id.rv_conversation) != null);
        RecyclerView inbox = main.findViewById(R.id.rv_conversation);
        java.util.ArrayList<View> row = new java.util.ArrayList<>();
        // `findViewsWithText` fills `row` with views whose text contains the assistant string,
        // ignoring case. The rows load asynchronously, so the search repeats until it finds one.
        ServerLogin.waitFor(() -> { inbox.findViewsWithText(row, main.getString(R.string.ai_phone_assistant), View.FIND_VIEWS_WITH_TEXT); return !row.isEmpty(); });
        // Drains earlier activity starts, so the next one read is the one the row click causes.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        // `findContainingItemView` climbs from the matched text view to its list item, so the
        // click reaches the row's own listener.
        inbox.findContainingItemView(row.get(0)).performClick();

        Activity page = StartRunTest.next(main);
        // The page fills in asynchronously, so the test waits for the renew view before reading
        // any text.
        ServerLogin.waitFor(() -> page.findViewById(R.id.renew_plan) != null);
        assertEquals(page.getString(R.string.ai_phone_assistant), ((TextView) page.findViewById(R.id.title_bar).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(page.getString(R.string.renew), ((TextView) page.findViewById(R.id.renew_plan)).getText().toString());
    }
}

/*
 * Walks the app from the launcher through the guide's pages and the caller-id page, then a second
 * launch to the main screen, each tab and the screens they open, running check() on each. Checks
 * do not fail at once: they append messages to problems, and the final comparison with "[]" prints
 * every problem found. check() gathers shown views, then tests tappable views' bounds, buttons'
 * words and contrast, and title bars. readable() blends the text colour over backdrop() and
 * compares relative luminances. The inbox and chat have data because store() writes three
 * conversations to the chat database before the launch.
 */
package ai.braw.aiphone.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ai.braw.aiphone.FreshApp;
import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;
import ai.braw.common.model.ContactItem;
import ai.braw.common.widget.AIButton;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CustomGradientTextView;
import ai.braw.contacts.ui.DeviceContactsTest;
import ai.braw.contacts.ui.SelectContactActivity;
import ai.braw.libmessagelist.commons.models.ChatConversation;
import ai.braw.libmessagelist.commons.models.MessageStatus;
import ai.braw.libmessagelist.commons.models.MessageType;
import ai.braw.number.ServerLogin;
import app.binding4.MainBindingBase;
import app.chat.ChatHelper;
import com.aiphone.secondphonenumber.R;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// What the screens show: from the app's start through the guide, the main screen's four
// tabs, the dial screen, the contacts list and a chat, every shown view with a click listener has a
// size, lies inside its screen and has bounds of its own, every shown button has a word, and the
// inbox shows its three conversations at once; texts that sit on a colour of the app's own (bottom bar, buttons, a sent
// message's bubble, the Me tab's plan) are readable on it, and the Me tab opens on the user's name and ID;
// a shown title bar's title and right-hand text show a word, readable.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a common phone screen
public class ScreenLayoutTest extends ServerLogin.WithServer {
    /**
     * JUnit makes a new instance for each test, so the list starts empty for each test method.
     */
    private final List<String> problems = new ArrayList<>();

    @Before
    public void freshInstall() throws Exception {
        FreshApp.reset();
        FreshApp.useThisAppsChatDatabase();
    }

    @Test
    public void screensShowTheirControls() throws Exception {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.aiphone.secondphonenumber.androidx-startup");
        // The contacts list reads DeviceContactsTest's provider, registered for the contacts
        // authority, and the permission is granted up front.
        Robolectric.setupContentProvider(DeviceContactsTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Seeded before the launch, so the inbox has all three conversations when it first loads.
        for (String number : new String[]{"15550003333", "15550004444", "15550005555"}) store(number, "Hello from " + number);

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // On a fresh install the launcher goes on to the guide; next waits for that start and
        // opens it.
        GuideActivity guide = (GuideActivity) next(open(launcher));
        int pages = guide.binding.getViewPager().getAdapter().getItemCount();
        for (int page = 0; page < pages; page++) {
            // Page 0 shows on opening; each later page is reached through the continue button.
            if (page > 0) guide.binding.getBtnContinue().performClick();
            idle();
            check("guide page " + page, guide);
        }
        guide.getPageTracker().getMBinding().goButton.performClick();
        next(guide); // the caller-id page: no local number yet; the next launch goes to the main screen
        // A second launch of the same launcher intent goes to MainActivity.
        MainActivity main = (MainActivity) next(open(launcher));
        AIBottomNavigationViewUpDown nav = ((MainBindingBase) main.getMBinding()).bottomNavigation;
        // Drains the queue of started activities so each next(main) below sees the start caused by
        // its own tap.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        check("call tab", main);
        // Each bottom bar child's label, the view with id text, must read on the bar's colour.
        for (int i = 0; i < nav.getChildCount(); i++) readable("bottom bar", nav.getChildAt(i).findViewById(R.id.text));

        main.findViewById(R.id.img_call_pad).performClick();
        Activity dial = next(main);
        check("dial screen", dial);

        nav.getChildAt(1).performClick();
        // The face-to-face tab starts its own activity, so that screen is checked rather than
        // main.
        check("face-to-face tab", next(main));

        nav.getChildAt(2).performClick();
        idle();
        check("inbox tab", main);
        RecyclerView inbox = main.findViewById(R.id.rv_conversation);
        List<View> conversations = new ArrayList<>();
        // getChildCount counts only the rows the list has laid out, so this counts the
        // conversations shown at once. Rows are told apart from other children by their newest
        // text, the received one.
        for (int i = 0; i < inbox.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            texts(inbox.getChildAt(i), t);
            if (t.stream().anyMatch(text -> text.startsWith("Hello from "))) conversations.add(inbox.getChildAt(i));
        }
        if (conversations.size() != 3) problems.add("inbox: " + conversations.size() + " of 3 conversations shown");
        for (View row : conversations) inside("inbox row", row, main);
        // Opens the middle conversation's chat.
        conversations.get(1).performClick();
        Activity chat = next(main);
        check("chat", chat);
        List<View> messages = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so the id filter keeps only
        // message bodies. Each conversation holds one received and one sent text, hence two.
        for (String text : new String[]{"Hello from ", "Sent to "}) {
            ArrayList<View> found = new ArrayList<>();
            chat.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : found) if (v.getId() == R.id.aurora_tv_msgitem_message) messages.add(v);
        }
        if (messages.size() != 2) problems.add("chat: " + messages.size() + " of 2 messages shown");
        for (View m : messages) readable("chat", (TextView) m);
        chat.findViewById(R.id.aurora_menuitem_ib_ai_bot).performClick(); // the AI reply panel, its question field
        idle();
        check("chat's AI reply", chat);
        ((ai.braw.aichat.ui.InBoxFragment) nav.getHomeItems()[2].page).mBinding.imageView1.performClick();
        // The inbox's imageView1 opens the contacts list, which is checked once started.
        check("contacts list", next(main));

        nav.getChildAt(3).performClick();
        idle();
        check("me tab", main);
        // The name and ID must sit inside the screen as opened, not only within the scrolled page.
        Rect screen = new Rect(0, 0, main.getWindow().getDecorView().getWidth(), main.getWindow().getDecorView().getHeight());
        for (int id : new int[]{R.id.tvUserNick, R.id.tvUserId}) {
            if (!screen.contains(bounds(main.findViewById(id)))) problems.add("me tab: " + name(main.findViewById(id)) + " " + bounds(main.findViewById(id)) + " below the screen");
        }
        readable("me tab", main.findViewById(R.id.vipName));
        // scrolled, its header follows (HeaderScrollListener)
        ((app.ui.binding2.ProfileBaseBinding) ((app.ble.callbacks.MeFragment2) nav.getHomeItems()[3].page).getMBinding()).scrollView.scrollTo(0, 300);
        idle();

        // Compared as text, so a failure prints every collected problem.
        assertEquals("[]", problems.toString());
    }

    /** A conversation with number, from an own number, holding one received text (as the app stores a received one). */
    private static void store(String number, String text) throws InterruptedException {
        // The sent message is dated a minute before the received one, so the received text is the
        // newest in the conversation.
        store(number, "Sent to " + number, MessageType.SEND_TEXT, MessageStatus.SEND_SUCCEED, System.currentTimeMillis() - 60_000);
        store(number, text, MessageType.RECEIVE_TEXT, MessageStatus.RECEIVE_SUCCEED, System.currentTimeMillis());
    }

    /**
     * Calls the chat database's suspend functions from Java: runBlocking on the IO dispatcher
     * hands each lambda a continuation, which is passed as the last argument. 15550001111 is the
     * own number the conversation is opened from, and System.nanoTime gives each message a fresh
     * id.
     */
    private static void store(String number, String text, MessageType type, MessageStatus status, long time) throws InterruptedException {
        ContactItem contact = new ContactItem();
        contact.setPhone(number);
        contact.setNumber(number);
        ChatConversation conversation = BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().getOrCreateChatConversation(contact, "15550001111", false, cont));
        BuildersKt.runBlocking(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) ->
                ChatHelper.INSTANCE.getDatabase().insertTextMessage(conversation.getConId(), conversation.getUsers().get(0).getUserId(), System.nanoTime(),
                        type.getValue(), status.getValue(), time, text, null, null, number, cont));
    }

    /**
     * Runs twenty-four rounds of 50 ms of main-looper time with a 10 ms real sleep between them,
     * so work finished on other threads can post back and run. That is 1.2 s of looper time in
     * about a quarter second.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 24; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /**
     * Builds the activity the intent names, through resume, and idles so its first posted work has
     * run before any check.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return a;
    }

    /** Waits for the next activity the app starts from this one, and opens it as Android would. */
    private static Activity next(Activity from) throws Exception {
        Intent[] intent = {null};
        // The lambda stores each intent it reads, because reading one removes it from the queue.
        ServerLogin.runUntil(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(intent[0]);
    }

    /**
     * Class name plus resource entry, e.g. TextView/tvUserId; a view without an id gives the class
     * name alone.
     */
    private static String name(View v) {
        String id = v.getId() == View.NO_ID ? "" : "/" + v.getResources().getResourceEntryName(v.getId());
        return v.getClass().getSimpleName() + id;
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Screen coordinates of the view's box: a 100 by 40 view at (10, 20) gives Rect(10, 20, 110,
     * 60). A view with zero width or height gives an empty rect.
     */
    private static Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Inside the screen; within a scrolled page, inside the page's content (reached by scrolling) and across the screen. */
    private void inside(String what, View v, Activity a) {
        // Only the nearest ScrollView or NestedScrollView counts. The allowed area keeps the
        // screen's left and right edges but runs from the page's top minus its scroll, over its
        // first child's height. Example: a page at top 100 scrolled by 300 with 2000 px of content
        // allows y from -200 to 1800. An empty rect is reported as having no size, not as lying
        // outside.
        View decor = a.getWindow().getDecorView();
        Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
        Rect r = bounds(v);
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView) {
                ViewGroup page = (ViewGroup) p;
                Rect pr = bounds(page);
                screen = new Rect(screen.left, pr.top - page.getScrollY(), screen.right, pr.top - page.getScrollY() + page.getChildAt(0).getHeight());
                break;
            }
        }
        if (r.isEmpty()) problems.add(what + ": " + name(v) + " has no size");
        else if (!screen.contains(r)) problems.add(what + ": " + name(v) + " " + r + " lies outside " + screen);
    }

    /** The colour behind a view: the nearest plain or shape colour of it or its parents, else the window's white. */
    private static int backdrop(View v) {
        // getCurrent picks the state a state-list background now shows. A background that is
        // neither a plain nor a shape colour gives 0, whose alpha is 0, so the walk goes on to the
        // parent; so does any colour that is not fully opaque.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Drawable d = ((View) p).getBackground() == null ? null : ((View) p).getBackground().getCurrent();
            int c = d instanceof ColorDrawable ? ((ColorDrawable) d).getColor()
                    : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null ? ((GradientDrawable) d).getColor().getDefaultColor() : 0;
            if (Color.alpha(c) == 255) return c;
        }
        return Color.WHITE;
    }

    /**
     * Relative luminance of an sRGB colour, from 0 for black to 1 for white. Each channel is
     * linearised (divided by 12.92 at or below 0.03928, otherwise put through the 2.4 power curve)
     * and the channels are then weighted toward green.
     */
    private static double luminance(int c) {
        double[] rgb = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) rgb[i] = rgb[i] <= 0.03928 ? rgb[i] / 12.92 : Math.pow((rgb[i] + 0.055) / 1.055, 2.4);
        return 0.2126 * rgb[0] + 0.7152 * rgb[1] + 0.0722 * rgb[2];
    }

    /** Its text colours (a gradient text's both ends), laid over its backdrop, stand out from it at least 3:1. */
    private void readable(String what, TextView t) {
        // A translucent colour is first blended over the backdrop, channel by channel. The ratio
        // is (lighter + 0.05) / (darker + 0.05): white on black gives 1.05 / 0.05 = 21. #777777 on
        // white has luminance about 0.18, giving 1.05 / 0.23, about 4.5, which passes.
        int back = backdrop(t);
        int[] colours = t instanceof CustomGradientTextView
                ? new int[]{((CustomGradientTextView) t).getStartColor(), ((CustomGradientTextView) t).getEndColor()} : new int[]{t.getCurrentTextColor()};
        for (int c : colours) {
            float a = Color.alpha(c) / 255f;
            int shown = Color.rgb(Math.round(Color.red(c) * a + Color.red(back) * (1 - a)), Math.round(Color.green(c) * a + Color.green(back) * (1 - a)),
                    Math.round(Color.blue(c) * a + Color.blue(back) * (1 - a)));
            double l1 = luminance(shown), l2 = luminance(back);
            double ratio = (Math.max(l1, l2) + 0.05) / (Math.min(l1, l2) + 0.05);
            if (ratio < 3) problems.add(what + ": " + name(t) + " \"" + t.getText() + "\" " + String.format("#%08x on #%08x (%.1f:1)", c, back, ratio));
        }
    }

    /** Every shown empty field has a hint. */
    private void hinted(String screen, View v) {
        // A hidden view ends the walk for its whole subtree, and a field that holds text is not
        // asked for a hint.
        if (!v.isShown()) return;
        if (v instanceof EditText && ((EditText) v).length() == 0 && android.text.TextUtils.isEmpty(((EditText) v).getHint())) problems.add(screen + ": " + name(v) + " is empty and has no hint");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) hinted(screen, ((ViewGroup) v).getChildAt(i));
    }

    /** The shown views: a pager page or list row moved out of its list's bounds is not shown. */
    private static void shown(View v, List<View> tappable, List<View> buttons, List<AITitleBar> bars) {
        // Fills the three lists while walking the tree. A hidden view, or a list child whose box
        // misses its list's box, is skipped together with its children.
        if (!v.isShown()) return;
        if (v.getParent() instanceof RecyclerView && !Rect.intersects(bounds(v), bounds((View) v.getParent()))) return;
        if (v.hasOnClickListeners()) tappable.add(v);
        if (v instanceof AIButton || v instanceof Button) buttons.add(v);
        if (v instanceof AITitleBar) bars.add((AITitleBar) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shown(((ViewGroup) v).getChildAt(i), tappable, buttons, bars);
    }

    /**
     * Two tappable views with equal bounds are caught through the map keyed by Rect, which
     * compares by value; the view put earlier is named as the other. Empty boxes are not reported
     * as shared, since inside() already reports them as having no size.
     */
    private void check(String screen, Activity a) {
        hinted(screen, a.getWindow().getDecorView());
        List<View> tappable = new ArrayList<>(), buttons = new ArrayList<>();
        List<AITitleBar> bars = new ArrayList<>();
        shown(a.getWindow().getDecorView(), tappable, buttons, bars);
        Map<Rect, View> seen = new HashMap<>();
        for (View v : tappable) {
            inside(screen, v, a);
            View other = seen.put(bounds(v), v);
            if (other != null && !bounds(v).isEmpty()) problems.add(screen + ": " + name(v) + " and " + name(other) + " share " + bounds(v));
        }
        for (View b : buttons) {
            if (b instanceof AIButton) for (int i = 0; i < ((AIButton) b).getChildCount(); i++) {
                if (((AIButton) b).getChildAt(i) instanceof TextView) readable(screen, (TextView) ((AIButton) b).getChildAt(i));
            }
            // Button extends TextView, so its own text is its word; an AIButton's word comes from
            // getAiphone_text.
            CharSequence word = b instanceof AIButton ? ((AIButton) b).getAiphone_text() : ((TextView) b).getText();
            if (word == null || word.toString().trim().isEmpty()) problems.add(screen + ": " + name(b) + " shows no word");
        }
        // a custom title (the chat's) takes the title's place, so the title is then not shown
        for (AITitleBar bar : bars) for (TextView t : new TextView[]{bar.getCenterTitleView(), bar.getTvRight()}) {
            if (t.isShown() && t.getText().toString().trim().isEmpty()) problems.add(screen + ": " + name(bar) + "'s " + name(t) + " shows no word");
            else if (t.isShown()) readable(screen, t);
        }
        // Prints a count for each screen, showing how many views each check covered.
        System.out.println(screen + " (" + a.getClass().getSimpleName() + "): " + tappable.size() + " tappable, " + buttons.size() + " buttons");
    }
}

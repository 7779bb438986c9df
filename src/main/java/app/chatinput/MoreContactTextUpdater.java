/*
 * Fills the create-chat screen's recipient line with a list of contacts. The names are joined and
 * measured with the view's own paint. When the whole string is wider than the view, names are
 * added one at a time, each followed by the other_more count of those still left, until the next
 * one would not fit. The view must already be laid out, because its measured width is the limit at
 * every step; with a width of 0, any non-empty text counts as too wide. The run ends by logging
 * the names and both widths.
 */
package app.chatinput;

import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aichat.view.MoreContactTextView;
import ai.braw.common.model.ContactItem;
import ai.braw.common.model.ContactItemKt;
import android.graphics.Paint;
import android.util.Log;
import app.ui.binding2.ChatInputBindingBase;
import com.aiphone.secondphonenumber.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Fills the chat input's recipient line with the chosen contacts' names, shortened to "A, B and N more" when they don't fit (opcode 7 of the shrinker-merged unnamed.MultiTaskRunnable, moved here).
 */
public final class MoreContactTextUpdater implements Runnable {
    /**
     * Holds the CreateChatActivity and the payload list of ContactItem as Object; run casts both
     * back.
     */
    public final Object target;
    public final Object payload;

    public MoreContactTextUpdater(CreateChatActivity activity, List list) {
        this.target = activity;
        this.payload = list;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        CreateChatActivity chatActivity = (CreateChatActivity) target;
        List items = (List) payload;
        MoreContactTextView moreContactText = ((ChatInputBindingBase) chatActivity.getMBinding()).moreContactText;
        Iterable contactItems = (Iterable) items;
        // Each name comes from ContactItemKt.displayName, and the list is presized to the contact
        // count.
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contactItems, 10));
        for (ContactItem contactItem : (Iterable<ContactItem>) contactItems) {
            names.add(ContactItemKt.displayName(contactItem));
        }
        // Names are joined with "、" and none after the last, so [Ann, Bo] gives "Ann、Bo". An empty
        // list gives "", which always fits.
        StringBuilder joined = new StringBuilder();
        int index = 0;
        for (Object entry : names) {
            int nextIndex = index + 1;
            joined.append((String) entry);
            if (index < names.size() - 1) {
                joined.append("、");
            }
            index = nextIndex;
        }
        Paint paint = moreContactText.getPaint();
        // Sets the paint to the view's text size, so measureText matches what the view draws.
        paint.setTextSize(moreContactText.getTextSize());
        int contentWidth = (int) paint.measureText(joined.toString());
        // contentWidth decides this branch and is also the width logged at the end, even when the
        // shortened form is shown.
        if (contentWidth <= moreContactText.getMeasuredWidth()) {
            moreContactText.setText(joined.toString());
        } else {
            // Too wide: show as many names as fit, followed by an "and N more" suffix
            int size = names.size();
            StringBuilder shown = new StringBuilder();
            Iterator nameIterator = names.iterator();
            int position = 0;
            while (nameIterator.hasNext()) {
                int nextPosition = position + 1;
                String name = (String) nameIterator.next();
                StringBuilder candidate = new StringBuilder();
                candidate.append((Object) shown);
                candidate.append(name);
                // The suffix counts the names after this one: with 5 names at position 1, size -
                // position - 1 is 3.
                candidate.append(moreContactText.getResources().getString(R.string.other_more, String.valueOf(size - position - 1)));
                int candidateWidth = (int) paint.measureText(candidate.toString());
                if (candidateWidth > moreContactText.getMeasuredWidth()) {
                    // The last name needs no suffix, so its fit is tested again without one.
                    if (position == names.size() - 1) {
                        int lastWidth = (int) paint.measureText(shown.toString() + name);
                        if (lastWidth >= moreContactText.getMeasuredWidth()) {
                            int length = name.length();
                            for (int charIndex = 0; charIndex < length; charIndex++) {
                                shown.append(name.charAt(charIndex));
                                if (((int) paint.measureText(shown.toString())) >= moreContactText.getMeasuredWidth()) {
                                    // Once the characters reach the width, up to three characters
                                    // before the final one are cut and "..." is added, so
                                    // "Ann,Bobby" becomes "Ann,By...".
                                    moreContactText.setText(shown.delete(Math.max(0, shown.length() - 4), shown.length() - 1).toString() + "...");
                                    break;
                                }
                            }
                            // Leaving here keeps position below size, so the full-text set after
                            // the loop is skipped.
                            break;
                        }
                        // This shows the names before the last one. The last name is then
                        // appended to the builder, the loop ends, and the full text is set
                        // after the loop.
                        moreContactText.setText(shown.toString());
                    } else {
                        // For a name that is not the last, its characters are added one by one and
                        // measured with the suffix each time. When the width is reached, the last
                        // character is dropped and the text is shown with the suffix.
                        int nameLength = name.length();
                        for (int charIndex = 0; charIndex < nameLength; charIndex++) {
                            shown.append(name.charAt(charIndex));
                            StringBuilder partial = new StringBuilder();
                            partial.append(shown.toString());
                            partial.append(moreContactText.getResources().getString(R.string.other_more, String.valueOf(size - position - 1)));
                            if (((int) paint.measureText(partial.toString())) >= moreContactText.getMeasuredWidth()) {
                                StringBuilder truncated = new StringBuilder();
                                truncated.append((Object) shown.deleteCharAt(shown.length() - 1));
                                truncated.append(moreContactText.getResources().getString(R.string.other_more, String.valueOf(size - position - 1)));
                                moreContactText.setText(truncated.toString());
                                break;
                            }
                        }
                        // Leaves the name loop, so position stays below size and the text set
                        // above stands.
                        break;
                    }
                }
                // A name that fits is kept, followed by "," unless it is the last name.
                shown.append(name);
                if (position < names.size() - 1) {
                    shown.append(",");
                }
                position = nextPosition;
            }
            // Only true when every name was appended and the loop was never left early.
            if (position == size) {
                moreContactText.setText(shown.toString());
            }
        }
        int measuredWidth = moreContactText.getMeasuredWidth();
        StringBuilder logLine = new StringBuilder();
        logLine.append(names);
        logLine.append(" contentWidth:");
        logLine.append(contentWidth);
        logLine.append(", width:");
        logLine.append(measuredWidth);
        Log.d("showText", logLine.toString());
        return;
    }
}

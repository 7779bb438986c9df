/*
 * Inserts input-bar views, looked up by tag from a ChatMenu built on the chat input view's
 * context, into that view's input container. The "image" and "aiBot" views go in first at index 1,
 * then the "send" view goes in just before the last child; addViewsByTag does each lookup and
 * insertion.
 */
package chatinput;

import ai.braw.libchatinput.ChatInputView;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import menu.ChatMenu;

public final class ChatInputMenu {

    public static final String logTag = "IMUI-" + ChatInputMenu.class.getSimpleName();
    public final String[] menuTags = new String[] {"image", "aiBot"};
    public final LinearLayout container;
    public final ChatMenu viewsByTag;

    public ChatInputMenu(ChatInputView viewGroup) {
        String[] sendTags = new String[] {"send"};

        Context context = viewGroup.getContext();
        container = viewGroup.getChatInputContainer();
        viewGroup.getMenuContainer();
        this.viewsByTag = new ChatMenu(context, 1);

        new ChatMenu(context, 0);

        // Both menu tags go in at this same index, so the later view pushes the earlier one right:
        // "aiBot" ends at index 1 and "image" at index 2.
        int insertIndex = 1;
        addViewsByTag(this.container, insertIndex, menuTags);

        // The send button goes right before the last child of the container
        int sendInsertIndex = this.container.getChildCount() - 1;
        // The count is read after the menu views are added: with 3 original children plus 2 added,
        // the send view goes in at index 4.
        addViewsByTag(this.container, sendInsertIndex, sendTags);
    }

    /**
     * Does nothing when the container or the tag array is null; a tag with no view is logged and
     * skipped while the rest are still added.
     */
    public final void addViewsByTag(LinearLayout container, int insertIndex, String... tags) {
        if (container != null && tags != null) {
            for (String tag : tags) {

                View v = this.viewsByTag.get(tag);
                if(v == null) {
                    String msg = "Can't find view by tag " + tag + ".";
                    Log.e(logTag, msg);
                } else {

                    container.addView(v, insertIndex);
                }
            }
        }
    }

}

package dialogs;

import android.content.Context;

import app.info.ISubModule;
import app.subscribe.DialogFlags;

/**
 * Opens the subscription offer from a "choose a number" prompt (the video share screen's balance
 * dialogs, app/livekit/ui/NumberDialogCallback and NumberDialogShareCallback): the subscribe flow,
 * tagged with from. Same as app.subscribe.DialogFlags.showDialog, under the name these callers use.
 */
public final class SubModuleDialogs {
    private SubModuleDialogs() {
    }

    public static void showDialog(ISubModule subModule, Context context, String from) {
        DialogFlags.showDialog(subModule, context, from);
    }
}

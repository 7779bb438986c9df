/*
 * A PopupWindow that only adds four public references: a file-pick callback, its content and
 * anchor views, and the host activity. The constructor leaves all four null.
 */
package media.thumbnail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.chatinput.FilePickResultCallback;

public final class AnchorPopupWindow extends PopupWindow {
    public FilePickResultCallback presenter;

    public View contentView;

    public View anchorView;

    public Activity hostActivity;


    public AnchorPopupWindow(Context context) {
        super(context);

    }


}

/*
 * A RelativeLayout that keeps height fields for tracking the soft keyboard and registers a
 * ChatInputLayoutListener on its view tree when it is constructed.
 */
package ai.braw.libchatinput.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.chatinput2.ChatInputLayoutListener;

public class SoftKeyboardSizeWatchLayout extends RelativeLayout {
    public ArrayList listeners;
    public int initialHeight;
    public int previousHeight;
    public int keyboardHeight;
    public final Context context;

    public SoftKeyboardSizeWatchLayout(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        // A value of -1 in both height fields means no height has been recorded yet. The keyboard
        // height starts at 0.
        this.initialHeight = -1;
        this.previousHeight = -1;
        this.keyboardHeight = 0;
        this.context = context2;
        getViewTreeObserver().addOnGlobalLayoutListener(new ChatInputLayoutListener(this, 0));
    }
}

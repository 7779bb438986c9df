/*
 * Holds style values for a chat input widget: icon, text and layout settings. It is built through
 * the parent's (Context, AttributeSet) constructor, so holder carries Resources. Every field
 * starts at zero or null, and nothing here assigns it.
 */
package app.chatinput;

import android.content.Context;
import android.util.AttributeSet;

public abstract class ChatInputStyleAttrs extends ChatInputDelegate{
    public int iconTint;
    public int iconSize;
    public int padding;
    public int strokeWidth;
    public int cornerRadius;
    public int elevation;

    public String titleText;
    public int fontFamily;
    public int textColor;
    public String hintText;
    public int textSize;

    public int gravity;
    public int marginStart;
    public int marginEnd;
    public int alpha;
    
    public ChatInputStyleAttrs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

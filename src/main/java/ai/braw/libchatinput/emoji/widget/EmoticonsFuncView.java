/*
 * A ViewPager for emoticon page sets that installs a ChatInputScrollListener whenever a
 * PageSetAdapter is assigned.
 */
package ai.braw.libchatinput.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import adapter.PageSetAdapter;
import app.base2.SerializableBase;
import app.chatinput2.ChatInputScrollListener;
import app.chatinput2.OnIndicatorListener;

public class EmoticonsFuncView extends ViewPager {
    public EmoticonsFuncView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setAdapter(PageSetAdapter pageSetAdapter) {
        super.setAdapter(pageSetAdapter);
        // ViewPager keeps only one listener set this way, so each setAdapter call replaces any
        // listener set before it.
        setOnPageChangeListener(new ChatInputScrollListener(this, 0));
    }

    public void setCurrentPageSet(SerializableBase serializableBase) {
    }

    public void setOnIndicatorListener(OnIndicatorListener onIndicatorListener) {
    }
}

// Stand-in for io.ghyeok.stickyswitch (StickySwitch, not served by the registry): the two-sided
// switch view a binding layout holds; the app only places it and reads it as a View.
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StickySwitch extends View {
    public StickySwitch(Context context) {
        super(context);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickySwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

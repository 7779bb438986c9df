/*
 * A text view subclass that adds no behaviour; its three constructors pass straight to
 * AppCompatTextView so it can be inflated from XML or built in code.
 */
package ai.braw.libmessagelist.view;

import android.content.Context;
import android.util.AttributeSet;

public class DateTextView extends androidx.appcompat.widget.AppCompatTextView {
    public DateTextView(Context context)
    {
        super(context);
    }

    public DateTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}

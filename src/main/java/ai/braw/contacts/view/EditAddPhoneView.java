package ai.braw.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The "add phone number" row of the add-contact form; a click adds an EditDeletePhoneView row.
 */
public class EditAddPhoneView extends TextView {

    public EditAddPhoneView(Context context) {
        this(context, null);
    }

    public EditAddPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

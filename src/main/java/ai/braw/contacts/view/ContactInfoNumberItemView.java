package ai.braw.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

/**
 * One number row of the contact info screen: the number (numberTv) with call (callIv) and message
 * (msgIv) buttons, which the screen looks up and wires.
 */
public class ContactInfoNumberItemView extends LinearLayout {
    public static final int DEFAULT_INT = 0;

    public ContactInfoNumberItemView(Context context) {
        this(context, null);
    }

    public ContactInfoNumberItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_contact_info_number_item, this, true);
    }
}

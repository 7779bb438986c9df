package ai.braw.contacts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

import app.contacts3.ContactPermissionClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Banner asking for the contacts permission: its allow button calls allowListener and its close
 * button closeListener (ContactPermissionClickListener kinds 0 and 1).
 */
public class AllowContactPermissionView extends LinearLayout {
    public static final int DEFAULT_INT = 0;

    public Function0<Unit> allowListener;
    public Function0<Unit> closeListener;

    public AllowContactPermissionView(Context context) {
        this(context, null);
    }

    public AllowContactPermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_allow_contact_permission, this, true);
        findViewById(R.id.allowButton).setOnClickListener(new ContactPermissionClickListener(this, 0));
        findViewById(R.id.closeButton).setOnClickListener(new ContactPermissionClickListener(this, 1));
    }

    public void setAllowListener(Function0<Unit> listener) {
        this.allowListener = listener;
    }

    public void setCloseListener(Function0<Unit> listener) {
        this.closeListener = listener;
    }
}

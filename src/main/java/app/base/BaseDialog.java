package app.base;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * This class adds only the themed constructor, so subclasses get all their behaviour from the
 * superclass.
 */
public abstract class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}

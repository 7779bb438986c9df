package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's binding adapters: what its binding classes call for the attributes that have no
 * setter of their own (visibility from a flag, an image or text resource id, a size, a state).
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** VISIBLE when visible, else GONE. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the drawable of resId (0 clears the image). */
    public static void setImageResource(int resId, ImageView view) {
        view.setImageResource(resId);
    }

    /** Shows the string of resId; a null or 0 id leaves the text as it is. */
    public static void setTextRes(TextView view, Integer resId) {
        if (resId != null && resId != 0) {
            view.setText(resId);
        }
    }

    /** Sets the layout height; a null size keeps the current one. */
    public static void applySize(View view, Integer size) {
        if (size != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = size;
            view.setLayoutParams(layoutParams);
        }
    }

    /** Marks a toggle (mute, speaker, record) as on or off. */
    public static void setActive(View view, boolean active) {
        view.setActivated(active);
    }

    /** A level with its percent unit once loaded, a dash before. */
    public static void showUnit(TextView view, int level, boolean loaded) {
        view.setText(loaded ? level + "%" : "-");
    }

    /** A label followed by its value, e.g. "Call from" and a number. */
    public static String join(String label, String value) {
        return label + " " + value;
    }

    /** Shows the drawable of the selected entry (0 clears the image). */
    public static void bindSelectedImage(int resId, ImageView view) {
        view.setImageResource(resId);
    }

    /** The key's width (DialKeyboardAdapter: a third of the screen less 30dp); null leaves it as it is. */
    public static void bindIcon(ImageView view, Integer width) {
        if (width != null) {
            android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = width;
                view.setLayoutParams(params);
            }
        }
    }
}

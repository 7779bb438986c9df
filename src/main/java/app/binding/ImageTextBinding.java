/*
 * Keeps an image view plus title and subtitle text views in final fields; it declares no
 * observable fields and binds no variables itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView imageView;

    public final TextView subtitleText;

    public final TextView titleText;

    public ImageTextBinding(Object obj, View view, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}

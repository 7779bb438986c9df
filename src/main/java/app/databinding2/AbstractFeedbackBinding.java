package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of activity_feed_back: the two choice lists, the text input and the texts around them.
 */
public abstract class AbstractFeedbackBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final LinearLayout innerLayout;

    public final LinearLayout rootLayout;

    public final EditText editText;

    public final RecyclerView secondList;

    public final RecyclerView firstList;

    public final TextView fourthText;

    public final TextView fifthText;

    public final TextView firstText;

    public AbstractFeedbackBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout innerLayout, LinearLayout rootLayout, EditText editText, RecyclerView secondList, RecyclerView firstList, TextView fourthText, TextView fifthText, TextView firstText) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.innerLayout = innerLayout;
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.secondList = secondList;
        this.firstList = firstList;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.firstText = firstText;
    }
}

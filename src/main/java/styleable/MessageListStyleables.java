package styleable;

import com.aiphone.secondphonenumber.R;

/**
 * Styleable arrays the message-list views read by index.
 */
public final class MessageListStyleables {
    public static final int[] roundTextViewAttrs = R.styleable.RoundTextView;

    /** 1: avatar corner radius (RoundImageView), 30: photo message corner radius (ShapeImageView). */
    public static final int[] imageViewAttrs = R.styleable.MessageListImage;

    private MessageListStyleables() {
    }
}

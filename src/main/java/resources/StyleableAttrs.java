package resources;

import com.aiphone.secondphonenumber.R;

/**
 * Styleable arrays of the chat views; index 0 of FLOW_EDIT_LAYOUT is the gravity (-1 left, 1 right).
 */
public final class StyleableAttrs {
    public static final int[] FLOW_EDIT_LAYOUT = R.styleable.FlowEditLayout;

    private StyleableAttrs() {
    }
}

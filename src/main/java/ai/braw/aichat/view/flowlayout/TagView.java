/*
 * Wraps one child view in a frame that keeps a checked flag and exposes it as the state_checked
 * drawable state, so drawables with checked selectors follow setChecked and toggle.
 */
package ai.braw.aichat.view.flowlayout;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 能处理： click 和 check 的 FrameLayout。
 */
public class TagView extends FrameLayout implements Checkable {

    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public boolean checked;

    public TagView(Context context) {
        super(context);
    }

    /**
     * Returns the first child, or null when the frame has no child.
     */
    public View getTagView() {
        return getChildAt(0);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public final int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to append state_checked.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Refreshes the drawable state only on an actual change, so repeated calls with the same
        // value do no work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }

}

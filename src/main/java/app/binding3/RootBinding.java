package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

public final class RootBinding implements cc.a_2 {

    public final LinearLayout rootLayout;
    public final int position; 

    /**
     * The int is stored as position, and getRoot always returns the LinearLayout passed here.
     */
    public RootBinding(LinearLayout linearLayout, int peekHeight) {
        this.position = peekHeight;
        this.rootLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

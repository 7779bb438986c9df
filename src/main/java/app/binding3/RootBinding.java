/*
 * A view binding whose root is a LinearLayout. It also stores an int position that the class
 * itself never reads.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RootBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final int position; 

    public RootBinding(LinearLayout linearLayout, int peekHeight) {
        this.position = peekHeight;
        this.rootLayout = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}

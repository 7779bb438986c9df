/*
 * Holds a title bar and two rows, each a RelativeLayout paired with a TextView, as public final
 * fields set once by the constructor; GuideBinding fills them from its view array.
 */
package app.ui.binding2;

import ai.braw.common.widget.AITitleBar;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GuideBaseBinding extends ViewDataBinding {

    public GuideBaseBinding(Object _bindingComponent, View _root, RelativeLayout rightEnglish, TextView rightEnglishGet, RelativeLayout rightHeadphones, TextView rightHeadphonesGet, AITitleBar titleBar){
        super(_bindingComponent, _root, 0);
        this.rightEnglish = rightEnglish;
        this.rightEnglishGet = rightEnglishGet;
        this.rightHeadphones = rightHeadphones;
        this.rightHeadphonesGet = rightHeadphonesGet;
        this.titleBar = titleBar;
    }
    // views
    public final RelativeLayout rightEnglish;
    public final TextView rightEnglishGet;
    public final RelativeLayout rightHeadphones;
    public final TextView rightHeadphonesGet;
    public final AITitleBar titleBar;


    // The name the rights screen (LanveTorActivity) uses for the second right's row.
    public RelativeLayout getRightFaceTx() {
        // Returns the rightEnglish field itself, so both names reach the same view object and no
        // second view is looked up.
        return rightEnglish;
    }
}

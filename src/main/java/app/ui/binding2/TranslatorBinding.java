/*
 * Base binding that holds eleven views as public final fields: two language-name texts, a top
 * language layout, two recycler lists and six image views. Each is assigned once in the
 * constructor. A getter returns the direction image under the layout's id name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TranslatorBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView bottomLangName;
    public final android.widget.ImageView changeRole;
    public final android.widget.ImageView closeImage;
    public final android.widget.ImageView changeDirectionImage;
    public final android.widget.ImageView localInput;
    public final ai.braw.common.widget.TopFadingEdgeRecyclerView localRecycle;
    public final android.widget.ImageView remoteInput;
    public final androidx.recyclerview.widget.RecyclerView remoteRecycle;
    public final android.widget.ImageView soundStatus;
    public final androidx.constraintlayout.widget.ConstraintLayout topLangLayout;
    public final androidx.appcompat.widget.AppCompatTextView topLangName;


    /**
     * Parameters follow the alphabetical order of the layout ids, from bottomLangName through
     * close_img and ivChangeDirection to topLangName. That is why ActivityFaceToFaceBindingImpl
     * passes slot 11 first; inserting a parameter shifts every later argument.
     */
    public TranslatorBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView bottomLangName
        ,android.widget.ImageView changeRole
        ,android.widget.ImageView closeImage
        ,android.widget.ImageView changeDirection
        ,android.widget.ImageView localInput
        ,ai.braw.common.widget.TopFadingEdgeRecyclerView localRecycle
        ,android.widget.ImageView remoteInput
        ,androidx.recyclerview.widget.RecyclerView remoteRecycle
        ,android.widget.ImageView soundStatus
        ,androidx.constraintlayout.widget.ConstraintLayout topLangLayout
        ,androidx.appcompat.widget.AppCompatTextView topLangName
        ) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
            this.bottomLangName = bottomLangName;
            this.changeRole = changeRole;
            this.closeImage = closeImage;
            this.changeDirectionImage = changeDirection;
            this.localInput = localInput;
            this.localRecycle = localRecycle;
            this.remoteInput = remoteInput;
            this.remoteRecycle = remoteRecycle;
            this.soundStatus = soundStatus;
            this.topLangLayout = topLangLayout;
            this.topLangName = topLangName;
    }

    // The names the screens read (the layout's ids) for the fields above.
    public android.widget.ImageView getIvChangeDirection() { return changeDirectionImage; }
}

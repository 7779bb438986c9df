/*
 * Keeps six views of one inflated layout in public final fields assigned once in the constructor:
 * a countdown view, an icon image, a relative and a linear container, and two text views.
 * CountdownBinding finds these views in the layout and passes them in, and this class adds no
 * behavior of its own.
 */
package app.ui.binding2;

import ai.braw.common.widget.AICountdownView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCountdownBinding extends ViewDataBinding {

    public final AICountdownView countdownView;
    public final ImageView ivExpandIcon;
    public final RelativeLayout layoutMessage;
    public final LinearLayout layoutRoot;
    public final AppCompatTextView tvMessage;
    public final AppCompatTextView tvTransMessage;

    /**
     * tvMessage and tvTransMessage share a type, so a caller that swaps them still compiles but
     * points each field at the other view.
     */
    public AbstractCountdownBinding (Object bindingComponent, View root , AICountdownView countdownView , ImageView ivExpandIcon , RelativeLayout layoutMessage , LinearLayout layoutRoot , AppCompatTextView tvMessage , AppCompatTextView tvTransMessage )
     {
         // Zero observable local fields means ViewDataBinding has nothing to listen to for this
         // binding.
         super(bindingComponent, root, 0);
        this.countdownView = countdownView;
        this.ivExpandIcon = ivExpandIcon;
        this.layoutMessage = layoutMessage;
        this.layoutRoot = layoutRoot;
        this.tvMessage = tvMessage;
        this.tvTransMessage = tvTransMessage;
    }
}

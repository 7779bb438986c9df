/*
 * Abstract base holding the views of an earphone info screen, plus a view model reference that
 * subclasses handle through setViewModel. The constructor stores each view it is given in a final
 * field. It also tells ViewDataBinding to reserve four observable-field slots, while the other
 * bases here pass 0.
 */
package app.ui.binding2;

import ai.braw.aichat.ui.bluetooth.EarphoneInfoViewModel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class EarphoneInfoBinding extends androidx.databinding.ViewDataBinding {
    public final View divider;
    public final ImageView backIcon;
    public final TextView serialText;
    public final TextView modelText;
    public final TextView nameText;
    public final TextView versionText;
    public final ImageView callIcon;
    public final ImageView bluetoothIcon;
    public final ImageView micIcon;
    public final MaterialSwitch modeSwitch;
    public final TextView statusText;
    public final ImageView gameIcon;
    public final ImageView batteryIcon;
    public final ImageView ancIcon;
    public final TextView titleText;
    public final TextView hintText;
    /**
     * This starts as null, because the constructor does not set it.
     */
    public EarphoneInfoViewModel viewModel;

    /**
     * This is abstract, so the subclass decides how the view model is stored and bound.
     */
    public abstract void setViewModel(EarphoneInfoViewModel earphoneInfoViewModel);

    /**
     * Parameters come in a different order from the field declarations: the title text first, then
     * the back icon, six more icons, the switch, the divider view and six texts.
     */
    public EarphoneInfoBinding(Object obj, View view, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, MaterialSwitch materialSwitch, View view2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, 4);
        this.titleText = textView;
        this.backIcon = imageView;
        this.bluetoothIcon = imageView2;
        this.batteryIcon = imageView3;
        this.ancIcon = imageView4;
        this.gameIcon = imageView5;
        this.callIcon = imageView6;
        this.micIcon = imageView7;
        this.modeSwitch = materialSwitch;
        this.divider = view2;
        this.nameText = textView2;
        this.modelText = textView3;
        this.versionText = textView4;
        this.serialText = textView5;
        this.statusText = textView6;
        this.hintText = textView7;
    }
}

/*
 * Base for the full subscription screen binding. It holds nineteen views, among them the
 * noNetLayout and hasNetLayout containers, the product list, a switch, the continue button, the
 * terms, privacy, restore and retry text views, and a top action bar. Each is assigned once in the
 * constructor and is final, so a subclass must pass every view when it is built.
 */
package app.ui.binding3;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SubscribeScreenBaseBinding extends androidx.databinding.ViewDataBinding {
    public final TextView autoNewsText;
    public final ImageView bgImage;
    public final ConstraintLayout hasNetLayout;
    public final MaterialSwitch ivSwitch;
    public final ConstraintLayout noNetLayout;
    public final TextView notesText;
    public final RecyclerView productList;
    public final NestedScrollView scrollView;
    public final ConstraintLayout tfLayout;
    public final ConstraintLayout tickLayout;
    /**
     * titleText and titleTxt are separate views: SubscribeScreenBinding fills titleText from id
     * title and titleTxt from id title_txt.
     */
    public final TextView titleText;
    public final TextView titleTxt;
    public final ConstraintLayout topActionBar;
    public final TextView tvLater;
    public final AIButton continueButton;
    public final TextView privacyText;
    public final TextView restoreText;
    public final TextView retryText;
    public final TextView termsText;

    /**
     * Parameters come in the same order as the fields, and SubscribeScreenBinding passes them in
     * that order. Swapping two views of the same type would still compile but would bind the wrong
     * view.
     */
    public SubscribeScreenBaseBinding(Object obj, View view, TextView autoNewsText,
                                      ImageView bgImage, ConstraintLayout hasNetLayout, MaterialSwitch ivSwitch,
                                      ConstraintLayout noNetLayout, TextView notesText, RecyclerView productList,
                                      NestedScrollView scrollView, ConstraintLayout tfLayout, ConstraintLayout tickLayout,
                                      TextView titleText, TextView titleTxt, ConstraintLayout topActionBar,
                                      TextView tvLater, AIButton continueButton, TextView privacyText,
                                      TextView restoreText, TextView retryText, TextView termsText) {
        // Zero observable-field slots; no local field id is registered.
        super(obj, view, 0);
        this.autoNewsText = autoNewsText;
        this.bgImage = bgImage;
        this.hasNetLayout = hasNetLayout;
        this.ivSwitch = ivSwitch;
        this.noNetLayout = noNetLayout;
        this.notesText = notesText;
        this.productList = productList;
        this.scrollView = scrollView;
        this.tfLayout = tfLayout;
        this.tickLayout = tickLayout;
        this.titleText = titleText;
        this.titleTxt = titleTxt;
        this.topActionBar = topActionBar;
        this.tvLater = tvLater;
        this.continueButton = continueButton;
        this.privacyText = privacyText;
        this.restoreText = restoreText;
        this.retryText = retryText;
        this.termsText = termsText;
    }
}

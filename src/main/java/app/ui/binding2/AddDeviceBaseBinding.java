/*
 * Holds the views of an add-device screen for its subclasses and hands them out under the names
 * the screen code reads. The constructor stores the views it is given and looks up the scan
 * animation by id inside the root. It reuses the footer layout as the scan status view, so
 * getScanStatusView and footerLayout return the same object.
 */
package app.ui.binding2;

import ai.braw.common.widget.AIButton;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddDeviceBaseBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView addList;
    public final AIButton addButton;
    public final LinearLayout footerLayout;
    public final ConstraintLayout rootLayout;
    public final TextView skipText;
    // The names the add-device screen uses: scanLoading is the scan animation (scanIcon), scanResult
    // the failure row with its retry button (failLayout).
    public final View scanLoading;
    public final View scanResult;

    public AddDeviceBaseBinding(Object obj, View view, RecyclerView recyclerView, AIButton aIButton, LinearLayout linearLayout, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, 0);
        this.addList = recyclerView;
        this.addButton = aIButton;
        this.footerLayout = linearLayout;
        this.rootLayout = constraintLayout;
        this.skipText = textView;
        // findViewById searches the root's view tree, and if no view there has the scanIcon id,
        // scanLoading is null.
        this.scanLoading = view.findViewById(com.aiphone.secondphonenumber.R.id.scanIcon);
        // This is the same object as footerLayout, so hiding or showing one changes the other.
        this.scanResult = linearLayout;
    }

    public RecyclerView getDeviceList() {
        return addList;
    }

    public AIButton getRescanButton() {
        return addButton;
    }

    public TextView getCancelButton() {
        return skipText;
    }

    public View getScanStatusView() {
        return scanResult;
    }

    /** The whole scan page (its root), shown while scanning. */
    public View getScanContainer() {
        return getRoot();
    }
}

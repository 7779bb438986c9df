/*
 * Inflates one row of the intent-selection list and collects its views, looked up by ID, into an
 * InputBarBinding that IntentSelectionAdapter reads. The lookups are nested, so the first missing
 * view ends the chain while id still names it, and the exception then reports that resource name.
 * textWatcher starts null and is managed by the adapter between binds.
 */
package ai.braw.businesshours;

import ai.braw.common.widget.ControllableEditText;

import android.content.res.Resources;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.InputBarBinding;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;


public final class ContactInputViewHolder extends RecyclerView.ViewHolder {

    /**
     * Assigned only when every view is found; otherwise the constructor throws and no holder
     * exists.
     */
    public final InputBarBinding binding;
    /**
     * Holds the watcher added in an earlier bind; IntentSelectionAdapter removes it at the start
     * of the next bind so a recycled row does not keep the old watcher.
     */
    public TextWatcher textWatcher;

    public ContactInputViewHolder(ViewGroup view) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout parameters.
        super(LayoutInflater.from(view.getContext())
                .inflate(R.layout.item_intent_selection, view, false));

        int id = R.id.content;
        LinearLayout contentLayout = (LinearLayout) this.itemView.findViewById(id);
        if (contentLayout != null) {
            id = R.id.descriptionText;
            TextView descriptionTextView = (TextView) this.itemView.findViewById(id);
            if (descriptionTextView != null) {
                id = R.id.input;
                ControllableEditText editText = (ControllableEditText) this.itemView.findViewById(id);
                if (editText != null) {

                    id = R.id.inputRoot;
                    FrameLayout inputRootFrame = (FrameLayout) this.itemView.findViewById(id);
                    if (inputRootFrame != null) {

                        id = R.id.selectedIcon;
                        ImageView selectedIconView = (ImageView) this.itemView.findViewById(id);
                        if (selectedIconView != null) {

                            id = R.id.titleText;
                            TextView titleTextView = (TextView) this.itemView.findViewById(id);
                            if (titleTextView != null) {

                                // The root view is cast to ConstraintLayout, so the top element of
                                // the layout must be one.
                                ConstraintLayout rootLayout = (ConstraintLayout) this.itemView;
                                this.binding = new InputBarBinding(rootLayout, descriptionTextView,
                                        editText, inputRootFrame, selectedIconView, titleTextView);
                                Intrinsics.checkNotNullParameter(view, "parent");

                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup, with id still set to the last ID tried; if the edit
        // text is missing, for example, the message names R.id.input.
        Resources resources = this.itemView.getResources();
        String resourceName = resources.getResourceName(id);
        String message = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(message);
    }
}

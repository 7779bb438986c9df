/*
 * Binds a layout of nine slots, the root plus eight views with ids, and declares no variables. The
 * public constructor has ViewDataBinding.mapBindings walk the root and fill an array by viewIds.
 * The private constructor casts each slot, clears the root tag, stores itself on the root and
 * calls invalidateAll. That call sets dirtyFlags and requests a rebind. executeBindings only reads
 * and clears those flags under the instance lock, so no view is changed, and hasPendingBindings
 * reports whether the flags are nonzero.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import app.databinding2.PlainBaseBinding;

public final class ChooseNumberBinding extends PlainBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.bot_view, 1);
        viewIds.put(R.id.title_txt, 2);
        viewIds.put(R.id.info, 3);
        viewIds.put(R.id.chooseSecondNumber, 4);
        viewIds.put(R.id.secondNumberIcon, 5);
        viewIds.put(R.id.chooseMyNumber, 6);
        viewIds.put(R.id.myNumberIcon, 7);
        viewIds.put(R.id.button, 8);
    }

    public ChooseNumberBinding(View root) {

        // The count 9 covers indices 0 to 8, where slot 0 holds the root view and bot_view through
        // button fill 1 to 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewIds));

    }


    private ChooseNumberBinding(View root, Object[] views) {

        super(null, 0, root);
        
        // Each cast checks a view's type, so a layout whose view at that id has another class
        // fails here with ClassCastException; none of these locals outlive the constructor.
        View botView = (View) views[1];
        AIButton button = (AIButton) views[8];
        LinearLayout chooseMyNumber = (LinearLayout) views[6];
        LinearLayout chooseSecondNumber = (LinearLayout) views[4];
        RecyclerView info = (RecyclerView) views[3];
        ImageView myNumberIcon = (ImageView) views[7];
        ImageView secondNumberIcon = (ImageView) views[5];
        TextView titleText = (TextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // find it from the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the field's starting value of -1 with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The lock makes reading and clearing dirtyFlags one step, so a concurrent invalidateAll
        // is either seen in this pass or left set for the next one.
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        // Every variable id is reported as handled and nothing is stored; setVariable(23, model)
        // and setVariable(0, null) both return true.
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

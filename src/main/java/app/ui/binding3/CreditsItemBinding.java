/*
 * Binds a credits list item layout. The public constructor has mapBindings walk the root view into
 * a ten-slot array, with viewIds deciding which slot each view with an id lands in, and the
 * private constructor reads those slots. No view is kept as a field and no variable is bound. The
 * only state is dirtyFlags: invalidateAll sets it to 1 and executeBindings clears it, so
 * hasPendingBindings is true from construction until the first executeBindings.
 */
package app.ui.binding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.PlainBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class CreditsItemBinding extends PlainBaseBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    public CreditsItemBinding(View root) {
        // Ten slots: slot 0 for the root layout plus the nine ids put in viewIds, numbered 1 to 9.
        this(root, ViewDataBinding.mapBindings(null, root, 10, null,
                viewIds));
    }

    private CreditsItemBinding(View root, Object[] objs) {
        super(null, 0, root);
        dirtyFlags = -1;
        // Each cast throws ClassCastException if the view found for that slot's id is of another
        // type; a slot whose id is absent stays null, which the cast accepts.
        ImageView imageView = (ImageView) objs[5];
        ImageView imageView2 = (ImageView) objs[7];
        LinearLayout linearLayout2 = (LinearLayout) objs[9];
        LinearLayout linearLayout = (LinearLayout) objs[6];
        TextView textView3 = (TextView) objs[4];
        TextView textView4 = (TextView) objs[2];
        TextView textView5 = (TextView) objs[8];
        TextView textView6 = (TextView) objs[3];
        TextView textView7 = (TextView) objs[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, so a later lookup of the
        // root's binding returns this object.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object var) {
        // Reports every variable as handled but stores nothing; dirtyFlags is the only binding
        // state.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen here.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view is written, so a rebind leaves the layout as inflated.
            dirtyFlags = 0;
        }
    }

    static {
        // Keys are view ids and values are slot indexes into the mapBindings array; each index
        // must stay below the size passed in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvTitle, 1);
        viewIds.put(R.id.tvPrice, 2);
        viewIds.put(R.id.tvSubPrice, 3);
        viewIds.put(R.id.tvDescTitle, 4);
        viewIds.put(R.id.imgProStar, 5);
        viewIds.put(R.id.llSendCredit, 6);
        viewIds.put(R.id.imgSendCredit, 7);
        viewIds.put(R.id.tvSendCredit, 8);
        viewIds.put(R.id.llRealTimeCallTrans, 9);
    }
}

/*
 * Binds an eight-slot layout built around a scroll view, a top container, a Lottie animation view,
 * texts and a button; it declares no variables and keeps no view beyond the constructor.
 * mapBindings places views by viewIds, and the constructor casts each as a type check, tags the
 * root and marks the binding dirty. Rebinding only clears dirtyFlags under the lock.
 */
package app.binding4;

import ai.braw.common.widget.AIButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;
import com.airbnb.lottie.LottieAnimationView;

import app.databinding2.PlainBaseBinding;

public final class LottieScrollBinding extends PlainBaseBinding {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.scrollView2, 1);
        viewIds.put(R.id.guide_top, 2);
        viewIds.put(R.id.lottie, 3);
        viewIds.put(R.id.text, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.hint, 6);
        viewIds.put(R.id.button, 7);
    }

    public LottieScrollBinding(View root) {

        // Count 8 gives slots 0 through 7: the root plus the seven ids from scrollView2 to button.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIds));

    }


    private LottieScrollBinding(View root, Object[] views) {

        super(null, 0, root);
        
        // A view whose class does not match its cast, such as a plain View at R.id.lottie, throws
        // ClassCastException, and no binding is made.
        AIButton button = (AIButton) views[7];
        ConstraintLayout guideTop = (ConstraintLayout) views[2];
        TextView hint = (TextView) views[6];
        LottieAnimationView lottie = (LottieAnimationView) views[3];
        ScrollView scrollView = (ScrollView) views[1];
        LinearLayout textLayout = (LinearLayout) views[4];
        TextView title = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the binding is stored on the root, so the rebind it requests finds the
        // binding already attached to its view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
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

    /**
     * Returns true right after construction, when the flags are 1, and false once executeBindings
     * has run.
     */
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
        boolean handled;
        handled = true;
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

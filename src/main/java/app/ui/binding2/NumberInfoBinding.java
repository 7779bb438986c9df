/*
 * Concrete item binding whose constructor passes its views straight to AbstractItemBinding. It
 * binds no expressions: setVariable accepts any id, and executeBindings only clears the dirty
 * flags that invalidateAll sets.
 */
package app.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aiphone.secondphonenumber.R;

public final class NumberInfoBinding extends AbstractItemBinding {
    public long mDirtyFlags;
    /**
     * Maps eight layout ids to slots 1 through 8 of a mapBindings result array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_num_name, 1);
        viewIdMap.put(R.id.tv_num, 2);
        viewIdMap.put(R.id.not_disturb_icon, 3);
        viewIdMap.put(R.id.voice_mail_icon, 4);
        viewIdMap.put(R.id.call_forward_icon, 5);
        viewIdMap.put(R.id.tvNumberExpired, 6);
        viewIdMap.put(R.id.ivRightArrow, 7);
        viewIdMap.put(R.id.viewSplite, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // Nothing is bound, so executing only clears the flags, and hasPendingBindings then
        // returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty with bit 1 before requestRebind(), so hasPendingBindings() reports pending work.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and value and keeps nothing, unlike AILineBinding,
        // which accepts only id 23.
        return true;
    }

    /**
     * Arguments go to AbstractItemBinding in the same order, and its parameter order decides which
     * view fills which field.
     */
    public NumberInfoBinding(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, ImageView imageView2, TextView textView, TextView textView2, TextView textView3, View view2, ImageView imageView3) {
        super(obj, view, imageView, constraintLayout, imageView2, textView, textView2, textView3, view2, imageView3);
    }
}

/*
 * Binds a small layout to a DialogInfo kept in the base class field extraView. setVariable stores
 * the value and requests a rebind. executeBindings then puts the hint into titleView and the title
 * into footerView, and it hides titleView when the hint is null.
 */
package app.binding2;

import ai.braw.common.widget.DialogInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.AnimatedStatusBinding;
import com.aiphone.secondphonenumber.R;

public final class ImageTextBinding extends AnimatedStatusBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the image is found by a plain id. The root and the two text views are found by
        // their binding tags in slots 0 to 2, for four slots in all.
        sparseIntArray.put(R.id.img, 3);
    }

    public ImageTextBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private ImageTextBinding(View view, Object[] objArr) {
        super(view, (ImageView) objArr[3], (TextView) objArr[2], (TextView) objArr[1], (Object) null);
        this.titleView.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) this.footerView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        CharSequence str;
        String str2;
        int i;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // In this class, extraView is written only by setVariable, as a DialogInfo. When it is
        // null, both texts are null and titleView is gone.
        DialogInfo dialogInfo = (DialogInfo) this.extraView;
        if ((j & 3) != 0) {
            if (dialogInfo != null) {
                str2 = dialogInfo.getTitle();
                str = dialogInfo.getHint();
            } else {
                str2 = null;
                str = null;
            }
            boolean z = str == null;
            if ((j & 3) != 0) {
                j = z ? j | 8 : j | 4;
            }
            // A DialogInfo with a non-null hint leaves titleView at 0 (visible); a null hint sets
            // it to 8 (View.GONE).
            i = z ? 8 : 0;
        } else {
            i = 0;
            str2 = null;
            str = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
            this.titleView.setVisibility(i);
            TextViewBindingAdapter.setText((TextView) this.footerView, str2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        // Only variable id 4 is accepted. It sets bit 1 and invalidateAll sets bit 2, and either
        // one satisfies mask 3 in executeBindings.
        if (4 != i) {
            return false;
        }
        this.extraView = (DialogInfo) (Object) baseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }
}

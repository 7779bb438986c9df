/*
 * Binds a selectable row. An Integer in optionsLayout is unboxed and passed to
 * BindingAdapters.setImageResource for the image view held in wechatOption. A single click
 * listener on the root row reports id 1 to onItemClick. Bit 1 marks optionsLayout, bit 2
 * otherOption and bit 4 a full rebind; setVariable handles ids 21 and 1 and returns false for any
 * other id.
 */
package app.binding2;

import app.binding.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.ContactOptionsBinding;
import app.click.ActionClickListener;
import app.dialog.TextUtils2;
import com.aiphone.secondphonenumber.R;
import app.click.ClickCallbackListener;
import unnamed.CommonUtilsKt;

public final class SelectableItemBinding extends ContactOptionsBinding implements ClickCallbackListener {
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final ActionClickListener mboundView02;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_name, 2);
        sparseIntArray.put(R.id.selectedIv, 3);
    }

    public SelectableItemBinding(View view) {
        // Four slots: the root in slot 0, one tagged view in slot 1, and tv_name and selectedIv in
        // slots 2 and 3, found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private SelectableItemBinding(View view, Object[] objArr) {
        super(null, view, (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[2]);
        ImageView imageView = (ImageView) this.wechatOption;
        imageView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // This listener is built once and reused, and it reports id 1 to onItemClick.
        this.mboundView02 = new ActionClickListener(1, 1, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = (Integer) this.optionsLayout;
        int i = 0;
        CommonUtilsKt.throwIfNotNull(this.otherOption);
        if ((j & 7) != 0) {
            // safeUnbox turns a null Integer into 0, so a missing value passes resource 0 to
            // setImageResource.
            i = ViewDataBinding.safeUnbox(num);
        }
        // Mask 7 includes every dirty bit, so the image is reapplied after any setter or
        // invalidateAll, including a change to otherOption alone.
        if ((j & 7) != 0) {
            BindingAdapters.setImageResource(i, (ImageView) this.wechatOption);
        }
        // Only a full rebind (bit 4) attaches the listener to the root row.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mboundView02);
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
    public void onItemClick(int i) {
        CommonUtilsKt.throwIfNotNull(this.otherOption);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean z = true;
        if (21 == i) {
            this.optionsLayout = (Integer) (Object) baseViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(21);
            requestRebind();
        } else if (1 == i) {
            TextUtils2.rejectNonNull(baseViewModel);
            // Whatever value arrives, the field is null after the TextUtils2 call, and bit 2 is
            // still set so that a rebind follows.
            this.otherOption = null;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }
}

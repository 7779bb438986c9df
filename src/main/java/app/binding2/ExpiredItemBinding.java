/*
 * Binds a list row to two Boolean flags and two strings held in the base class. Each setter stores
 * its value, sets its own dirty bit and requests a rebind. executeBindings turns the flags into
 * visibility for an image and a row layout, and it sets two texts. Bit 1 is mFlagTwo, bit 2
 * mFlagOne, bit 4 mTextOne, bit 8 mTextTwo and bit 16 a full rebind, so each view is touched only
 * when an input it reads has changed.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.aiphone.secondphonenumber.R;

public final class ExpiredItemBinding extends TextFlagsBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextView mboundView1;
    public final ImageView mboundView2;
    public long mDirtyFlags = -1;
    public final LinearLayout mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_expired, 5);
        sparseIntArray.put(R.id.iv_right_arrow, 6);
    }

    public ExpiredItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private ExpiredItemBinding(View view, Object[] objArr) {
        super(null, view, (TextView) objArr[1]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        TextView textView = (TextView) objArr[2];
        this.mboundView1 = textView;
        textView.setTag(null);
        ImageView imageView = (ImageView) objArr[3];
        this.mboundView2 = imageView;
        imageView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[4];
        this.mboundView4 = linearLayout;
        linearLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        int i;
        int i2;
        boolean z;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mFlagTwo;
        Boolean bool2 = this.mFlagOne;
        String str3 = this.mTextOne;
        String str4 = this.mTextTwo;
        // Mask 19 covers bits 16, 2 and 1, the inputs to the image's visibility, and safeUnbox
        // turns a null flag into false.
        if ((j & 19) != 0) {
            z = ViewDataBinding.safeUnbox(bool);
            if ((j & 17) != 0) {
                j = z ? j | 256 : j | 128;
            }
            if ((j & 19) != 0) {
                j = z ? j | 1024 : j | 512;
            }
            // The row layout is gone unless mFlagTwo is true. It is written only under mask 17, so
            // a change to mFlagOne alone leaves it untouched.
            i2 = ((j & 17) == 0 || z) ? 0 : 8;
        } else {
            i2 = 0;
            z = false;
        }
        // The second flag is only read while the first one is off
        if ((j & 512) != 0) {
            boolean h1 = ViewDataBinding.safeUnbox(bool2);
            if ((j & 512) != 0) {
                j = h1 ? j | 64 : j | 32;
            }
            i = h1 ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & 19) != 0) {
            // The image shows only when mFlagTwo is false and mFlagOne is true. For example,
            // mFlagTwo false and mFlagOne true give the image 0 (visible) and the row 8 (gone).
            // With mFlagTwo true, the image is hidden whatever mFlagOne is.
            i = z ? 8 : i;
        } else {
            i = 0;
        }
        // mTextOne, which setTextTwo stores, goes to mboundView1 when bit 4 or 16 is set. mTextTwo
        // goes to titleView under mask 24.
        if ((j & 20) != 0) {
            str = str3;
            TextViewBindingAdapter.setText(this.mboundView1, str);
        } else {
            str = str3;
        }
        if ((j & 19) != 0) {
            this.mboundView2.setVisibility(i);
        }
        if ((j & 17) != 0) {
            this.mboundView4.setVisibility(i2);
        }
        if ((j & 24) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str4);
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
            // Replaces any pending bits with 16, which every mask in executeBindings includes, so
            // a single pass rewrites all four views.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        // Ids 5, 3, 19 and 6 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false.
        if (5 == i) {
            setFlagTwo((Boolean) (Object) baseViewModel);
        } else if (3 == i) {
            setFlagOne((Boolean) (Object) baseViewModel);
        } else if (19 == i) {
            setTextTwo((String) (Object) baseViewModel);
        } else if (6 == i) {
            setTextOne((String) (Object) baseViewModel);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setFlagOne(Boolean bool) {
        this.mFlagOne = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setFlagTwo(Boolean bool) {
        this.mFlagTwo = bool;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setTextOne(String str) {
        this.mTextTwo = str;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setTextTwo(String str) {
        this.mTextOne = str;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }
}

package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.k_2;

import app.binding.ContactOptionsBinding;
import app.click.ActionClickListener;
import app.dialog.TextUtils2;
import com.aiphone.secondphonenumber.R;
import listener.ClickHandler;
import unnamed.CommonUtilsKt;
import util.ResultKt;

public final class SelectableItemBinding extends ContactOptionsBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final ActionClickListener mboundView02;
    /**
     * Bits are 1 for optionsLayout (variable 21), 2 for otherOption (variable 1) and 4 for a full
     * rebind, which a1 sets.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.tv_name, 2);
        sparseIntArray.put(R.ViewIds.selectedIv, 3);
    }

    public SelectableItemBinding(View view) {
        this(view, k_2.c1(view, 4, null, sViewsWithIds));
    }

    private SelectableItemBinding(View view, Object[] objArr) {
        // Slot 0 is the root RelativeLayout and slot 1 becomes wechatOption. Slots 2 and 3 come
        // from the ids in sViewsWithIds.
        super(null, view, (ImageView) objArr[1], (ImageView) objArr[3], (TextView) objArr[2]);
        ImageView imageView = (ImageView) this.wechatOption;
        imageView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        // This listener is built once and reused, and it reports id 1 to onListenerEvent.
        this.mboundView02 = new ActionClickListener(1, 1, this);
        a1();
    }

    @Override
    public void V0() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer num = (Integer) this.optionsLayout;
        CommonUtilsKt.throwIfNotNull(this.otherOption);
        // 7 is 1|2|4, so any variable change or a full rebind refreshes the image.
        if ((j & 7) != 0) {
            k_2.g1(num);
        }
        if ((j & 7) != 0) {
            ResultKt.bindImageView(0, (ImageView) this.wechatOption);
        }
        // The click listener never changes after construction, so it is attached only on a full
        // rebind.
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mboundView02);
        }
    }

    @Override
    public boolean Y0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void onListenerEvent(int i) {
        CommonUtilsKt.throwIfNotNull(this.otherOption);
    }

    @Override
    public void a1() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        f1();
    }

    @Override
    public boolean d1(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean j1(int i, ai.braw.common.base.vm.BaseViewModel baseViewModel) {
        boolean z = true;
        // Ids other than 21 and 1 return false and leave the flags alone.
        if (21 == i) {
            this.optionsLayout = (Integer) (Object) baseViewModel;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            s0(21);
            f1();
        } else if (1 == i) {
            TextUtils2.check(baseViewModel);
            this.otherOption = null;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            s0(1);
            f1();
        } else {
            z = false;
        }
        return z;
    }
}

package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.TextBindingBase;

import com.aiphone.secondphonenumber.R;

public final class LanguageItemBinding extends TextBindingBase {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public LanguageItemBinding(View view) {
        // 3 slots are the root, tv_name at 1 and selectedIv at 2.
        this(view, androidx.databinding.k_2.c1(view, 3, null, viewIds));
    }

    private LanguageItemBinding(View view, Object[] objArr) {
        // Slot 2 must be the ImageView and slot 1 the TextView. Swapping the indexes makes the
        // casts throw.
        super((Object) null, view, (ImageView) objArr[2], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        a1();
    }

    @Override
    public void V0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean Y0() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void a1() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        f1();
    }

    @Override
    public boolean d1(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public boolean j1(int i, BaseViewModel baseViewModel) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.tv_name, 1);
        viewIds.put(R.ViewIds.selectedIv, 2);
    }
}

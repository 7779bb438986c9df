package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.aiphone.secondphonenumber.R;

/**
 * No view references are kept. All 16 slots are filled, but only the root is read, to clear its
 * tag.
 */
public final class TranslateBinding extends PlainBaseBinding {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public TranslateBinding(View view) {
        // 16 slots are the root at 0 plus ids 1 to 15.
        this(view, androidx.databinding.k_2.c1(view, 16, null, viewIds));
    }

    private TranslateBinding(View view, Object[] objArr) {
        // Nothing from objArr is passed to the base.
        super((Object) null, 0, view);
        this.dirtyFlags = -1;
        ((LinearLayout) objArr[0]).setTag(null);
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
            // Only bit 1 is pending. V0 clears it without updating any view.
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
        // Every variable id is accepted and nothing is stored, so setting a variable changes no
        // view.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.aiTitleBar, 1);
        viewIds.put(R.ViewIds.localLan, 2);
        viewIds.put(R.ViewIds.textView7, 3);
        viewIds.put(R.ViewIds.localLanLange, 4);
        viewIds.put(R.ViewIds.imageView7, 5);
        viewIds.put(R.ViewIds.exchangeTransfer, 6);
        viewIds.put(R.ViewIds.remoteLan, 7);
        viewIds.put(R.ViewIds.textView6, 8);
        viewIds.put(R.ViewIds.remoteLanLange, 9);
        viewIds.put(R.ViewIds.imageView6, 10);
        viewIds.put(R.ViewIds.llSearch, 11);
        viewIds.put(R.ViewIds.searchEt, 12);
        viewIds.put(R.ViewIds.hint, 13);
        viewIds.put(R.ViewIds.transInfo, 14);
        viewIds.put(R.ViewIds.indexLayout, 15);
    }
}

/*
 * Binds one translation language row, and it is the only binding here whose executeBindings writes
 * into a view. setVariable with id 10 stores a TransLanModel in the inherited titleHintView field,
 * sets bit 1 of dirtyFlags and requests a rebind. executeBindings then reads that model back and
 * sets titleView's text from its getI18nName resource id.
 */
package app.databinding2;

import ai.braw.common.model.TransLanModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ImageTitleBaseBinding;

import com.aiphone.secondphonenumber.R;

public final class TransLanItemBinding extends ImageTitleBaseBinding {

    /**
     * Only selected is listed, at slot 2. Slot 1, the title text, has no entry here, yet it is
     * cast in the constructor and its tag is cleared there.
     */
    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public TransLanItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
    }

    private TransLanItemBinding(View view, Object[] objArr) {
        super(view, (ImageView) objArr[2], (TextView) objArr[1], (Object) null);
        this.dirtyFlags = -1;
        ((RelativeLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TransLanModel transLanModel = (TransLanModel) this.titleHintView;
        int i = 0;
        // Bits 1 and 2 both pass this mask. After setVariable the flags are 1, 1 & 3 = 1, and the
        // model's name is used. After invalidateAll they are 2, 2 & 3 = 2, and if no model has
        // been set, i stays 0 when setText is called.
        long j2 = j & 3;
        if (!(j2 == 0 || transLanModel == null)) {
            i = transLanModel.getI18nName();
        }
        if (j2 != 0) {
            this.titleView.setText(i);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object baseViewModel) {
        boolean z;
        if (10 == i) {
            this.titleHintView = (TransLanModel) (Object) baseViewModel;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.selected, 2);
    }
}

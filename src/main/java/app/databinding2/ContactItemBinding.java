package app.databinding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aiphone.secondphonenumber.R;

/**
 * The views come in ready-made. The constructor neither tags the root nor calls a1, so dirtyFlags
 * starts at 0 and Y0 is false until a1 runs.
 */
public final class ContactItemBinding extends ContactItemBaseBinding {

    public static final SparseIntArray viewIds;
    
    public long dirtyFlags;

    public ContactItemBinding(Object obj, View view, LinearLayout linearLayout, TextView textView, View view2, TextView textView2, ImageView imageView) {
        super(obj, view, linearLayout, textView, view2, textView2, imageView);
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
        // No constructor in this class reads this table.
        sparseIntArray.put(R.ViewIds.name, 1);
        viewIds.put(R.ViewIds.hint, 2);
        viewIds.put(R.ViewIds.selectedIv, 3);
        viewIds.put(R.ViewIds.line, 4);
    }
}

package app.ui.binding2;

import ai.braw.common.base.vm.BaseViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

/**
 * Binding for the manage numbers list. It holds no variables and accepts any id.
 */
public final class ManageNumbersBinding extends ChatListBaseBinding {

    /**
     * No initializer, so it stays 0 and Y0() reports false until a1() sets it.
     */
    public long dirtyFlags;

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.ViewIds.viewManageTitle, 1);
        viewIdIndexes.put(R.ViewIds.imgNumberList, 2);
        viewIdIndexes.put(R.ViewIds.tvManageNumber, 3);
        viewIdIndexes.put(R.ViewIds.rvNumber, 4);
    }


    @Override
    public final void a1() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        f1();
    }

    @Override
    public final boolean Y0() {
        synchronized(this) {
            return dirtyFlags !=  0;
        }
    }

    @Override
    public final boolean j1(int variableId, BaseViewModel variable) {
        boolean variableSet = true;
        // Accepts every variable id without storing anything.
        return variableSet;
    }

    @Override
    public final boolean d1(int localFieldId, int fieldId, Object object) {
        // Always false, since no field is observed.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void V0() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    public ManageNumbersBinding(Object _bindingComponent, View _root,  ConstraintLayout clChatRoot,  RecyclerView recycleView,  View emptyView) {
        super(_bindingComponent, _root, clChatRoot, recycleView, emptyView);
    }
}

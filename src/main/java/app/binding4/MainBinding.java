/*
 * Binds the main screen layout of thirteen slots: a FrameLayout root with a navigation view, a
 * view pager, a permission panel and a mini dialog. It accepts a MainViewModel under id 23 but
 * does not keep it. Seven views go to the base in a fixed order, and the rest are cast into
 * constructor locals. invalidateAll sets dirtyFlags to 2 and requests a rebind, and
 * executeBindings clears the flags without touching any view.
 */
package app.binding4;

import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.aiphone.widget.AIBottomNavigationViewUpDown;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.aiphone.secondphonenumber.R;

public final class MainBinding extends MainBindingBase {

    public long dirtyFlags = -1L;

    // Maps layout view ids to their index in the bound views array.
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.container, 1);
        viewIds.put(R.id.nav_view, 2);
        viewIds.put(R.id.viewNavTopLine, 3);
        viewIds.put(R.id.viewpager, 4);
        viewIds.put(R.id.permission, 5);
        viewIds.put(R.id.textView4, 6);
        viewIds.put(R.id.textView5, 7);
        viewIds.put(R.id.ttMiniDialog, 8);
        viewIds.put(R.id.ttMiniDialogClose, 9);
        viewIds.put(R.id.permissionClose, 10);
        viewIds.put(R.id.ttMiniDialogFix, 11);
        viewIds.put(R.id.permissionCloseFix, 12);
    }

    public MainBinding(View root) {

        // Count 13 covers the root at index 0 and the twelve ids mapped to 1 through 12.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, viewIds));

    }


    private MainBinding(View root, Object[] views) {

        // The base parameters receive navigation from nav_view, layout from permission, icon from
        // permissionClose, label from textView5, content from ttMiniDialog, tab from
        // ttMiniDialogClose and pager from viewpager. The base's rootLayout is therefore the
        // permission panel, not the FrameLayout root.
        super(null, root, ((AIBottomNavigationViewUpDown) views[2]), ((ConstraintLayout) views[5]), ((ImageView) views[10]), ((TextView) views[7]), ((ConstraintLayout) views[8]), ((ImageView) views[9]),
                (ViewPager2) views[4]);
        
        // Of these, container, viewNavTopLine, textView4, ttMiniDialogFix and permissionCloseFix
        // (slots 1, 3, 6, 11, 12) reach no field; their casts only check view types.
        ConstraintLayout container = (ConstraintLayout) views[1];
        AIBottomNavigationViewUpDown navView = (AIBottomNavigationViewUpDown) views[2];
        ConstraintLayout permission = (ConstraintLayout) views[5];
        ImageView permissionClose = (ImageView) views[10];
        View permissionCloseFix = (View) views[12];
        TextView textView4 = (TextView) views[6];
        TextView textView5 = (TextView) views[7];
        ConstraintLayout ttMiniDialog = (ConstraintLayout) views[8];
        ImageView ttMiniDialogClose = (ImageView) views[9];
        View ttMiniDialogFix = (View) views[11];
        View navTopLine = (View) views[3];
        ((FrameLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {

            {
                flags = this.dirtyFlags;

                if (flags == 0L) {
                    return;
                }
                this.dirtyFlags = 0L;
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            {
                if (dirtyFlags == 0L) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        boolean handled;
        // For id 23 the method returns true after a checked cast, so a model that is not a
        // MainViewModel throws ClassCastException, and the model is held only in a local. Any
        // other id returns false.
        if (23 == variableId) {
            MainViewModel mainViewModel = (MainViewModel) model;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

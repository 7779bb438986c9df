/*
 * Builds the contact-detail binding from an inflated root: the public constructor has mapBindings
 * collect 16 slots using the id table, and the private one casts those slots into the base class's
 * fields, tags the root with this binding and marks it dirty. It binds no model values, so
 * executeBindings only clears the flag word that invalidateAll sets and hasPendingBindings reads.
 */
package app.binding3;

import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.CircleImageView;
import ai.braw.contacts.ui.AiContactInfoVm;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ContactInfoBindingImpl extends ContactInfoBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with a single bit.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray iArray = new SparseIntArray();
        viewIdToIndex = iArray;
        iArray.put(R.id.backTb, 1);
        viewIdToIndex.put(R.id.sv, 2);
        viewIdToIndex.put(R.id.avatarFl, 3);
        viewIdToIndex.put(R.id.avatarImageIv, 4);
        viewIdToIndex.put(R.id.photoFlagIv, 5);
        viewIdToIndex.put(R.id.nameTv, 6);
        viewIdToIndex.put(R.id.numbersLl, 7);
        viewIdToIndex.put(R.id.noteLl, 8);
        viewIdToIndex.put(R.id.tv_note, 9);
        viewIdToIndex.put(R.id.addToFavLl, 10);
        viewIdToIndex.put(R.id.favoriteLogoIv, 11);
        viewIdToIndex.put(R.id.favoriteTv, 12);
        viewIdToIndex.put(R.id.blockLl, 13);
        viewIdToIndex.put(R.id.blockLogoIv, 14);
        viewIdToIndex.put(R.id.blockTxtTV, 15);
    }

    public ContactInfoBindingImpl(View root) {

        // 16 slots cover the table's indices 1 to 15 plus slot 0, which the private constructor
        // treats as the root LinearLayout.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, viewIdToIndex));

    }


    private ContactInfoBindingImpl(View root, Object[] children) {

        // The block row has no field of its own, so it stands in contentLayout; addToFavLayout,
        // favoriteLogo and favoriteText take the favourites views, blockLogo and blockText the block ones.
        super(null, root, ((LinearLayout) children[13]), ((CircleImageView) children[4]), ((AITitleBar) children[1]), ((LinearLayout) children[10]), 
                ((ImageView) children[11]), ((TextView) children[12]), ((ImageView) children[14]), ((TextView) children[15]), ((TextView) children[6]), 
                ((LinearLayout) children[8]), ((LinearLayout) children[7]), (NestedScrollView) children[2], (TextView) children[9]);
        // 创建视图绑定
        
        
        // 提取UI组件
        final LinearLayout addToFavoriteLayout = (LinearLayout) children[10];
        // These casts repeat the ones passed to super and keep nothing; they still throw
        // ClassCastException if a slot holds a view of another type, including the avatar frame
        // and photo flag, which no field stores.
        final FrameLayout avatarFrame = (FrameLayout) children[3];
        final CircleImageView avatarImage = (CircleImageView) children[4];
        final AITitleBar titleBar = (AITitleBar) children[1];
        final LinearLayout blockLayout = (LinearLayout) children[13];
        final ImageView blockLogo = (ImageView) children[14];
        final TextView blockStatusText = (TextView) children[15];
        final ImageView favoriteLogo = (ImageView) children[11];
        final TextView favoriteStatusText = (TextView) children[12];
        final TextView contactName = (TextView) children[6];
        final LinearLayout noteLayout = (LinearLayout) children[8];
        final LinearLayout numbersLayout = (LinearLayout) children[7];
        final ImageView photoFlagImg = (ImageView) children[5];
        
        ((LinearLayout) children[0]).setTag(null);
        // Tagging the root under R.id.dataBinding lets data binding look this object up from the
        // view later, for example through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is set, so the rebind it requests finds a complete binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int typeId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object modelObject) {
        boolean handled = true;
        // Only variable id 23 is accepted, cast to AiContactInfoVm; other ids return false and a
        // non-null model of the wrong type throws ClassCastException.
        if (23 == variableId) {
            AiContactInfoVm vm = (AiContactInfoVm)modelObject;
        } else {
            handled = false;
        }
        return handled;
    }
}

/*
 * Binds a contact list row: mapBindings gathers seven slots, and the private constructor passes
 * five of them to the base class, tags the root and marks the binding dirty. setVariable
 * recognises two variable ids but stores neither value, and executeBindings only clears the dirty
 * word.
 */
package app.binding3;

import ai.braw.contacts.model.ContactEntity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

public final class ContactItemBindingImpl extends ContactItemBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        SparseIntArray iArray = new SparseIntArray();
        viewIdToIndex = iArray;
        iArray.put(R.id.avatarFl, 1);
        viewIdToIndex.put(R.id.ivAvatar, 2);
        viewIdToIndex.put(R.id.tvAvatarTxt, 3);
        viewIdToIndex.put(R.id.tvName, 4);
        viewIdToIndex.put(R.id.tvPhone, 5);
        viewIdToIndex.put(R.id.img_radio, 6);
    }

    public ContactItemBindingImpl(View root) {

        // Seven slots: 0 is the root ConstraintLayout and 1 to 6 come from the id table.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIdToIndex));

    }


    private ContactItemBindingImpl(View root, Object[] children) {

        // Traced through the table, the base fields receive slots 6 (img_radio), 2 (ivAvatar), 3
        // (tvAvatarTxt), 4 (tvName) and 5 (tvPhone) in that order.
        super(null, root, ((ImageView) children[6]), ((ImageView) children[2]), ((TextView) children[3]), ((TextView) children[4]), ((TextView) children[5]));
        // 初始化视图绑定
        
        
        // 获取视图组件
        final FrameLayout avatarFrame = (FrameLayout) children[1];
        final ImageView radioImage = (ImageView) children[6];
        final ImageView avatarImage = (ImageView) children[2];
        final TextView avatarTextView = (TextView) children[3];
        final TextView nameTextView = (TextView) children[4];
        final TextView phoneTextView = (TextView) children[5];
        
        
        // 设置根布局
        ConstraintLayout rootLayout = (ConstraintLayout) children[0];
        rootLayout.setTag(null);
        
        // -1 marks all bits pending; invalidateAll below narrows it to 0x4 straight away.
        this.dirtyFlags = -1;
        root.setTag(R.id.dataBinding, this);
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
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int variableIndex, Object value, int variantId) {
        // Always false, since nothing is observed.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object model) {
        boolean handled = false;
        // Id 11 expects a ContactEntity and id 16 a String, both returning true; a non-null value
        // of another type throws ClassCastException, and any other id returns false.
        if (11 == variableId) {
            ContactEntity entity = (ContactEntity)(Object)model;
            handled = true;
        } else if (16 == variableId) {
            String phoneNumber = (String)(Object)model;
            handled = true;
        }
        return handled;
    }
}

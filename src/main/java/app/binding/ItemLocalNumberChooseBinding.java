/*
 * Binds three values into a list row: selected drives the icon's visibility, hint fills label and
 * title fills subtitle. Each setter ORs in its own dirty bit (selected 0x1, hint 0x2, title 0x4)
 * and requests a rebind. invalidateAll sets 0x8, which every mask in executeBindings includes, so
 * a full pass rewrites all three views. The value fields and the views are inherited from
 * ItemBaseBinding.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.aiphone.secondphonenumber.R;

public final class ItemLocalNumberChooseBinding extends ItemBaseBinding {
    public static final SparseIntArray keyToViewIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean selected = this.selected;
        String title = this.title;
        String hint = this.hint;
        // safeUnbox turns a null Boolean into false, so a null selected is handled like false.
        boolean flag4 = (l & 0x9L) != 0 ? safeUnbox(selected) : false;
        // Each mask is the value's own bit plus 0x8. For example, setHint alone leaves the flags
        // at 0x2: 0xA matches, so only label is rewritten, while 0xC and 0x9 do not match.
        if ((0xAL & l) != 0) {
            TextViewBindingAdapter.setText(this.label, hint);
        }
        if ((0xCL & l) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, title);
        }
        if ((l & 0x9L) != 0) {
            BindingAdapters.setVisible(this.icon, flag4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public ItemLocalNumberChooseBinding(View view) {

        // Eight slots: 0 is the root ConstraintLayout, 1 to 3 are views tagged in the layout, and
        // 4 to 7 are the ids in keyToViewIds; there are no included layouts, hence the null.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, keyToViewIds));

    }


    private ItemLocalNumberChooseBinding(View view, Object[] os) {

        super(null, view, ((ImageView) os[3]), ((View) os[6]), (LinearLayout) os[7], (TextView) os[2], (TextView) os[1], (TextView) os[5]);
        
        ImageView icon = (ImageView) os[3];
        View line = (View) os[6];
        LinearLayout linearLayout5 = (LinearLayout) os[4];
        // Clearing the tags removes the markers that mapBindings used; the root then stores this
        // binding under R.id.dataBinding.
        this.icon.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int filed, Object object, int localFieldId) {
        // No observable fields are declared, so a field change never marks anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each accepted id is the same one its setter passes to notifyPropertyChanged; any other
        // id returns false, and a value of the wrong type fails its cast.
        if (3 == variableId) {
            setSelected((Boolean) (Object) variable);
        }
        else if (19 == variableId) {
            setHint((String) (Object) variable);
        }
        else if (6 == variableId) {
            setTitle((String) (Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setHint(String hint) {
        this.hint = hint;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten with 8, and since 8 is part of all three masks, the
                // next pass writes every view.
                dirtyFlags = 8L;
        }
        requestRebind();
    }

    static {
        keyToViewIds = new SparseIntArray();
        keyToViewIds.put(R.id.linearLayout5, 4);
        keyToViewIds.put(R.id.textView10, 5);
        keyToViewIds.put(R.id.line, 6);
        keyToViewIds.put(R.id.linkedNumberTemp, 7);
    }
}

/*
 * Binds a status list item, an icon, a title and a divider, driven by three values inherited from
 * ValueBinding. Each setter stores its value and sets its own dirty bit: 0x1 for the Boolean, 0x2
 * for the Integer, 0x4 for the String. It then notifies its property id and schedules a rebind.
 * invalidateAll sets 0x8, which every mask in executeBindings includes, and executeBindings
 * updates only the views whose inputs changed.
 */
package app.binding;


import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class StatusItemBinding extends ValueBinding {
    @NonNull
    public final ImageView dividerView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;

    public long dirtyFlags = -1L;

    public StatusItemBinding(@NonNull View root) {
        // With no id map, the four slots are filled only from the layout's binding tags: the root
        // at 0, then the icon, title and divider.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    private StatusItemBinding(@NonNull View root, @NonNull Object[] bindings) {
        super(null, 0, root);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        titleView = (TextView) bindings[2];
        titleView.setTag(null);
        dividerView = (ImageView) bindings[3];
        dividerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding; the constructor then calls
        // a1.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean visible = boolValue;
        Integer imageRes = intValue;
        String text = stringValue;

        // Mask 0x9 means the Boolean changed or everything was invalidated; bits 0x20 and 0x10
        // record which divider branch applied.
        if ((dirty & 0x9L) != 0L) {
            boolean showDivider = ViewDataBinding.safeUnbox(visible);
            if ((dirty & 0x9L) != 0L) {
                dirty |= showDivider ? 0x20L : 0x10L;
            }
        }

        int iconRes = 0;
        // Mask 0xa means the Integer changed or everything was invalidated, and safeUnbox turns a
        // null Integer into 0. Example: calling only setIntValue gives dirty 0x2, so the icon
        // updates and the title and divider are left as they are.
        if ((dirty & 0xaL) != 0L) {
            iconRes = ViewDataBinding.safeUnbox(imageRes);
        }

        if ((dirty & 0xaL) != 0L) {
            BindingAdapters.setImageResource(iconRes, iconView);
        }
        // Mask 0xc means the String changed or everything was invalidated.
        if ((dirty & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(titleView, text);
        }
        if ((dirty & 0x9L) != 0L) {
            // A null Boolean unboxes to false, which sets the divider to GONE so it takes no
            // space.
            this.dividerView.setVisibility(ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object obj, int index) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 3, 7 and 18 are the same ids the setters pass to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException, and any other id returns false.
        if (3 == variableId) {
            setBoolValue((Boolean) (Object) variable);
            return true;
        }
        if (7 == variableId) {
            setIntValue((Integer) (Object) variable);
            return true;
        }
        if (18 == variableId) {
            setStringValue((String) (Object) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBoolValue(@Nullable Boolean value) {
        this.boolValue = value;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setIntValue(@Nullable Integer value) {
        this.intValue = value;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setStringValue(@Nullable String value) {
        this.stringValue = value;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 0x4L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }
}

/*
 * Binds a phone number screen whose root LinearLayout holds an included layout at R.id.getNumber
 * and a TextView at R.id.textView. The constructor checks the included layout by looking up nine
 * required child ids. It wraps the layout's root in a RootOnlyBinding stored as boundData and
 * keeps the TextView as valueView. No variables are bound, so the dirty flag only records that a
 * rebind was requested and executeBindings clears it.
 */
package app.binding;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.aiphone.secondphonenumber.R;

import androidx.viewbinding.ViewBindings;

public final class PhoneNumberBinding extends TextBindingBase {

    public PhoneNumberBinding(@NonNull View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2; viewIds is assigned
        // during static initialisation, before any constructor can run.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIds));
    }

    private PhoneNumberBinding(@NonNull View root, @NonNull Object[] bindings) {
        // Uses the four-argument TextBindingBase constructor, so boundData holds the
        // RootOnlyBinding, or null when the include is absent, and valueView holds the TextView.
        super(null, root,rootBinding(bindings[1]), (TextView) bindings[2]);

        LinearLayout getNumberLayout = (LinearLayout) bindings[0];
        getNumberLayout.setTag(null);


        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // 引入布局缺少必需的子视图时抛出异常
    private static RootOnlyBinding rootBinding(Object object){
        // No included view at slot 1 gives a null binding instead of an exception.
        if (object == null) {
            return null;
        }
        View includedRoot = (View) object;
        int missingId;
        // Checks run in a fixed order and stop at the first missing child, so only the earliest
        // absent id is reported; a layout lacking both imgMyPhone and myPhone, for example,
        // reports imgMyPhone.
        if ((ImageView) ViewBindings.findChildViewById(includedRoot, R.id.imageView3) == null) {
            missingId = R.id.imageView3;
        } else if ((ImageView) ViewBindings.findChildViewById(includedRoot, R.id.imgMyPhone) == null) {
            missingId = R.id.imgMyPhone;
        } else if (ViewBindings.findChildViewById(includedRoot, R.id.line) == null) {
            missingId = R.id.line;
        } else if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, R.id.linearLayout2) == null) {
            missingId = R.id.linearLayout2;
        } else if ((ConstraintLayout) ViewBindings.findChildViewById(includedRoot, R.id.linearLayout3) == null) {
            missingId = R.id.linearLayout3;
        } else if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, R.id.linkedNumberTemp) == null) {
            missingId = R.id.linkedNumberTemp;
        } else if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.myPhone) == null) {
            missingId = R.id.myPhone;
        } else if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.textView10) == null) {
            missingId = R.id.textView10;
        } else if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.textView11) == null) {
            missingId = R.id.textView11;
        } else {
            // With all nine children present, the included root must be a ConstraintLayout, or
            // this cast throws ClassCastException.
            return new RootOnlyBinding((ConstraintLayout) includedRoot);
        }
        // getResourceName gives the package-qualified name of the missing id for the exception
        // message.
        String resourceName = includedRoot.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.getNumber, 1);
        viewIds.put(R.id.textView, 2);
    }

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;// 执行完就 归0
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // 是否有脏值，有了就要执行
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // 想让它执行的时候
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // 处理关联的可观察对象的事件回传
    @Override
    public boolean onFieldChange(int index, Object value, int id) {
        return false;
    }

    // 不绑定任何变量，直接返回 true
    @Override
    public boolean setVariable(int index, @Nullable Object binding) {
        return true;
    }

}

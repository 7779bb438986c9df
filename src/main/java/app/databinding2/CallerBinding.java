/*
 * Binds a caller layout to AbstractCallerBinding. viewIdMap numbers 14 views, mapBindings gathers
 * them with the root into a 15-slot array, and the private constructor passes chosen slots up and
 * marks the binding dirty. After invalidateAll, dirtyFlags uses only bit 0x1, and executeBindings
 * clears it. There are no bindable variables, and setVariable reports success for any id.
 */
package app.databinding2;

import ai.braw.common.widget.indexlayout.IndexLayout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

public final class CallerBinding extends AbstractCallerBinding 
 {
    public long dirtyFlags = -1L;

    /**
     * Slot numbers run from 1 to 14, with slot 0 for the root, which is why the public constructor
     * passes 15.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {

        viewIdMap.put(R.id.close, 1);
        viewIdMap.put(R.id.textView3, 2);
        viewIdMap.put(R.id.leftayout, 3);
        viewIdMap.put(R.id.localHint, 4);
        viewIdMap.put(R.id.localName, 5);
        viewIdMap.put(R.id.change, 6);
        viewIdMap.put(R.id.rightLayout, 7);
        viewIdMap.put(R.id.remoteHint, 8);
        viewIdMap.put(R.id.remoteName, 9);
        viewIdMap.put(R.id.ll_search, 10);
        viewIdMap.put(R.id.searchEt, 11);
        viewIdMap.put(R.id.iv_del, 12);
        viewIdMap.put(R.id.recyclerView, 13);
        viewIdMap.put(R.id.indexLayout, 14);
    }

    public CallerBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, viewIdMap));
    }

    private CallerBinding(View root, Object[] bindings) {
        // Slots follow viewIdMap, not argument order. searchLayout receives bindings[7], the
        // R.id.rightLayout view, while bindings[10], R.id.ll_search, is only cast below.
        // clearSearchButton is bindings[12], R.id.iv_del.
        super(null, root,
                (ImageView) bindings[6],
                (ImageView) bindings[1],
                (IndexLayout) bindings[14],
                (ImageView) bindings[12],
                (LinearLayout) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[13],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (LinearLayout) bindings[7],
                (EditText) bindings[11]);
        // views without a field are still type-checked
        LinearLayout searchBar = (LinearLayout) bindings[10];
        TextView titleText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after the root's own tag is cleared above, replacing it with this binding under
        // R.id.dataBinding so the binding can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only one flag bit is used, so after construction hasPendingBindings is true until
            // executeBindings resets the flags to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId without reading variable, so callers cannot use the
        // result to detect an unknown id.
        boolean variableSet = true;
        return variableSet;
    }
}

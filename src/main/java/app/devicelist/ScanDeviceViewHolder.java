/*
 * Holds the view for one scanned BLE device row in a RecyclerView. The public constructor inflates
 * layout_scan_ble_device_item into the parent without attaching it, because RecyclerView attaches
 * rows itself, and then wraps the root and three child views in a MultiLayoutBinding.
 */
package app.devicelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.aiphone.secondphonenumber.R;

import kotlin.jvm.internal.Intrinsics;

import app.binding.MultiLayoutBinding;

public final class ScanDeviceViewHolder extends RecyclerView.ViewHolder {
    public final MultiLayoutBinding binding;

    public ScanDeviceViewHolder(ViewGroup viewGroup) {
        this(inflateBinding(viewGroup));
    }

    private ScanDeviceViewHolder(MultiLayoutBinding multiLayoutBinding) {
        super(multiLayoutBinding.getConstraintRoot());
        this.binding = multiLayoutBinding;
    }

    /**
     * Each view id is stored in i10 before its lookup, so when a view is missing the exception
     * names the first one not found; for example, a layout without tvBleBoxName throws "Missing
     * required view with ID: " followed by that id's resource name.
     */
    private static MultiLayoutBinding inflateBinding(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_scan_ble_device_item, viewGroup, false);
        int i10 = R.id.imgConnectLoading;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgConnectLoading);
        if (imageView != null) {
            i10 = R.id.tvBleBoxMacAddress;
            TextView textView = (TextView) inflate.findViewById(R.id.tvBleBoxMacAddress);
            if (textView != null) {
                i10 = R.id.tvBleBoxName;
                TextView textView2 = (TextView) inflate.findViewById(R.id.tvBleBoxName);
                if (textView2 != null) {
                    MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((ConstraintLayout) inflate, imageView, textView, textView2, 2);
                    Intrinsics.checkNotNullParameter(viewGroup, "parent");
                    return multiLayoutBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
    }
}

/*
 * Binds BLE scan results to list rows: each row shows the device name, or Sample Device when the
 * name is missing or blank, and the upper-cased MAC address. Rows marked connecting get a selected
 * background and a spinning loading icon. The running ObjectAnimator is kept in the icon's tag, so
 * a later bind of the same recycled row can cancel it before starting another or before showing
 * the idle icon.
 */
package app.devicelist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;

import app.binding.MultiLayoutBinding;
import app.common.util.AbstractEncoder;

import com.aiphone.secondphonenumber.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class BleDeviceAdapter extends BaseQuickAdapter {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i, Object obj) {
        ScanDeviceViewHolder scanDeviceViewHolder = (ScanDeviceViewHolder) contentHolder;
        ScanResultHolder scanResultHolder = (ScanResultHolder) obj;
        Intrinsics.checkNotNullParameter(scanDeviceViewHolder, "holder");
        // A null item leaves the row as it was.
        if (scanResultHolder != null) {
            MultiLayoutBinding binding = scanDeviceViewHolder.binding;
            TextView textView = (TextView) binding.headerView;
            ScanResult scanResult = scanResultHolder.scanResult;
            BluetoothDevice device = scanResult.getDevice();
            String string = device != null ? device.getName() : null;
            textView.setText(StringsKt.isBlank(string != null ? string : "") ? "Sample Device" : string);
            TextView textView2 = (TextView) binding.bodyView;
            // Locale.ROOT keeps upper-casing the same whatever the device locale is.
            String upperCase = AbstractEncoder.getBleRealMacAddress(scanResult).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
            textView2.setText(upperCase);
            if (scanResultHolder.connecting) {
                binding.getConstraintRoot().setSelected(true);
                ImageView imageView = (ImageView) binding.contentView;
                imageView.setImageResource(R.drawable.icon_earphone_connect_load);
                // Cancelled first so rebinding a row that is already connecting never leaves two
                // animators turning one icon.
                cancelRotation(imageView);
                // One full turn per second, linear and endless, until cancelRotation stops it.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f});
                ofFloat.setDuration(1000);
                ofFloat.setInterpolator(new LinearInterpolator());
                ofFloat.setRepeatCount(ValueAnimator.INFINITE);
                ofFloat.start();
                imageView.setTag(ofFloat);
                return;
            }
            binding.getConstraintRoot().setSelected(false);
            ImageView imageView2 = (ImageView) binding.contentView;
            imageView2.setImageResource(R.drawable.icon_ble_list_connect);
            imageView2.clearAnimation();
            cancelRotation(imageView2);
            // Cancelling leaves the icon at whatever angle it had reached, so the angle is reset
            // to upright.
            imageView2.setRotation(0.0f);
        }
    }

    /**
     * Only an ObjectAnimator in the tag is cancelled and removed; any other tag is left in place.
     */
    private static void cancelRotation(ImageView imageView) {
        Object tag = imageView.getTag();
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
            imageView.setTag(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new ScanDeviceViewHolder(viewGroup);
    }
}

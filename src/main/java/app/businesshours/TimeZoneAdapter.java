/*
 * Lists a fixed set of six time zones and marks the one whose id matches the current
 * business-hours setting. Each row shows its name string and, on click, hands the item and this
 * adapter to a shared click listener.
 */
package app.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.number.model.BusinessHoursDetail;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextIconBaseBinding;

import kotlin.jvm.functions.Function1;

import com.aiphone.secondphonenumber.R;

import app.dialog.ActionClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;

public final class TimeZoneAdapter extends SimpleAdapter {
    /**
     * Read on every bind, so a new value shows only in rows bound after it is set.
     */
    public BusinessHoursDetail businessHours;
    /**
     * Entries are built as (name string, offset, id), with offsets -5 to -10 and ids 1 to 6;
     * because the list is static, every adapter shares it.
     */
    public static final ArrayList<TimeZoneItem> timeZones = CollectionsKt.arrayListOf(new TimeZoneItem[]{new TimeZoneItem(R.string.timezone_us_eastern, -5, 1), new TimeZoneItem(R.string.timezone_us_central, -6, 2), new TimeZoneItem(R.string.timezone_us_mountain, -7, 3), new TimeZoneItem(R.string.timezone_us_pacific, -8, 4), new TimeZoneItem(R.string.timezone_us_alaska, -9, 5), new TimeZoneItem(R.string.timezone_us_hawaii, -10, 6)});
    public final Function1 listener;

    public TimeZoneAdapter(Function1 switchLambda) {
        super();
        this.listener = switchLambda;
    }

    @Override
    public final int getItemCount() {
            // Fixed at six, whatever businessHours holds.
            return timeZones.size();
        }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Object obj = timeZones.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "timeZoneList[position]");
        TimeZoneItem timeZoneItem = (TimeZoneItem) obj;
        ((TextIconBaseBinding) baseViewHolder.getBinding()).title.setText(ViewUtilsKt.getStringRes(timeZoneItem.stringResId));
        ImageView imageView = ((TextIconBaseBinding) baseViewHolder.getBinding()).icon;
        BusinessHoursDetail businessHoursDetail = this.businessHours;
        // 0 shows and 8 hides, matching View.VISIBLE and View.GONE; with a setting of 4 only the
        // id-4 row shows its icon, and a null setting hides every icon.
        imageView.setVisibility((businessHoursDetail == null || businessHoursDetail.getTimeZone() != timeZoneItem.id) ? 8 : 0);
        ((TextIconBaseBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new ActionClickListener(this, 8, timeZoneItem));
    }

    @Override
    public final int setViewHolderLayout(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return R.layout.item_time_zone;
    }
}

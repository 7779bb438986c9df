/*
 * Binds phone number entries into list rows: a display name, the internationally formatted number
 * and three status icons, plus a row click handler tied to the entry. The name falls back to a
 * numbered string when blank, and the number and flag fields are checked for null before use.
 */
package app.businesshours;

import com.chad.library.adapter4.BaseQuickAdapter;

import ai.braw.common.model.NumberDetailInfoModel;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ContactItemBaseBinding;

import com.aiphone.secondphonenumber.R;

import app.dialog.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.number.settings.NumberClickCallback;

import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

import kotlin.jvm.functions.Function1;

public final class NumberDetailAdapter extends BaseQuickAdapter {

    /**
     * Holds the NumberClickCallback, and the assignment compiles only because that type is a
     * Function1.
     */
    public final Function1 listener;

    /**
     * The callback is kept as the Function1 listener.
     */
    public NumberDetailAdapter(NumberClickCallback callback) {
            super();
            this.listener = callback;
        }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, Object obj) {
        NumberItemViewHolder numberItemViewHolder = (NumberItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(numberItemViewHolder, "holder");
        NumberDetailInfoModel numberDetailInfoModel = (NumberDetailInfoModel) obj;
        // A null item leaves the recycled row showing whatever it held before.
        if (numberDetailInfoModel != null) {
            ContactItemBaseBinding contactItemBaseBinding = numberItemViewHolder.binding;
            TextView textView = contactItemBaseBinding.secondaryText;
            String showName = numberDetailInfoModel.getShowName();
            if (showName == null) {
                showName = "";
            }
            // A null name is turned into "" first, so both null and empty take the numbered
            // fallback; position 2 gives number 3.
            if (showName.length() == 0) {
                showName = getContext().getString(R.string.number3, String.valueOf(i + 1));
                Intrinsics.checkNotNullExpressionValue(showName, "context.getString(\n     \u2026.toString()\n            )");
            }
            textView.setText(showName);
            String phNum = numberDetailInfoModel.getPhNum();
            // These checks throw NullPointerException when the field is missing, so each bound
            // model must carry the number and all three flags.
            Intrinsics.checkNotNull(phNum);
            String formattedNumber = PhoneNumberUtils2.formatInternational(phNum, true);
            contactItemBaseBinding.primaryText.setText(formattedNumber);
            Integer fSwitch = numberDetailInfoModel.getFSwitch();
            Intrinsics.checkNotNull(fSwitch);
            // Only a flag equal to 1 makes its icon visible; 0 or any other value passes false.
            contactItemBaseBinding.leftIcon.setVisibility(ViewUtilsKt.visibilityOf(fSwitch.intValue() == 1));
            Integer sliFlag = numberDetailInfoModel.getSliFlag();
            Intrinsics.checkNotNull(sliFlag);
            contactItemBaseBinding.rightIcon.setVisibility(ViewUtilsKt.visibilityOf(sliFlag.intValue() == 1));
            Integer vmSwitch = numberDetailInfoModel.getVmSwitch();
            Intrinsics.checkNotNull(vmSwitch);
            contactItemBaseBinding.statusIcon.setVisibility(ViewUtilsKt.visibilityOf(vmSwitch.intValue() == 1));
            // A new listener is made on each bind, so the row's click refers to the entry bound
            // last.
            ActionClickListener clickListener = new ActionClickListener(this, 7, numberDetailInfoModel);
            contactItemBaseBinding.getRoot().setOnClickListener(clickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Context and view type are not used, and every row gets the same holder type.
            return new NumberItemViewHolder(parent);
    }
}

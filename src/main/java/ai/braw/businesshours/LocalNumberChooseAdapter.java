/*
 * Builds the rows of a caller-ID picker. There is one row per AI number passed in. After them
 * comes a sentinel row, "1" for the verified number or "-1" to link one, and a "-2" row to pick an
 * AI number when the list was empty. Binding switches on each entry. Sentinels get fixed layouts,
 * and any other string is shown as a phone number titled from the user's phone detail list. A row
 * is marked selected when its number contains callNumber, and taps go to listener classes that
 * receive this adapter.
 */
package ai.braw.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.phoneDetailRespInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBaseBinding;
import app.callbacks2.CallbackDispatcher;
import app.callbacks2.UiActionLambda;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

import aicall.callbacks.EmptyUnitAction;

import com.aiphone.secondphonenumber.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class LocalNumberChooseAdapter extends SimpleAdapter {

    /**
     * Read once, in the constructor, from the application's current user; binding uses it only to
     * find a display name for a number row.
     */
    public final ArrayList phoneDetailList;
    public final ArrayList itemInfo;
    public final String verifiedNumber;
    public final kotlin.jvm.functions.Function1 onPickNumber;
    public final kotlin.jvm.functions.Function0 closeDialog;
    public final kotlin.jvm.functions.Function0 onVerifyNumber;
    public final kotlin.jvm.functions.Function0 onAiNumberTapped;
    /**
     * Only this field is reassigned after construction. The selected mark uses it as a substring
     * of each row's number, so a new value shows only on rows bound afterwards.
     */
    public String callNumber;

    public LocalNumberChooseAdapter(
            String callNumber,
            ArrayList aiNumbers,
            String verifiedNumber,
            CallbackDispatcher onPickNumber,
            EmptyUnitAction closeDialog,
            UiActionLambda onVerifyNumber,
            unnamed.CallActionTask onAiNumberTapped
    ) {
        Intrinsics.checkNotNullParameter(callNumber, "callNumber");
        Intrinsics.checkNotNullParameter(aiNumbers, "aiNumbers");
        Intrinsics.checkNotNullParameter(closeDialog, "closeDialog");
        this.verifiedNumber = verifiedNumber;
        this.onPickNumber = onPickNumber;
        this.closeDialog = closeDialog;
        this.onVerifyNumber = onVerifyNumber;
        this.onAiNumberTapped = onAiNumberTapped;
        this.callNumber = callNumber;
        this.phoneDetailList = BaseApplication.Companion.getInstance().getUser_2().getPhoneDetailList();
        ArrayList arrayList = new ArrayList();
        this.itemInfo = arrayList;
        // For example, AI numbers [A, B] with a verified number give [A, B, "1"]. No AI numbers
        // and no verified number give ["-1", "-2"].
        arrayList.addAll(aiNumbers);
        // "1" is the verified number row, "-1" the row to link one, "-2" the row to pick an AI number
        if (verifiedNumber == null || verifiedNumber.length() == 0) {
            // A null and an empty verified number both count as absent and give the link row.
            arrayList.add("-1");
        } else {
            arrayList.add("1");
        }
        if (aiNumbers.isEmpty()) {
            arrayList.add("-2");
        }
    }

    @Override
    public final int getItemCount() {
        return this.itemInfo.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i) {
        BaseViewHolder holder = (BaseViewHolder) contentHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.itemInfo.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "itemInfo[position]");
        String str = (String) obj;
        ItemBaseBinding binding = (ItemBaseBinding) holder.getBinding();
        // Visibility is reset before each row, because recycled views keep whatever the previous
        // row type set.
        binding.icon.setVisibility(View.VISIBLE);
        View container = binding.container;
        container.setVisibility(View.GONE);
        // The switch goes by String.hashCode: 49, 1444 and 1445 are the hash codes of "1", "-1"
        // and "-2". Each case still checks equals, and its plain break leaves only the switch, so
        // a number with a matching hash falls through to the number-row code below.
        int hash = str.hashCode();
        // Stays empty only if verifiedNumber is null, which the constructor rules out for the "1"
        // row.
        String referenceNumber = "";
        View clickView = binding.getRoot();
        View label = binding.label;
        View subtitle = binding.subtitle;
        ImageView icon = binding.icon;
        bindRow:
        {
            switch (hash) {
                case 49:
                    if (str.equals("1")) {
                        ((ItemBaseBinding) holder.getBinding())
                                .setTitle(BaseApplication.Companion.getInstance().getString(R.string.verified_number));
                        String number = this.verifiedNumber;
                        if (number != null) {
                            referenceNumber = number;
                        }
                        icon.setImageResource(R.drawable.selector_choose_call_id);
                        subtitle.setVisibility(View.VISIBLE);
                        label.setVisibility(View.GONE);
                        binding.setHint(PhoneNumberUtils2.formatInternationalCached(referenceNumber));
                        // The match is a case-sensitive substring test, so the verified number is
                        // selected when callNumber is any part of it.
                        binding.setSelected(kotlin.text.StringsKt.contains(referenceNumber, this.callNumber, false));
                        clickView.setOnClickListener(new ValueClickListener(this, referenceNumber, 0));
                        break bindRow;
                    }
                    break;
                case 1444:
                    if (str.equals("-1")) {
                        // When the stored value holds a "#", the number without it is shown, the
                        // container replaces the icon and onVerifyNumber runs. This happens on
                        // every bind of this row. Otherwise the row is a plain prompt with an add
                        // icon.
                        String prefValue = (String) unnamed.CommonUtilsKt.getPrefValue(BaseApplication.Companion, "TEMP_USER_PHONE_NUMBER", "");
                        if (kotlin.text.StringsKt.contains(prefValue, "#", false)) {
                            String replace = kotlin.text.StringsKt.replace(prefValue, "#", "", false);
                            binding.setHint(PhoneNumberUtils2.formatInternationalCached(replace));
                            container.setVisibility(View.VISIBLE);
                            icon.setVisibility(View.GONE);
                            this.onVerifyNumber.invoke();
                        } else {
                            binding.setHint(ViewUtilsKt.getStringRes(R.string.link_your_verified_number));
                            icon.setImageResource(R.drawable.btn_add_big);
                        }
                        subtitle.setVisibility(View.GONE);
                        label.setVisibility(View.GONE);
                        clickView.setOnClickListener(new AiNumberTapClickListener(this));
                        break bindRow;
                    }
                    break;
                case 1445:
                    if (str.equals("-2")) {
                        subtitle.setVisibility(View.GONE);
                        label.setVisibility(View.VISIBLE);
                        binding.setHint(ViewUtilsKt.getStringRes(R.string.pick_a_ai_powered_number));
                        icon.setImageResource(R.drawable.btn_add_big);
                        // This listener also receives the binding, not just the adapter.
                        clickView.setOnClickListener(new AreaCodePickClickListener(binding, this));
                        break bindRow;
                    }
                    break;
            }
            // Any other entry is one of the user's numbers
            ItemBaseBinding titleBinding = (ItemBaseBinding) holder.getBinding();
            Iterator iterator = this.phoneDetailList.iterator();
            phoneDetailRespInfo matched = null;
            while (iterator.hasNext()) {
                phoneDetailRespInfo info = (phoneDetailRespInfo) iterator.next();
                // Takes the first detail entry whose number equals the row string; null entries
                // are skipped.
                if (Intrinsics.areEqual(info != null ? info.getPhNum() : null, str)) {
                    matched = info;
                    break;
                }
            }
            String title = "";
            if (matched != null) {
                String showName = matched.getShowName();
                if (showName != null) {
                    title = showName;
                }
            }
            // With no match or no display name, the title is R.string.line filled with the 1-based
            // position, e.g. "3" for the third row.
            if (title.length() == 0) {
                title = BaseApplication.Companion.getInstance().getString(R.string.line, String.valueOf(i + 1));
                Intrinsics.checkNotNullExpressionValue(title, "BaseApplication.instance…                        )");
            }
            titleBinding.setTitle(title);
            icon.setImageResource(R.drawable.selector_choose_call_id);
            label.setVisibility(View.VISIBLE);
            subtitle.setVisibility(View.VISIBLE);
            binding.setHint(PhoneNumberUtils2.formatInternationalCached(str));
            binding.setSelected(kotlin.text.StringsKt.contains(str, this.callNumber, false));
            clickView.setOnClickListener(new ValueClickListener(this, str, 1));
        }
        // Only the last row hides its divider.
        if (i == this.itemInfo.size() - 1) {
            ((ItemBaseBinding) holder.getBinding()).divider.setVisibility(View.GONE);
        } else {
            ((ItemBaseBinding) holder.getBinding()).divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return R.layout.item_local_number_choose;
    }
}

/*
 * List adapter for choosing a sender number: each row shows the user's display name for the
 * number, the number in international format, a selected flag and an invalid flag. Row clicks go
 * to a SenderIdRowClickListener that receives this adapter, the row's number and its holder, and
 * the adapter also keeps the selection callback.
 */
package app.phonenumber.dialog;

import kotlin.jvm.functions.Function2;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.app.BaseApplication;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextFlagsBinding;
import app.util.PhoneNumberUtils2;

import com.aiphone.secondphonenumber.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;



public final class SenderIdAdapter extends SimpleAdapter {
    public final Function2 listener;
    public final List numbers;
    /**
     * May be null; it is compared by value, so a null selectedNumber marks no row unless a list
     * entry is itself null.
     */
    public final String selectedNumber;

    public SenderIdAdapter(String str, List list, Function2 selectionCallback) {
        Intrinsics.checkNotNullParameter(list, "numbers");
        this.selectedNumber = str;
        this.numbers = list;
        this.listener = selectionCallback;
    }

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder contentHolder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) contentHolder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        String str = (String) this.numbers.get(i);
        ((TextFlagsBinding) baseViewHolder.getBinding()).setTextOne(BaseApplication.Companion.getInstance().getUser().getNumberDisplayName(str, i));
        TextFlagsBinding textFlagsBinding = (TextFlagsBinding) baseViewHolder.getBinding();
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberFormatter = PhoneNumberUtils2.phoneUtil;
        textFlagsBinding.setTextTwo(PhoneNumberUtils2.formatInternational(str, Boolean.TRUE));
        ((TextFlagsBinding) baseViewHolder.getBinding()).setFlagOne(Intrinsics.areEqual(str, this.selectedNumber));
        ((TextFlagsBinding) baseViewHolder.getBinding()).setFlagTwo(!BaseApplication.Companion.getInstance().getUser().isValidNumber(str));
        ((TextFlagsBinding) baseViewHolder.getBinding()).getRoot().setOnClickListener(new SenderIdRowClickListener(this, str, baseViewHolder));
    }

    @Override
    public final int setViewHolderLayout(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return R.layout.item_choose_sender_id;
    }
}

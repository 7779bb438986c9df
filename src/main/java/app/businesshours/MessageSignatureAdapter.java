/*
 * Shows a list of phone lines, each with a collapsible signature editor, an on/off toggle and a
 * character counter. Each bind sets the expanded or collapsed look from the item's show flag,
 * fills the title, formatted number and signature text, and hooks listeners that hold the item
 * itself. The input's text watcher is tracked per input view, so a recycled row drops its previous
 * watcher before new text is put in.
 */
package app.businesshours;

import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.MessageSignatureInfo;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PhoneSettingBaseBinding;


import com.aiphone.secondphonenumber.R;

import app.dialog.EditTextWatcher;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;



import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

public final class MessageSignatureAdapter extends SimpleAdapter {
    /**
     * Held by reference, and both the row count and the bound data are read from it on each call.
     */
    public final List<MessageSignatureInfo> items;

    /**
     * Weak keys let an entry go once its input view is no longer referenced elsewhere.
     */
    private final Map<View, TextWatcher> inputWatchers = new WeakHashMap<>();

    public MessageSignatureAdapter(List<MessageSignatureInfo> list) {
            super();
            Intrinsics.checkNotNullParameter(list, "numberList");
            this.items = list;
        }

    /**
     * Shows the text length and turns it red from 50 characters up: 49 stays the main colour, 50
     * turns red, and a null text also keeps the main colour.
     */
    public static void updateCharCount(PhoneSettingBaseBinding phoneSettingBaseBinding, String str) {
        phoneSettingBaseBinding.detailText.setText(String.valueOf(str != null ? Integer.valueOf(str.length()) : null));
        if (str == null || str.length() < 50) {
                phoneSettingBaseBinding.detailText.setTextColor(ViewUtilsKt.getColorRes(R.color.main));
                return;
            }
            TextView textView = phoneSettingBaseBinding.detailText;
            textView.setTextColor(ViewUtilsKt.getColorRes(R.color.red));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        MessageSignatureInfo messageSignatureInfo = this.items.get(i);
        PhoneSettingBaseBinding phoneSettingBaseBinding = (PhoneSettingBaseBinding) baseViewHolder.getBinding();
        // A true show flag expands the row with an up arrow, and a false one hides the input and
        // top area and shows a down arrow.
        if (messageSignatureInfo.getShowMessageSignature()) {
            phoneSettingBaseBinding.icon.setImageResource(R.drawable.icon_arrow_up);
            phoneSettingBaseBinding.input.setVisibility(View.VISIBLE);
            phoneSettingBaseBinding.topLayout.setVisibility(View.VISIBLE);
        } else {
            phoneSettingBaseBinding.icon.setImageResource(R.drawable.icon_arrow_down);
            phoneSettingBaseBinding.input.setVisibility(View.GONE);
            phoneSettingBaseBinding.topLayout.setVisibility(View.GONE);
        }
        phoneSettingBaseBinding.bottomLayout.setOnClickListener(new SignatureExpandClickListener(messageSignatureInfo, this, i));
        String disName = messageSignatureInfo.getDisName();
        if (disName == null) {
            // With no display name, the title falls back to the line string with the 1-based row
            // number, so position 0 shows 1.
            disName = BaseApplication.Companion.getInstance().getString(R.string.line, String.valueOf(i + 1));
        }
        phoneSettingBaseBinding.titleText.setText(disName);
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = PhoneNumberUtils2.phoneUtil;
        String formattedNumber = PhoneNumberUtils2.formatInternationalCached(messageSignatureInfo.getPhoneNumber());
        phoneSettingBaseBinding.summaryText.setText(formattedNumber);
        // Removing the earlier watcher first stops the setText below from firing a watcher that
        // was bound for another item.
        TextWatcher oldWatcher = inputWatchers.remove(phoneSettingBaseBinding.input);
        if (oldWatcher != null) {
            phoneSettingBaseBinding.input.removeTextChangedListener(oldWatcher);
        }
        phoneSettingBaseBinding.input.setText(messageSignatureInfo.getMessageSignatureInfo());
        updateCharCount(phoneSettingBaseBinding, messageSignatureInfo.getMessageSignatureInfo());
        EditTextWatcher inputWatcher = new EditTextWatcher(1, this, phoneSettingBaseBinding, messageSignatureInfo);
        phoneSettingBaseBinding.input.addTextChangedListener(inputWatcher);
        // Recorded so the next bind of this same view can detach it.
        inputWatchers.put(phoneSettingBaseBinding.input, inputWatcher);
        phoneSettingBaseBinding.toggle.setChecked(messageSignatureInfo.getOpenMessageSignature());
        phoneSettingBaseBinding.toggle.setOnCheckedChangeListener(new SignatureToggleListener(messageSignatureInfo));
    }

    @Override
    public final int setViewHolderLayout(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            return R.layout.layout_message_signature_item;
        }
}

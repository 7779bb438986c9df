/*
 * Lists the contacts that match a dial-pad search and highlights, in each contact's number, the
 * part that matches the typed digits. setContacts replaces the backing list and refreshes the
 * view. onBindViewHolder reads the current keyword from the CallViewModel, formats the number in
 * national style without its country code, and uses buildLoopedRegex to find the first match,
 * which it colors with the shared span. Tapping a row passes the parsed number and the contact to
 * ContactPickClickListener.
 */
package ai.braw.businesshours;

import ai.braw.aicall.ui.CallViewModel;
import ai.braw.common.base.adapter.BaseViewHolder;
import ai.braw.common.base.adapter.SimpleAdapter;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.ContactCommonInfo;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PhoneNumberBaseBinding;

import com.aiphone.secondphonenumber.R;

import textutil.PhoneTextKt;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;


import app.util.LogTags;
import app.logging2.Logger2;
import app.util.PhoneNumberFormatType;
import app.util.PhoneNumberUtils2;

public final class CallContactAdapter extends SimpleAdapter {

    public final ArrayList contacts;
    /**
     * Uses R.color.main, read once from the application at construction, and is applied to every
     * bound row.
     */
    public final ForegroundColorSpan highlightSpan;
    public final CallViewModel viewModel;

    public CallContactAdapter(CallViewModel callViewModel) {
        Intrinsics.checkNotNullParameter(callViewModel, "viewModel");
        this.viewModel = callViewModel;
        this.contacts = new ArrayList();
        this.highlightSpan = new ForegroundColorSpan(BaseApplication.Companion.getInstance()
                .getColor(R.color.main));
    }

    /**
     * Each character is quoted, so "234" gives quoted 2, then [^0-9]*, then quoted 3, then
     * [^0-9]*, then quoted 4, which matches "2) 3-4". An empty input gives an empty pattern, which
     * matches at index 0 with an empty range.
     */
    public static Regex buildLoopedRegex(String input) {
        Intrinsics.checkNotNullParameter(input, "inputString");
        // Typed characters may be separated by any non-digit characters of the formatted number
        StringBuilder regexPattern = new StringBuilder();
        int index = 0;
        for (char digit : input.toCharArray()) {
            int i = index + 1;
            regexPattern.append(Pattern.quote(String.valueOf(digit)));
            // The separator is left off after the last character, so a match never takes in
            // trailing punctuation.
            if (index < input.length() - 1) {
                regexPattern.append("[^0-9]*");
            }
            index = i;
        }

        char[] tags = LogTags.TAGS;
        Logger2.log("buildRegexForLoopedString", "regex = " + regexPattern);
        String p1 = regexPattern.toString();
        Intrinsics.checkNotNullExpressionValue(p1, "regexPattern.toString()");
        return new Regex(p1);
    }

    public final void setContacts(ArrayList contactList) {
        Intrinsics.checkNotNullParameter(contactList, "contacts");
        // The elements are copied into the adapter's own list, so later changes to contactList are
        // not shown until setContacts is called again.
        this.contacts.clear();
        this.contacts.addAll(contactList);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int foundIndex;
        int endIndex;
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.contacts.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "contactsList[position]");
        ContactCommonInfo contact = (ContactCommonInfo) obj;
        // The raw match number must be non-null, or checkNotNull throws before the row is bound.
        String phoneNumber = contact.getMatchRawNumber();
        Intrinsics.checkNotNull(phoneNumber);

        PhoneNumberBaseBinding binding = (PhoneNumberBaseBinding) holder.getBinding();
        binding.nameView.setText(contact.getNick());

        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil2 = PhoneNumberUtils2.phoneUtil;
        com.google.i18n.phonenumbers.Phonenumber.PhoneNumber parsedPhoneNumber = PhoneNumberUtils2.parseNumber(phoneNumber);

        ((PhoneNumberBaseBinding) holder.getBinding()).areaCodeView.setText("+" + (parsedPhoneNumber != null ? Integer.valueOf(parsedPhoneNumber.getCountryCode()) : null) + " ");

        TextView textView = ((PhoneNumberBaseBinding) holder.getBinding()).numberView;
        String formattedPhone = PhoneNumberUtils2.formatWithCache(phoneNumber, PhoneNumberUtils2.regionCode, PhoneNumberFormatType.NUMBER_FORMAT_TYPE_NATIONAL);
        // searchKeyword must already hold a value, and it is normalized before the pattern is
        // built from it.
        Object keywordObj = this.viewModel.searchKeyword.getValue();
        Intrinsics.checkNotNull(keywordObj);
        String keyword = PhoneTextKt.normalize((String) keywordObj);
        // The country code taken from the contact's number is removed from the formatted text, so
        // the match indices refer to exactly what numberView shows.
        String cleanPhone = PhoneNumberUtils2.removeAreaCode(formattedPhone, String.valueOf(PhoneNumberUtils2.findCountryCode(contact.getNumber())));
        SpannableString spannableString = new SpannableString(cleanPhone);

        try {
            Regex pattern = buildLoopedRegex(keyword);

            MatchResult match = pattern.find(spannableString, 0);
            if (match != null) {
                kotlin.ranges.IntRange range = match.getRange();
                foundIndex = range != null ? range.getFirst() : 0;
            } else {
                foundIndex = 0;
            }

            // When there is no match, the end is -1 against a start of 0, and the check below then
            // skips highlighting.
            if (match == null) {
                endIndex = -1;

            } else {
                kotlin.ranges.IntRange range = match.getRange();
                endIndex = range != null ? range.getLast() : 0;
            }

            // The range end is inclusive, hence the +1: a match over indices 4..5 gets a span from
            // 4 to 6. An empty keyword's range 0..-1 fails this check, so nothing is highlighted.
            if (endIndex >= foundIndex) {
                spannableString.setSpan(this.highlightSpan, foundIndex, endIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

        } catch (Exception exception) {
            // A failure while building the pattern or setting the span is only logged, and the
            // number is still shown without a highlight.
            Object[] errorArgs = {exception};
            char[] tags = LogTags.TAGS;
            Logger2.logError(errorArgs);
        }

        textView.setText(spannableString);
        // The listener captures the parsed number, which may be null when parsing fails, together
        // with the contact.
        holder.itemView.setOnClickListener(new ContactPickClickListener(this, parsedPhoneNumber, contact));
    }

    @Override
    public final int setViewHolderLayout(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return R.layout.item_call_contacts_item;
    }
}

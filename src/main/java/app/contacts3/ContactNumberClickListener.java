/*
 * Handles a tap on a contact's phone number in the contact info screen, with the action code given
 * at construction choosing what happens. Action 0 normalizes the number, splits it into a country
 * code and a local part, and starts a call through the IAiCall service, passing the contact's full
 * name from the activity's view model. Any other action normalizes the number, makes sure it
 * begins with "+" or a country code, and opens a chat through the IAiChat service. Both paths use
 * the holder's activity, and each first checks that the holder and the number are non-null.
 */
package app.contacts3;

import aicall.calls.AiCallManager;

import app.chat.ChatHelper;
import ai.braw.common.model.CallInfo;
import ai.braw.contacts.db.TableAppContact;
import ai.braw.contacts.ui.AiContactInfoActivity;
import ai.braw.contacts.view.ContactInfoNumberItemView;

import android.view.View;

import app.contacts.add.AiContactInfoHolder;

import app.info.IAiCall;
import app.info.IAiChat;

import app.livekit.Checks;

import app.util.LogTags;
import app.logging2.Logger2;
import app.util.PhoneNumberUtils2;

import encoding.Coroutines;

import phonelib.PhoneNumberFormatter;

import unnamed.CommonUtilsKt;

import support.ValuePair;

import kotlin.text.StringsKt;

public final class ContactNumberClickListener implements View.OnClickListener {

    public final AiContactInfoHolder callback;
    /**
     * Picks the branch in onClick: 0 starts a call, and every other value, negatives included,
     * opens a chat.
     */
    public final int action;
    public final String number;

    public ContactNumberClickListener(AiContactInfoHolder aiContactInfoHolder, String str, int i) {
        this.action = i;
        this.callback = aiContactInfoHolder;
        this.number = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ValuePair pair = null;
        String str = this.number;
        AiContactInfoHolder aiContactInfoHolder = this.callback;
        switch (i) {
            case 0:
                int i2 = ContactInfoNumberItemView.DEFAULT_INT;
                Checks.checkNotNullParameter(aiContactInfoHolder, "$callback");
                Checks.checkNotNullParameter(str, "$number");
                // By default the code is whatever PhoneNumberUtils2 finds for the normalized
                // number, and the number stays whole; only the two 86-prefixed shapes below
                // replace both.
                String normalized2 = Coroutines.normalizeNumber(str);
                Object obj = normalized2;
                PhoneNumberFormatter formatter = PhoneNumberUtils2.formatter;
                Object obj2 = PhoneNumberUtils2.getCountryCode(normalized2);
                // Only lengths 13 and 14 are tested, so the split applies to "86" or "+86"
                // followed by exactly eleven characters. For example "+86" plus "13912345678" (14
                // characters) becomes the pair ("86", "13912345678"); a 12-character "86…" number
                // keeps the looked-up code and the full number.
                int length = normalized2.length();
                // Split off the 86 country code when the number carries it
                if (length == 13 && StringsKt.startsWith(normalized2, "86", false)) {
                    String substring = normalized2.substring(2);
                    Checks.checkNotNullExpressionValue(substring, "substring(...)");
                    pair = new ValuePair("86", substring);
                } else if (length == 14 && StringsKt.startsWith(normalized2, "+86", false)) {
                    String substring2 = normalized2.substring(3);
                    Checks.checkNotNullExpressionValue(substring2, "substring(...)");
                    pair = new ValuePair("86", substring2);
                }
                if (pair != null) {
                    obj2 = pair.first;
                    obj = pair.second;
                }
                // removePrefix returns the string unchanged when the prefix is absent. For
                // example, with code "44", "+442071234567" loses "+44" and becomes "2071234567",
                // and "442071234567" loses "44".
                String reNumber = (String) obj;
                // A leading code is removed, with a leading "+" when the number
                // still has one.
                if (StringsKt.startsWith(reNumber, "+", false)) {
                    reNumber = StringsKt.removePrefix(reNumber, "+" + obj2);
                } else {
                    reNumber = StringsKt.removePrefix(reNumber, (String) obj2);
                }
                char[] charArray = LogTags.chars;
                int noId = AiContactInfoActivity.NO_ID;
                Object[] objArr = {"code = " + obj2 + " , reNumber=" + reNumber};
                Logger2.debug("tagContactInfoActivity", objArr);
                String str2 = (String) obj2;
                AiContactInfoActivity activity = aiContactInfoHolder.activity;
                TableAppContact tableAppContact = (TableAppContact) activity.getViewModel().contactData.getValue();
                // The name falls back to "" when the view model holds no contact yet or the
                // contact has no full name, so CallInfo never receives a null name.
                String n = "";
                String fullName;
                if (tableAppContact != null && (fullName = tableAppContact.getFullName()) != null) {
                    n = fullName;
                }
                // CallInfo takes the local number first, the code second and the contact name in
                // the eighth slot; the other arguments are left null, zero or false. The activity
                // is the context passed to startCallWithPermission.
                CallInfo callInfo = new CallInfo(reNumber, str2, null, null, null, 0L, null, n, null, 0, 0, 0, 0.0, false, 0, null, 0.0, 0.0, 0.0, null, null, null, false, null, null, 0, null, null, null, null, false, false, false, null, null, null, null, false, -132, 63, null);
                ((AiCallManager) CommonUtilsKt.loadService(IAiCall.class, "load(IAiCall::class.java)")).startCallWithPermission(activity, callInfo);
                break;
            default:
                int i3 = ContactInfoNumberItemView.DEFAULT_INT;
                Checks.checkNotNullParameter(aiContactInfoHolder, "$callback");
                Checks.checkNotNullParameter(str, "$number");
                String normalized = Coroutines.normalizeNumber(str);
                PhoneNumberFormatter formatter2 = PhoneNumberUtils2.formatter;
                String obj3 = PhoneNumberUtils2.getCountryCode(normalized);
                // The code is added only when the number has neither a leading "+" nor a leading
                // code. For example, with code "44", "2071234567" becomes "442071234567", while
                // "+442071234567" is left as it is.
                if (!StringsKt.startsWith(normalized, "+", false) && !StringsKt.startsWith(normalized, obj3, false)) {
                    normalized = obj3.concat(normalized);
                }
                ((ChatHelper) CommonUtilsKt.loadServiceChecked(IAiChat.class, "load(IAiChat::class.java)", "load(IAiChat::class.java).first()")).startChat(aiContactInfoHolder.activity, normalized, null);
                char[] charArray2 = LogTags.chars;
                // The number is logged after the code has been added, so the log shows the value
                // that was handed to startChat.
                Object[] objArr2 = {CommonUtilsKt.concatTwo("msg-> number=", normalized)};
                Logger2.debug("AiContactInfoActivity", objArr2);
                break;
        }
    }
}

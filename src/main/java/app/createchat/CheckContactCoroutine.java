/*
 * Turns a typed phone string into a contact for the create-chat screen and posts it, or null, to
 * the view model's send event. The input loses a leading plus and gets a calling code if it has
 * ten digits. It is then split into calling code and national number and validated. Only a valid
 * number is looked up in the contacts service, and a placeholder contact is built when there is no
 * match. create and invoke give each launch its own instance holding the view model and the input.
 */
package app.createchat;

import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.common.model.ContactItem;

import app.info.IContactsModule;
import app.util.AvatarUtils;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.PhoneNumberUtils2;

import unnamed.CommonUtilsKt;
import unnamed.ContactManager;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class CheckContactCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String phone;
    public final CreateChatViewModel viewModel;

    public CheckContactCoroutine(CreateChatViewModel createChatViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.phone = str;
        this.viewModel = createChatViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckContactCoroutine(this.viewModel, this.phone, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckContactCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Unit unit = Unit.INSTANCE;
        CreateChatViewModel createChatViewModel = this.viewModel;
        String input = this.phone;
        // Null or empty input posts null without parsing or logging.
        if (input == null || input.length() == 0) {
            createChatViewModel.getSendEvent().postValue(null);
        } else {
            String digits = StringsKt.startsWith(input, "+", false) ? input.substring(1) : input;
            // Ten-digit numbers get the "1" calling code prepended
            String rawPhoneNumber = digits.length() == 10 ? "1".concat(digits) : digits;
            String hostCallingCode = PhoneNumberUtils2.findCallingCodePrefix(rawPhoneNumber);
            // The national number is whatever follows the prefix that findCallingCodePrefix
            // returned, cut by the length of that prefix.
            String number = rawPhoneNumber.substring(hostCallingCode.length());
            boolean isV = PhoneNumberUtils2.isValidNumber(number, hostCallingCode);
            Object[] logArgs = new Object[1];
            char[] tags = LogTags.tags;
            StringBuilder stringBuilder = new StringBuilder("inputContactCheck input=");
            stringBuilder.append(input);
            stringBuilder.append(", rawPhoneNumber=");
            stringBuilder.append(rawPhoneNumber);
            stringBuilder.append(", countryCode=");
            CommonUtilsKt.appendFour(stringBuilder, hostCallingCode, ", number=", number, ", isV=");
            stringBuilder.append(isV);
            logArgs[0] = stringBuilder.toString();
            Logger2.debug("AiChat.CreateChatViewModel", logArgs);
            if (isV) {
                // The lookup uses the full number with its calling code, not the stripped national
                // part.
                ContactItem item = ((ContactManager) (IContactsModule) CommonUtilsKt.loadService(IContactsModule.class, "load(IContactsModule::class.java)")).findContactItem(rawPhoneNumber, null);
                if (item == null) {
                    // The placeholder has an empty name and empty avatar fields, id 0 and a random
                    // avatar color, so an unsaved number can still be posted.
                    item = new ContactItem("", rawPhoneNumber, 0L, "", AvatarUtils.randomAvatarColor(), "", "", "", false, 0L);
                }
                createChatViewModel.getSendEvent().postValue(item);
            } else {
                createChatViewModel.getSendEvent().postValue(null);
            }
        }
        return unit;
    }
}

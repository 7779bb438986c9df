/*
 * Implements the IAiChat entry points by checking arguments, logging, and handing the work to
 * background launches in AiChatTasks or to the ChatHelper singleton. Phone number formatting sends
 * domestic numbers through PhoneNumberHelper and all others through a cached international
 * formatter. createImageCaptureUri() empties the capture folder, makes a timestamped file and
 * stores it in the static StorageConfig fields, so getImagePath() returns the path of the most
 * recent capture. startChat() either opens a chat directly or first asks the user which of their
 * numbers to send from.
 */
package service;

import ai.braw.aichat.ui.chat.ChatActivity;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity;
import app.info.ISubModule;
import ai.braw.aichat.ui.right_detail.LanveTorActivity;
import ai.braw.common.base.app.BaseApplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import app.info.IAiChat;


import app.chat.ChatHelper;
import app.chat.CleanupBlockedSmsTask;
import app.chat.ClearAllDataTask;
import app.chatbot.tasks.ReceiveTextMessage;

import app.phonenumber.dialog.PhoneNumberDialogs;


import java.io.File;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;




import app.message.NativeReceiveImageMessage;
import app.message.NativeReceiveTextMessage;
import app.message.NativeReceiveVoicemailMessage;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import phone.PhoneNumberHelper;

import app.core.StorageConfig;


import unnamed.CommonUtilsKt;

import app.util.DateFormatter;
import app.util.LanguageHelper;
import app.util.LogTags;
import app.logging2.Logger2;
import app.util.PhoneNumberFormatType;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

public final class AiChatServiceImpl implements IAiChat {
    @Override
    public void launchSync(String str) {
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        AiChatTasks.launchSyncThenPendingTask();
    }

    @Override
    public Object runPendingTask(Continuation continuation) {
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        Object result = AiChatTasks.runPendingTask(continuation);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }

    @Override
    public void deleteContactsByPhoneNumbers(List deleteFullPhoneNumberList) {
        Intrinsics.checkNotNullParameter(deleteFullPhoneNumberList, "deleteFullPhoneNumberList");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        ChatHelper.INSTANCE.updateUserInfo(deleteFullPhoneNumberList);
    }

    @Override
    public void updateContactInfo(List contactInfo, List deleteFullPhoneNumberList) {
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        Intrinsics.checkNotNullParameter(deleteFullPhoneNumberList, "deleteFullPhoneNumberList");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        char[] cArr = LogTags.chars;
        Logger2.log("AiChat.ChatHelper", "updateContactInfo contactInfo=" + contactInfo + ", deleteFullPhoneNumberList=" + deleteFullPhoneNumberList);
        AiChatTasks.launchUpdateContactInfo(contactInfo, deleteFullPhoneNumberList);
    }

    @Override
    public String normalizeNumber(String number) {
        return PhoneNumberHelper.normalizeNumber(number);
    }

    @Override
    public void deleteCallRecordMessages(List callIds) {
        Intrinsics.checkNotNullParameter(callIds, "callIds");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        char[] cArr = LogTags.chars;
        Logger2.log("AiChat.ChatHelper", "deleteCallRecordMessagesByCallIds callIds=" + callIds);
        AiChatTasks.launchDeleteCallRecordMessages(callIds);
    }

    @Override
    public String formatPhoneNumber(String number) {
        if (PhoneNumberHelper.isDomesticNumber(number)) {
            return formatNumber(number, false);
        }
        String normalizeNumber = normalizeNumber(number);
        return normalizeNumber == null ? "" : normalizeNumber;
    }

    @Override
    public String formatMessageTime(long time, boolean isToday) {
        if (isToday) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(time);
            Locale userLocale = LanguageHelper.getUserLocale();
            String format = new SimpleDateFormat("HH:mm", userLocale).format(instance.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"HH:mm\"\u2026.format(messageTime.time)");
            return format;
        }
        return DateFormatter.formatRelativeDate(time, true);
    }

    @Override
    public String formatNumber(String number, boolean withCountryCode) {
        if (PhoneNumberHelper.isDomesticNumber(number)) {
            String digits = PhoneNumberHelper.extractDigits(String.valueOf(number));
            // A 10-digit number has no country code, so '1' is put in front: "(555) 123-4567"
            // gives digits "5551234567", which becomes "15551234567" before formatting.
            if (digits.length() == 10) {
                return PhoneNumberHelper.formatDomesticNumber('1' + digits, withCountryCode);
            } else if (digits.length() == 11) {
                return PhoneNumberHelper.formatDomesticNumber(digits, withCountryCode);
            } else {
                // Any other digit count cannot be laid out, so the input is returned as text
                // unchanged.
                return String.valueOf(number);
            }
        } else if (number == null) {
            // A non-domestic null number gives an empty string, not an exception.
            return "";
        } else {
            com.google.i18n.phonenumbers.PhoneNumberUtil numberUtil = PhoneNumberUtils2.phoneUtil;
            return PhoneNumberUtils2.formatWithCache(number, PhoneNumberUtils2.regionCode, PhoneNumberFormatType.NUMBER_FORMAT_TYPE_INTERNATIONAL);
        }
    }

    @Override
    public Intent createChatIntent(Context context, String targetNumber, String fromNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(targetNumber, "targetNumber");
        Intrinsics.checkNotNullParameter(fromNumber, "fromNumber");
        int zero = ChatActivity.DEFAULT_ZERO;
        return ChatActivity.createIntent(context, targetNumber, fromNumber);
    }

    @Override
    public Object queryAsync(String query, Continuation continuation) {
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        return ChatHelper.INSTANCE.getDatabase().getUserAvatarColor(query, continuation);
    }

    @Override
    public String getImagePath() {
        return StorageConfig.storagePath;
    }

    @Override
    public Uri createImageCaptureUri() {
        File file;
        File cacheDir;
        Context context = BaseApplication.Companion.getInstance();
        Intrinsics.checkNotNullParameter(context, "context");
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") && context.getExternalCacheDir() != null) {
            cacheDir = new File(context.getExternalCacheDir(), "image/capture");
        } else {
            cacheDir = new File(context.getCacheDir(), "image/capture");
        }
        if (cacheDir.exists()) {
            kotlin.io.FileWalkDirection direction = kotlin.io.FileWalkDirection.BOTTOM_UP;
            Intrinsics.checkNotNullParameter(direction, "direction");
            java.util.Iterator it = kotlin.io.FilesKt.walk(cacheDir, direction).iterator();
            // Delete earlier captures bottom-up so directories are emptied before they are removed.
            boolean deleted = true;
            while (it.hasNext()) {
                File next = (File) it.next();
                // An entry counts as removed if delete() succeeds or the entry is already gone.
                // The Kotlin walk includes the capture directory itself, so it is removed as well.
                deleted = (next.delete() || !next.exists()) && deleted;
            }
        }
        BaseApplication.Companion companion = BaseApplication.Companion;
        Context instance = companion.getInstance();
        Intrinsics.checkNotNullParameter(instance, "context");
        // Locale.US keeps the timestamp in ASCII digits whatever the user's locale. The name is
        // "img_", then the second-resolution timestamp, then ".jpg", so two captures in the same
        // second get the same name.
        String format = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Long.valueOf(System.currentTimeMillis()));
        String concatThree = CommonUtilsKt.concatString("img_", format, ".jpg");
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") && instance.getExternalCacheDir() != null) {
            file = new File(instance.getExternalCacheDir(), "image/capture");
        } else {
            file = new File(instance.getCacheDir(), "image/capture");
        }
        // Recreates the capture directory, which the cleanup above may have deleted, so the file
        // can be placed in it.
        if (!file.exists()) {
            file.mkdirs();
        }
        // These static fields are shared state: getImagePath() reads storagePath, so each call
        // replaces the previous capture's path.
        StorageConfig.storageDir = new File(file, concatThree);
        StorageConfig.storagePath = StorageConfig.storageDir.getAbsolutePath();
        BaseApplication application = companion.getInstance();
        File storageDir = StorageConfig.storageDir;
        Uri uri;
        if (application != null && storageDir != null) {
            // FileProvider.getUriForFile needs an authority that matches a provider declared in
            // the app manifest; here it is the package name plus ".fileprovider". When the
            // application or file is missing, null is returned.
            String authority = application.getPackageName() + ".fileprovider";
            Intrinsics.checkNotNull(authority);
            uri = FileProvider.getUriForFile(application, authority, storageDir);
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026xt)!!, file\n            )");
        } else {
            uri = null;
        }
        return uri;
    }

    @Override
    public void onReceiveImageMessage(NativeReceiveImageMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        char[] cArr = LogTags.chars;
        Logger2.log("AiChat.ChatHelper", "onReceiveImageMessage message=" + message);
        // Logs the message, then processes it in the background.
        AiChatTasks.launchReceiveImageMessage(message);
    }

    @Override
    public void onReceiveTextMessage(NativeReceiveTextMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        char[] cArr = LogTags.chars;
        Logger2.log("AiChat.ChatHelper", "onReceiveTextMessage message=" + message);
        // Same path as image messages: log, then launch the text handling in the background.
        AiChatTasks.launchReceiveTextMessage(message);
    }

    @Override
    public void onReceiveVoicemailMessage(NativeReceiveVoicemailMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        char[] cArr = LogTags.chars;
        Logger2.log("AiChat.ChatHelper", "onReceiveVoicemailMessage message=" + message);
        // Voicemail messages take the same log-then-launch path.
        AiChatTasks.launchReceiveVoicemailMessage(message);
    }

    @Override
    public void refreshData() {
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        // Refreshing means only a background cleanup of blocked SMS; no other data is reloaded
        // here.
        AiChatTasks.launchCleanupBlockedSms();
    }

    @Override
    public void openFaceTransfer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int defaultState = NewZalvoNiaActivity.DEFAULT_STATE;
        // A plain explicit intent with no extras or flags.
        Intent intent = new Intent(context, NewZalvoNiaActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void openLanveTor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int detailValue = LanveTorActivity.DEFAULT_STATE;
        // Also a plain explicit intent with no extras or flags.
        Intent intent = new Intent(context, LanveTorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void queryAndUpdateCallRecordMessages() {
        ChatHelper chatHelper = ChatHelper.INSTANCE;
        char[] cArr = LogTags.chars;
        // The log includes ChatHelper's last call-record id before the background sync starts.
        Logger2.log("AiChat.ChatHelper", CommonUtilsKt.concatLong("queryAndUpdateCallRecordMessages lastCdrId=", ChatHelper.INSTANCE.getLastCdrId()));
        AiChatTasks.launchCallRecordSync();
    }

    @Override
    public void startChat(Context context, String targetNumber, String fromNumber) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(targetNumber, "targetNumber");
        // An empty target means there is no one to chat with, so nothing happens.
        if (targetNumber.length() == 0) {
            return;
        }
        // With a known sender number the chat opens at once; otherwise the user must choose a
        // sender first.
        if (fromNumber != null && fromNumber.length() != 0) {
            int zero = ChatActivity.DEFAULT_ZERO;
            ChatActivity.start(context, targetNumber, fromNumber);
            return;
        }
        // The sender dialog needs an Activity; if none can be found from the context, the call
        // does nothing.
        Activity findActivity = ViewUtilsKt.findActivity(context);
        if (findActivity == null) {
            return;
        }
        List<String> numberList = BaseApplication.Companion.getInstance().getUser().getNumberListStrings();
        StartChatCallback switchLambda = new StartChatCallback(context, targetNumber);
        Intrinsics.checkNotNullParameter(numberList, "numberList");
        // The dialog lists the logged-in user's numbers. The chosen sender goes to
        // StartChatCallback, which was built with the original context and target, and Unit is
        // returned as the Kotlin callback requires.
        PhoneNumberDialogs.showSenderDialog(findActivity, null, numberList, sender -> { switchLambda.invoke(sender); return Unit.INSTANCE; });
    }

    @Override
    public void openMemberManagement(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses the first ISubModule found by ServiceLoader and passes "chat" as the source. If no
        // provider is registered, next() throws NoSuchElementException.
        java.util.ServiceLoader.load(ISubModule.class).iterator().next().toManageSubscribePage(context, "chat");
    }

    @Override
    public void onLoggedOut() {
        // The chat's data was the logged-out user's: it is cleared, then synced again from the start.
        AiChatTasks.launchClearAllData();
    }
}

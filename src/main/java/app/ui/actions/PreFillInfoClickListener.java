/*
 * Handles the pre-fill form's buttons. Action 0 asks for confirmation before skipping. Action 1
 * checks each field described by activity.getFormats() against its regex and marks any failures.
 * Only when every field passes does it save the name, phone and email to the prefs store, write
 * the collected contents and the chosen category's code and reason into callInfo, call
 * onInfoCompleted and close the form. Any other action just closes the form.
 */
package app.ui.actions;

import ai.braw.aicall.ui.pre_info.AICallPreFillInfoActivity;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.BizCategory;
import ai.braw.common.model.CallInfo;
import ai.braw.common.model.CallPreIntentData;
import ai.braw.common.model.InstInfoValidationFormat;
import ai.braw.common.model.UserInstInfoData;
import ai.braw.common.widget.DialogInfo;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.dialog.DialogHelper;
import androidx.datastore.core.DataStore;
import kotlin.text.StringsKt;
import app.util.ConfigStoreKt;
import app.util.GsonUtils;
import app.logging2.Logger2;
import com.aiphone.secondphonenumber.R;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class PreFillInfoClickListener implements View.OnClickListener {

    public final int action;
    public final AICallPreFillInfoActivity activity;

    public PreFillInfoClickListener(AICallPreFillInfoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AICallPreFillInfoActivity activity = this.activity;
        switch (action) {
            // The dialog's confirm text is "prepare now" and its sub-text is "continue call". The
            // close button is hidden. The user's choice is handled by PreFillInfoDialogListener
            // with action 0.
            case 0: {
                String string = activity.getString(R.string.call_pre_info_skip_dialog_title);
                String string2 = activity.getString(R.string.call_pre_info_skip_dialog_content);
                String string3 = activity.getString(R.string.call_pre_info_skip_dialog_prepare_now);
                String string4 = activity.getString(R.string.call_pre_info_skip_dialog_continue_call);
                Boolean bool = Boolean.FALSE;
                DialogInfo info = new DialogInfo();
                info.setTitle(string);
                info.setIcon(Integer.valueOf(R.drawable.call_pre_skip_dialog_icon));
                info.setHint(string2);
                info.setConfirmText(string3);
                info.setConfirmSubText(string4);
                info.setShowClose(bool);
                DialogHelper.showDialogWithView(activity, info, null, new PreFillInfoDialogListener(activity, 0));
                return;
            }
            case 1: {
                // params maps each info type to a UserInstInfoData. allValid starts true and is
                // set false by any failing field. Fields left empty are skipped rather than
                // failed.
                LinkedHashMap params = new LinkedHashMap();
                boolean allValid = true;
                String firstName = null;
                String lastName = null;
                for (InstInfoValidationFormat format : activity.getFormats()) {
                    Locale locale = Locale.ROOT;
                    // Lowercasing with Locale.ROOT keeps the match against "name" independent of
                    // the device language.
                    String infoType = format.getInfoType().toLowerCase(locale);
                    if ("name".equals(infoType)) {
                        // A name is entered as separate first and last name inputs
                        String first = "";
                        EditText firstNameInput = activity.firstNameInput;
                        if (firstNameInput != null) {
                            Editable firstText = firstNameInput.getText();
                            if (firstText != null) {
                                first = StringsKt.trim((CharSequence) firstText.toString()).toString();
                            }
                        }
                        String last = "";
                        EditText lastNameInput = activity.lastNameInput;
                        if (lastNameInput != null) {
                            Editable lastText = lastNameInput.getText();
                            if (lastText != null) {
                                last = StringsKt.trim((CharSequence) lastText.toString()).toString();
                            }
                        }
                        // Leaving both name inputs blank skips the name entirely. If only one is
                        // filled, the blank one is marked invalid without a message, so first
                        // "Ann" with an empty last name fails the submit.
                        if (first.length() <= 0 && last.length() <= 0) {
                            continue;
                        }
                        if (first.length() > 0) {
                            // A name part that passes the regex has its input background cleared.
                            // A part that fails goes through markInvalid, and showValidationError
                            // shows the format's error.
                            if (AICallPreFillInfoActivity.matchesPattern(first, format.getValidationRegex())) {
                                View firstView = activity.firstNameInput;
                                if (firstView != null) {
                                    firstView.setBackground(null);
                                }
                                firstName = first;
                            } else {
                                activity.markInvalid(activity.firstNameInput);
                                activity.showValidationError(format);
                                allValid = false;
                            }
                        } else {
                            activity.markInvalid(activity.firstNameInput);
                            allValid = false;
                        }
                        // A valid last name continues the loop before the allValid = false below.
                        // That line is therefore reached only when the last name is empty or fails
                        // its regex.
                        if (last.length() > 0) {
                            if (AICallPreFillInfoActivity.matchesPattern(last, format.getValidationRegex())) {
                                View lastView = activity.lastNameInput;
                                if (lastView != null) {
                                    lastView.setBackground(null);
                                }
                                lastName = last;
                                continue;
                            }
                            activity.markInvalid(activity.lastNameInput);
                            activity.showValidationError(format);
                        } else {
                            activity.markInvalid(activity.lastNameInput);
                        }
                        allValid = false;
                    } else {
                        // The input view is looked up by the info type in its original case, not
                        // the lowercased one. If there is no view, the value stays "" and the
                        // field is skipped.
                        EditText input = activity.getInputViews().get(format.getInfoType());
                        String value = "";
                        if (input != null) {
                            Editable inputText = input.getText();
                            if (inputText != null) {
                                value = StringsKt.trim((CharSequence) inputText.toString()).toString();
                            }
                        }
                        if (value.length() <= 0) {
                            continue;
                        }
                        // Select and date inputs are not checked against the regex
                        String inputType = format.getInputType();
                        String selectType = inputType != null ? inputType.toLowerCase(locale) : null;
                        // Select and date fields with a value also continue before the put, so the
                        // loop adds nothing to params for them.
                        if ("select".equals(selectType)) {
                            continue;
                        }
                        String inputType2 = format.getInputType();
                        String dateType = inputType2 != null ? inputType2.toLowerCase(locale) : null;
                        if ("date".equals(dateType)) {
                            continue;
                        }
                        if (AICallPreFillInfoActivity.matchesPattern(value, format.getValidationRegex())) {
                            if (input != null) {
                                input.setBackground(null);
                            }
                            // The trimmed value is stored as both of UserInstInfoData's arguments.
                            params.put(format.getInfoType(), new UserInstInfoData(value, value));
                            continue;
                        }
                        activity.markInvalid(input);
                        activity.showValidationError(format);
                        allValid = false;
                    }
                }
                // If any field failed, nothing is saved and the form stays open with its markings.
                if (allValid) {
                    // putAll runs after the loop, so selected data overrides any typed entry with
                    // the same key.
                    params.putAll(activity.getSelectedData());
                    // With allValid true, a non-empty first name implies the last name also
                    // passed, so lastName is set. First "Ann" and last "Lee" are stored as
                    // "Ann###Lee" under "name", which replaces any "name" from the selected data.
                    if (firstName != null && firstName.length() > 0) {
                        BaseApplication.Companion companion = BaseApplication.Companion;
                        ConfigStoreKt.putString(ConfigStoreKt.getPrefs(companion.getInstance()), "CALL_PRE_INFO_TYPE_NAME_FIRST", firstName);
                        ConfigStoreKt.putString(ConfigStoreKt.getPrefs(companion.getInstance()), "CALL_PRE_INFO_TYPE_NAME_LAST", lastName);
                        String fullName = firstName + "###" + lastName;
                        params.put("name", new UserInstInfoData(fullName, fullName));
                    }
                    // These keys match only when the format's info type is spelled exactly
                    // "mobile_phone" or "email", because params keys keep their original case.
                    if (params.containsKey("mobile_phone")) {
                        DataStore prefs = ConfigStoreKt.getPrefs(BaseApplication.Companion.getInstance());
                        UserInstInfoData phone = (UserInstInfoData) params.get("mobile_phone");
                        ConfigStoreKt.putString(prefs, "CALL_PRE_INFO_TYPE_PHONE", phone != null ? phone.getValue() : null);
                    }
                    if (params.containsKey("email")) {
                        DataStore prefs = ConfigStoreKt.getPrefs(BaseApplication.Companion.getInstance());
                        UserInstInfoData email = (UserInstInfoData) params.get("email");
                        ConfigStoreKt.putString(prefs, "CALL_PRE_INFO_TYPE_EMAIL", email != null ? email.getValue() : null);
                    }
                    // The code and reason come from the category that
                    // CallIntentCategoryClickListener stored on the pre-intent data. Each becomes
                    // null when no category was stored.
                    CallInfo callInfo = activity.callInfo;
                    if (callInfo != null) {
                        callInfo.setPreSettingContents(params);
                        String code = null;
                        CallInfo callInfo2 = activity.callInfo;
                        if (callInfo2 != null) {
                            CallPreIntentData intentData = callInfo2.getCallPreIntentData();
                            if (intentData != null) {
                                BizCategory category = intentData.getSelectCategory();
                                if (category != null) {
                                    code = category.getCode();
                                }
                            }
                        }
                        callInfo.setPreSettingBizCategoryCode(code);
                        String reason = null;
                        CallInfo callInfo3 = activity.callInfo;
                        if (callInfo3 != null) {
                            CallPreIntentData intentData = callInfo3.getCallPreIntentData();
                            if (intentData != null) {
                                BizCategory category = intentData.getSelectCategory();
                                if (category != null) {
                                    reason = category.getUserInputInfo();
                                }
                            }
                        }
                        callInfo.setPreSettingBizCategoryReason(reason);
                    }
                    // The activity is notified before the log line and before it finishes.
                    activity.onInfoCompleted();
                    Logger2.log("AICallPreFillInfoActivity", "Pre-fill info completed: " + GsonUtils.toJson(params));
                    activity.finish();
                }
                return;
            }
            default:
                activity.finish();
        }
    }
}

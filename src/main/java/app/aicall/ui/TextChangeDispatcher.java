/*
 * One TextWatcher class serves many screens: the constructor's kind picks which branch runs and
 * what type target is cast to. onTextChanged drives per-keystroke state such as save-button
 * enablement, contact filtering and search-view buttons, while afterTextChanged enables action
 * buttons, restarts translation or contact searches, or refreshes a TextInputLayout. The two
 * switches are independent, so a kind can act in either callback, both or neither. The target is
 * never checked before the cast, so each kind must be constructed with the matching owner, or the
 * cast fails at the first edit.
 */
package app.aicall.ui;

import ai.braw.aicall.ui.video.LivekitVideoActivity;
import ai.braw.aichat.ui.createchat.CreateChatActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransActivity;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel;
import ai.braw.aichat.view.flowlayout.TagEditFlowLayout;
import ai.braw.aichat.view.flowlayout.TagView;
import ai.braw.common.base.app.BaseApplication;
import ai.braw.common.model.BizCategory;
import ai.braw.common.pickcc.CountryCodePickerActivity;
import ai.braw.common.widget.AITitleBar;
import ai.braw.common.widget.AIVerifyCodeView;
import ai.braw.common.widget.AreaCodeView;
import ai.braw.contacts.db.TableAppContact;
import ai.braw.contacts.model.ContactEntity;
import ai.braw.contacts.ui.AIAddContactActivity;
import ai.braw.contacts.ui.choosesender.SelectContactWithChooseFromToActivity;
import ai.braw.contacts.view.EditDeletePhoneView;
import ai.braw.libchatinput.aireply.ask.AskView;
import ai.braw.number.autoreply.AutoReplyEditActivity;
import ai.braw.number.autoreply.vm.AutoReplayViewModel;
import ai.braw.number.setting.NumSettingNumNameActivity;
import ai.braw.number.setting.NumSettingSaveForwardNumActivity;
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;
import ai.braw.setting.ui.account.RenameActivity;
import ai.braw.setting.ui.feedback.AIFeedbackActivity;
import app.databinding3.ApplyPanelBinding;
import app.binding.CallVideoBinding;
import app.binding.EditSearchBinding;
import app.databinding2.AbstractFeedbackBinding;
import app.databinding2.AbstractRenameBinding;
import app.binding3.AddContactBinding;
import app.contacts.add.ContactHeaderAdapter;
import app.contacts.add.ContactPickAdapter;
import app.contacts.add.TagContactAdapter;
import app.createchat.CreateChatListener;
import app.dialog.TextConstants;
import app.databinding.ReplyEditBaseBinding;
import app.databinding.VoiceRecordBaseBinding;
import app.task.IndexAdapterBase;
import app.txttrans.CheckInputCoroutine;
import app.ui.binding2.ChatInputBindingBase;
import app.ui.binding2.TranslateBaseBinding;
import app.ui.tags.ContactAdapterListener;
import app.util.PhoneNumberFormatType;
import app.util.PhoneNumberUtils2;
import app.util.ViewUtilsKt;

import android.graphics.Color;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;

import com.aiphone.secondphonenumber.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Text watcher shared by several screens; {@code kind} selects which target is updated.
 */
public final class TextChangeDispatcher implements TextWatcher {
    /**
     * Owner whose views are updated; its runtime type must match the branch selected by kind. Any
     * kind without its own case in afterTextChanged, such as 1, 5 or 12, falls to the default
     * branch there and therefore needs a TextInputLayout target.
     */
    public final Object target;
    /**
     * Branch selector, fixed at construction; unknown values do nothing in onTextChanged but still
     * reach the TextInputLayout default in afterTextChanged.
     */
    public final int kind;

    /**
     * Only stores both arguments; the watcher still has to be added to an EditText by its caller.
     */
    public TextChangeDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No watcher reacts before the text changes.
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Starts as 8 (View.GONE); kind 19 may lower it to 0 (VISIBLE) and kind 20 uses it as the
        // hidden state for its clear button.
        int i4 = 8;
        // Kinds 0–5, 11 and 12 do no work here; any handling they get happens in afterTextChanged.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 11:
            case 12:
                return;
            case 9:
                // Empty text always disables Save; non-empty text enables it from isFormValid
                // unless the form looks unchanged.
                if (charSequence.length() != 0) {
                    AIAddContactActivity aIAddContactActivity2 = (AIAddContactActivity) this.target;
                    LinearLayout linearLayout = ((AddContactBinding) aIAddContactActivity2.getMBinding()).addedNumbersLayout;
                    // Whether one of the added phone number rows is being edited
                    boolean numberFocused = false;
                    // Scans only the EditDeletePhoneView rows of the added-numbers layout and
                    // stops at the first focused number field.
                    Iterator<View> iterator = SequencesKt.filter(ViewGroupKt.getChildren(linearLayout),
                            child -> child instanceof EditDeletePhoneView).iterator();
                    while (iterator.hasNext()) {
                        if (((EditDeletePhoneView) iterator.next()).getEditView().hasFocus()) {
                            numberFocused = true;
                            break;
                        }
                    }
                    // The form counts as unchanged only when no name or note field is focused, no
                    // number row is focused, a stored contact exists, and its '#'-separated number
                    // count equals the current number count. For example stored numbers "a#b"
                    // split into 2 parts, so with 2 phone numbers listed and nothing focused, Save
                    // stays disabled.
                    if (!((AddContactBinding) aIAddContactActivity2.getMBinding()).lastNameEdit.hasFocus()
                            && !((AddContactBinding) aIAddContactActivity2.getMBinding()).noteEdit.hasFocus()
                            && !((AddContactBinding) aIAddContactActivity2.getMBinding()).firstNameEdit.hasFocus()) {
                        TableAppContact value = (TableAppContact) aIAddContactActivity2.getAddContactVm().contactLiveData.getValue();
                        if (value != null) {
                            String numbers = value.getNumbers();
                            if (numbers != null
                                    && StringsKt.split(numbers, new String[]{"#"}, false, 0).size() == aIAddContactActivity2.getPhoneNumbers().size()
                                    && !numberFocused) {
                                ((AddContactBinding) aIAddContactActivity2.getMBinding()).titleBar.setRightText(aIAddContactActivity2.getString(R.string.str_save_btn), false);
                                return;
                            }
                        }
                    }
                    ((AddContactBinding) aIAddContactActivity2.getMBinding()).titleBar.setRightText(aIAddContactActivity2.getString(R.string.str_save_btn), aIAddContactActivity2.isFormValid());
                    return;
                }
                // Empty text reaches here and disables Save regardless of the other fields.
                AIAddContactActivity aIAddContactActivity = (AIAddContactActivity) this.target;
                ((AddContactBinding) aIAddContactActivity.getMBinding()).titleBar.setRightText(aIAddContactActivity.getString(R.string.str_save_btn), false);
                return;
            case 10:
                SelectContactWithChooseFromToActivity selectContactWithChooseFromToActivity = (SelectContactWithChooseFromToActivity) this.target;
                // Once a contact has been picked, typing no longer filters or clears the
                // selection.
                if (!selectContactWithChooseFromToActivity.hasSelectedContact) {
                    String obj4 = charSequence != null ? charSequence.toString() : null;
                    if (obj4 == null) {
                        obj4 = "";
                    }
                    // Clearing the text also drops the highlighted row in both adapters, -1
                    // meaning no selection.
                    if (obj4.length() == 0) {
                        ContactPickAdapter contactPickAdapter = selectContactWithChooseFromToActivity.selectionListener;
                        if (contactPickAdapter != null) {
                            contactPickAdapter.setSelectedPosition(-1);
                        }
                        TagContactAdapter tagContactAdapter2 = selectContactWithChooseFromToActivity.contactAdapter;
                        if (tagContactAdapter2 != null) {
                            tagContactAdapter2.setSelectedItem(-1, null);
                        }
                    }
                    // Filtering needs the loaded contact list; before it is loaded, only the
                    // selection reset above applies.
                    if (selectContactWithChooseFromToActivity.mContactList != null) {
                        TagContactAdapter tagContactAdapter = selectContactWithChooseFromToActivity.contactAdapter;
                        tagContactAdapter.keyword = obj4;
                        // An empty query restores the full list and pushes the empty keyword to
                        // the index header decoration.
                        if (TextUtils.isEmpty(obj4)) {
                            IndexAdapterBase indexAdapterBase = selectContactWithChooseFromToActivity.contactAdapter;
                            indexAdapterBase.setItems(selectContactWithChooseFromToActivity.mContactList);
                            ContactHeaderAdapter contactHeaderAdapter = selectContactWithChooseFromToActivity.indexDecoration;
                            if (contactHeaderAdapter != null) {
                                contactHeaderAdapter.keyword = obj4;
                                contactHeaderAdapter.base.notifyChanged();
                            }
                            return;
                        }
                        // Matching is case-insensitive against the default-locale lower-cased
                        // query, for example "Ann" becomes "ann" and matches a nick "Joanna".
                        ArrayList arrayList = new ArrayList();
                        Locale locale = Locale.getDefault();
                        String lowerCase = obj4.toLowerCase(locale);
                        List list = selectContactWithChooseFromToActivity.mContactList;
                        int size = list.size();
                        for (int i5 = 0; i5 < size; i5++) {
                            ContactEntity contactEntity = (ContactEntity) list.get(i5);
                            Locale locale2 = Locale.getDefault();
                            String lowerCase2 = contactEntity.nick.toLowerCase(locale2);
                            // The checks run in order: nick substring, exact area code, area code
                            // looked up by the query in countryCodeMap, then raw-number substring;
                            // the first hit adds the contact, so each contact appears at most
                            // once.
                            if (StringsKt.contains(lowerCase2, lowerCase, false)) {
                                arrayList.add(contactEntity);
                            } else if (Intrinsics.areEqual(contactEntity.areaCode, lowerCase)) {
                                arrayList.add(contactEntity);
                            } else {
                                HashMap hashMap = selectContactWithChooseFromToActivity.countryCodeMap;
                                if (hashMap.containsKey(lowerCase)) {
                                    Object str2 = hashMap.get(lowerCase);
                                    if (Intrinsics.areEqual(str2, contactEntity.areaCode)) {
                                        arrayList.add(contactEntity);
                                        // Skips the raw-number check so a contact already matched
                                        // by country name is not added twice.
                                        continue;
                                    }
                                }
                                String rawNumber = contactEntity.matchRawNumber;
                                if (rawNumber != null && rawNumber.length() != 0) {
                                    if (StringsKt.contains(rawNumber, lowerCase, false)) {
                                        arrayList.add(contactEntity);
                                    }
                                }
                            }
                        }
                        // The filtered list replaces the adapter items and the header decoration
                        // gets the same keyword so both stay in step.
                        IndexAdapterBase indexAdapterBase2 = selectContactWithChooseFromToActivity.contactAdapter;
                        indexAdapterBase2.setItems(arrayList);
                        ContactHeaderAdapter contactHeaderAdapter2 = selectContactWithChooseFromToActivity.indexDecoration;
                        if (contactHeaderAdapter2 != null) {
                            contactHeaderAdapter2.keyword = obj4;
                            contactHeaderAdapter2.base.notifyChanged();
                        }
                    }
                }
                return;
            case 13:
                AutoReplyEditActivity autoReplyEditActivity = (AutoReplyEditActivity) this.target;
                // Once the add result has been reported as true, further edits no longer touch the
                // buttons.
                if (!Intrinsics.areEqual(((AutoReplayViewModel) autoReplyEditActivity.getMViewModel()).addResultData.getValue(), Boolean.TRUE)) {
                    CharSequence trim;
                    // Confirm is disabled only for non-null text that trims to empty, for example
                    // "   "; any other text, including a null sequence, enables it.
                    if (charSequence != null && (trim = StringsKt.trim(charSequence)) != null && trim.length() == 0) {
                        ((ReplyEditBaseBinding) autoReplyEditActivity.getMBinding()).confirmButton.setEnabled(false);
                    } else {
                        ((ReplyEditBaseBinding) autoReplyEditActivity.getMBinding()).confirmButton.setEnabled(true);
                    }
                    // In edit mode, Recover is enabled only while the text differs from the stored
                    // aiContent, so typing back the original text disables it again.
                    if (!autoReplyEditActivity.newAddType) {
                        if (!Intrinsics.areEqual(charSequence != null ? charSequence.toString() : null, autoReplyEditActivity.getAutoReplyData().getAiContent())) {
                            ((ReplyEditBaseBinding) autoReplyEditActivity.getMBinding()).recoverText.setEnabled(true);
                        } else {
                            ((ReplyEditBaseBinding) autoReplyEditActivity.getMBinding()).recoverText.setEnabled(false);
                        }
                    }
                }
                return;
            case 14:
                // The name is accepted only at 3 to 10 characters: "ab" (2) or an 11-character
                // name disables the right title button, while "abc" enables it.
                if (2 >= charSequence.length() || charSequence.length() >= 11) {
                    NumSettingNumNameActivity numSettingNumNameActivity = (NumSettingNumNameActivity) this.target;
                    AITitleBar titleBar2 = numSettingNumNameActivity.titleBar;
                    TextView tvRight = titleBar2.getTvRight();
                    tvRight.setTextColor(ContextCompat.getColor(numSettingNumNameActivity, R.color.color_4A4D6B));
                    AITitleBar titleBar3 = numSettingNumNameActivity.titleBar;
                    titleBar3.getTvRight().setClickable(false);
                    return;
                }
                NumSettingNumNameActivity numSettingNumNameActivity2 = (NumSettingNumNameActivity) this.target;
                AITitleBar titleBar4 = numSettingNumNameActivity2.titleBar;
                TextView tvRight2 = titleBar4.getTvRight();
                tvRight2.setTextColor(ContextCompat.getColor(numSettingNumNameActivity2, R.color.white));
                AITitleBar titleBar5 = numSettingNumNameActivity2.titleBar;
                titleBar5.getTvRight().setClickable(true);
                return;
            case 15:
                // Requires more than 5 characters in the changed text, but the number validated
                // below is read from editNumberName rather than from charSequence.
                if (5 < charSequence.length()) {
                    NumSettingSaveForwardNumActivity numSettingSaveForwardNumActivity = (NumSettingSaveForwardNumActivity) this.target;
                    String inputText = numSettingSaveForwardNumActivity.getEditNumberName().getInputText();
                    if (inputText.length() != 0) {
                        PhoneNumberUtils2.isValidNumber(inputText, String.valueOf(PhoneNumberUtils2.parseCountryCode(inputText)));
                        String trimmed = StringsKt.trim(inputText).toString();
                        // Drop brackets and whitespace before checking the number
                        Pattern pattern = Pattern.compile("\\(|\\)|\\s");
                        String number = pattern.matcher(trimmed).replaceAll("");
                        if (PhoneNumberUtils.isGlobalPhoneNumber(number)) {
                            AITitleBar titleBar6 = numSettingSaveForwardNumActivity.titleBar;
                            // -1 is the ARGB int for opaque white, matching the enabled color used
                            // elsewhere.
                            titleBar6.getTvRight().setTextColor(-1);
                            AITitleBar titleBar7 = numSettingSaveForwardNumActivity.titleBar;
                            titleBar7.getTvRight().setClickable(true);
                            return;
                        }
                    }
                }
                // Every failed check above, from a short input onward, lands here and greys out
                // the button with the hint color.
                NumSettingSaveForwardNumActivity numSettingSaveForwardNumActivity2 = (NumSettingSaveForwardNumActivity) this.target;
                AITitleBar titleBar8 = numSettingSaveForwardNumActivity2.titleBar;
                TextView tvRight3 = titleBar8.getTvRight();
                tvRight3.setTextColor(ContextCompat.getColor(numSettingSaveForwardNumActivity2, R.color.hint));
                AITitleBar titleBar9 = numSettingSaveForwardNumActivity2.titleBar;
                titleBar9.getTvRight().setClickable(false);
                return;
            case 17:
                // 8 is View.GONE and 0 is View.VISIBLE: the clear icon shows only while there is
                // text.
                if (charSequence.length() == 0) {
                    ((AbstractRenameBinding) ((RenameActivity) this.target).getMBinding()).clearIcon.setVisibility(8);
                } else {
                    ((AbstractRenameBinding) ((RenameActivity) this.target).getMBinding()).clearIcon.setVisibility(0);
                }
                return;
            case 19:
                // Updates the appcompat SearchView's internal state directly, since this watcher
                // replaces its own text handling: record the query, then refresh the submit,
                // voice, close and submit-area views.
                SearchView searchView = (SearchView) this.target;
                searchView.mUserQuery = searchView.mSearchSrcTextView.getText();
                boolean empty = TextUtils.isEmpty(searchView.mUserQuery);
                searchView.updateSubmitButton(!empty);
                // The voice button shows only when voice input is enabled, the view is expanded
                // and the query is empty; in that case the go button is hidden instead.
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && empty) {
                    searchView.mGoButton.setVisibility(8);
                    i4 = 0;
                }
                searchView.mVoiceButton.setVisibility(i4);
                searchView.updateCloseButton();
                searchView.updateSubmitArea();
                charSequence.toString();
                return;
            case 20:
                ((com.google.android.material.search.SearchView) this.target).clearButton.setVisibility(charSequence.length() > 0 ? 0 : i4);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                EditSearchBinding editSearchBinding = ((ContactBindingHolder) this.target).binding;
                // Search is enabled only for non-null, non-empty text.
                editSearchBinding.searchButton.setEnabled(editable != null && editable.length() > 0);
                return;
            case 2:
                LivekitVideoActivity livekitVideoActivity = (LivekitVideoActivity) this.target;
                ((CallVideoBinding) livekitVideoActivity.getMBinding()).actionButton.setEnabled(editable != null && editable.length() > 0);
                return;
            case 3:
                TxtTransActivity txtTransActivity = (TxtTransActivity) this.target;
                // Reads the input field itself and trims it, so whitespace-only text is treated as
                // empty.
                String trim = StringsKt.trim(((TranslateBaseBinding) txtTransActivity.getMBinding()).edInputText.getText().toString()).toString();
                Job translationJob = txtTransActivity.translationJob;
                // Cancelling the previous job on every edit keeps at most one translation job
                // started from here active at a time.
                if (translationJob != null) {
                    translationJob.cancel(null);
                }
                if (trim.length() > 0) {
                    txtTransActivity.translationRequested = false;
                    txtTransActivity.updateClearButtons();
                    txtTransActivity.getMViewModel().getLoadingState().postValue(Boolean.TRUE);
                    // The debounce delay comes from the app config on each edit; the new job
                    // receives it along with the trimmed text.
                    long textTranslateDelay = BaseApplication.Companion.getInstance().getAppConfig().getCalsaToConfig().getTextTranslateDelay();
                    // Launched in the activity's lifecycle scope, so the job is cancelled when
                    // that lifecycle is destroyed.
                    txtTransActivity.translationJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(txtTransActivity),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new CheckInputCoroutine(textTranslateDelay, trim, txtTransActivity, null));
                    return;
                }
                ((TranslateBaseBinding) txtTransActivity.getMBinding()).edTranslateText.getText().clear();
                TxtTransViewModel mViewModel = txtTransActivity.getMViewModel();
                ((MutableLiveData) mViewModel.translatedTextState.getValue()).postValue("");
                ((MutableLiveData) mViewModel.sourceTextState.getValue()).postValue("");
                txtTransActivity.updateClearButtons();
                return;
            case 4:
                TagEditFlowLayout tagEditFlowLayout = (TagEditFlowLayout) this.target;
                ContactAdapterListener contactAdapterListener = tagEditFlowLayout.listener;
                if (contactAdapterListener != null) {
                    String obj = editable.toString();
                    // The listener is assumed to be a CreateChatListener; its activity runs the
                    // contact search.
                    CreateChatActivity createChatActivity = ((CreateChatListener) contactAdapterListener).activity;
                    if (obj == null || obj.length() == 0) {
                        createChatActivity.getMViewModel().searchContacts("");
                    } else if (createChatActivity.getMViewModel().isLimitReached()) {
                        ViewUtilsKt.showToast(createChatActivity, createChatActivity.getString(R.string.select_contacts_sent_limit), 0, false, 6);
                        ((ChatInputBindingBase) createChatActivity.getMBinding()).tagFlowLayout.resetInput();
                    } else {
                        createChatActivity.getMViewModel().searchContacts(obj);
                    }
                }
                // Typing any text unchecks every TagView child and clears the selected tags, so a
                // highlighted tag is no longer pending deletion.
                if (editable.length() > 0) {
                    tagEditFlowLayout.inputView.setCursorVisible(true);
                    tagEditFlowLayout.selectedTags.clear();
                    tagEditFlowLayout.hasCheckedTag = false;
                    int childCount = tagEditFlowLayout.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = tagEditFlowLayout.getChildAt(i);
                        if (childAt instanceof TagView) {
                            ((TagView) childAt).setChecked(false);
                        }
                    }
                    return;
                }
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                ((ImageView) this.target).setEnabled(editable != null && editable.length() > 0);
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 17:
                return;
            case 19:
            case 20:
                return;
            default:
                // Refreshes the label, counter and placeholder after each edit; the label update
                // is skipped while saved state is being restored.
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.updateLabelState(!textInputLayout.restoringSavedState, false);
                if (textInputLayout.counterEnabled) {
                    textInputLayout.updateCounter(editable);
                }
                if (textInputLayout.placeholderEnabled) {
                    textInputLayout.updatePlaceholderText(editable);
                }
                return;
        }
    }
}

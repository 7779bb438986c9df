/*
 * Assigns services into activities that extend Hilt_ base classes once each activity's context
 * becomes available, picking the activity type by an integer kind fixed at construction. Each
 * branch casts the stored activity to its Hilt_ base, checks and sets that base's injected flag,
 * asks it for generatedComponent(), and casts the result to the entry point interface for that
 * screen. Branches that supply a dependency then view the same component as a ViewModelComponent,
 * read a provider from its singletonComponent and call get(). Every cast is checked only at run
 * time, so kind must agree with the activity's real class.
 */
package ai.braw.membership;

import ai.braw.aichat.ui.photo_trans.Hilt_CalsaToActivity;
import ai.braw.aichat.ui.photo_trans.CalsaToActivity;
import ai.braw.aichat.ui.right_detail.Hilt_LanveTorActivity;
import ai.braw.aichat.ui.right_detail.LanveTorActivity;
import ai.braw.aichat.ui.search.Hilt_SearchConversationActivity;
import ai.braw.aichat.ui.search.SearchConversationActivity;
import ai.braw.aichat.ui.view.Hilt_ShareAndFollowActivity;
import ai.braw.aichat.ui.view.ShareAndFollowActivity;
import ai.braw.aiphone.Hilt_StartActivity;
import ai.braw.aiphone.StartActivity;
import ai.braw.aiphone.guide.GuideActivity;
import ai.braw.aiphone.guide.GuideFirstActivity;
import ai.braw.aiphone.guide.Hilt_GuideActivity;
import ai.braw.aiphone.guide.Hilt_GuideFirstActivity;
import ai.braw.aiphone.guide.Hilt_InputInvitationCodeActivity;
import ai.braw.aiphone.guide.Hilt_TestConfigActivity;
import ai.braw.aiphone.guide.InputInvitationCodeActivity;
import ai.braw.aiphone.guide.TestConfigActivity;
import ai.braw.aiphone.ui.Hilt_MainActivity;
import ai.braw.aiphone.ui.MainActivity;
import ai.braw.common.base.activity.BaseActivity;
import ai.braw.contacts.ui.AIAddContactActivity;
import ai.braw.contacts.ui.AiContactInfoActivity;
import ai.braw.contacts.ui.Hilt_AIAddContactActivity;
import ai.braw.contacts.ui.Hilt_AiContactInfoActivity;
import ai.braw.contacts.ui.search.Hilt_SearchContactActivity;
import ai.braw.contacts.ui.search.SearchContactActivity;
import ai.braw.number.autoreply.AutoReplyActivity;
import ai.braw.number.autoreply.AutoReplyEditActivity;
import ai.braw.number.autoreply.AutoReplySelectActivity;
import ai.braw.number.autoreply.Hilt_AutoReplyActivity;
import ai.braw.number.autoreply.Hilt_AutoReplyEditActivity;
import ai.braw.number.autoreply.Hilt_AutoReplySelectActivity;
import ai.braw.number.choose.Hilt_NumChooseAreaCodeActivity;
import ai.braw.number.choose.Hilt_NumChooseListActivity;
import ai.braw.number.choose.NumChooseAreaCodeActivity;
import ai.braw.number.choose.NumChooseListActivity;
import ai.braw.number.setting.BusinessHoursSettingActivity;
import ai.braw.number.setting.Hilt_BusinessHoursSettingActivity;
import ai.braw.number.setting.Hilt_ManageNumbersActivity;
import ai.braw.number.setting.Hilt_MessageSignatureActivity;
import ai.braw.number.setting.Hilt_NumSettingCallForwardingActivity;
import ai.braw.number.setting.Hilt_NumSettingChangeNumActivity;
import ai.braw.number.setting.Hilt_NumSettingNumNameActivity;
import ai.braw.number.setting.Hilt_NumSettingSaveForwardNumActivity;
import ai.braw.number.setting.Hilt_NumSettingVoicemailActivity;
import ai.braw.number.setting.Hilt_NumSettingVoicemailGreetingActivity;
import ai.braw.number.setting.Hilt_NumberSettingsActivity;
import ai.braw.number.setting.ManageNumbersActivity;
import ai.braw.number.setting.MessageSignatureActivity;
import ai.braw.number.setting.NumSettingCallForwardingActivity;
import ai.braw.number.setting.NumSettingChangeNumActivity;
import ai.braw.number.setting.NumSettingNumNameActivity;
import ai.braw.number.setting.NumSettingSaveForwardNumActivity;
import ai.braw.number.setting.NumSettingVoicemailActivity;
import ai.braw.number.setting.NumSettingVoicemailGreetingActivity;
import ai.braw.number.setting.NumberSettingsActivity;
import ai.braw.setting.ui.account.AccountInfoActivity;
import ai.braw.setting.ui.account.Hilt_AccountInfoActivity;

import android.content.Context;

import numberchoose.NumberPagerInjector;
import numberchoose.NumChooseAreaCodeEntryPoint;

import numbersetting.BusinessHoursEntryPoint;
import numbersetting.ManageNumbersEntryPoint;
import numbersetting.NumSettingNumNameEntryPoint;
import numbersetting.NumberSettingsEntryPoint;
import numbersettings.NumberPurchaseInjector;
import numbersettings.VoiceMailInjector;
import numbersettings.MessageSignatureInjector;
import numbersettings.NumberPortInjector;
import numbersettings.VoiceMailEditInjector;
import numbersettings.NumberRenewInjector;

import service.NumberService;

import calsato.CalsaToEntryPoint;

import lanvetor.LanveTorEntryPoint;

import search.SearchConversationEntryPoint;

import account.AccountInfoInjector;

import mepage.MePageInjector;

import contacts.AddContactEntryPoint;
import contacts.ContactInfoInjector;

import contactsearch.SearchContactEntryPoint;

import autoreply.AutoReplyEntryPoint;
import autoreply.AutoReplyEditEntryPoint;
import autoreply.AutoReplySelectEntryPoint;

import app.di.ViewModelComponent;
import di.StartEntryPoint;

import guide.GuideEntryPoint;
import guide.GuidePageInjector;
import guide.InvitationCodeInjector;
import guide.PushServerInjector;

import mainscreen.MainScreenInjector;

import app.network3.ApiService;

/**
 * Implements the androidx OnContextAvailableListener, so the activity calls onContextAvailable
 * when its context becomes available. Both fields are final, so one instance serves a single
 * activity and a single branch for its whole life.
 */
public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Selects the switch branch: 1 through 28 each name one activity class, and every other value,
     * including 0, negatives and 29 or more, reaches the default branch for AccountInfoActivity.
     * For example, kind 17 makes the listener treat the activity as a NumChooseAreaCodeActivity
     * and fill its commonService field.
     */
    public final int kind;
    /**
     * Held as BaseActivity and narrowed by the branch, so one listener class can serve every
     * screen listed in the switch.
     */
    public final BaseActivity activity;

    /**
     * Stores the pair without checking that kind fits the activity's class; a wrong pairing only
     * shows up as a ClassCastException when onContextAvailable runs.
     */
    public ActivityInjector(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The context parameter is never read; every value assigned comes from the activity's own
     * generated component. Exactly one case runs per call, because each case ends in break.
     */
    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                // Narrowing to the Hilt_ base gives access to its injected flag and
                // generatedComponent(); an activity that does not extend that base fails here,
                // before any state changes.
                Hilt_CalsaToActivity unwrapped = (Hilt_CalsaToActivity)activity;
                // Makes each branch run its body once per activity object: a later call on the
                // same activity sees the flag true and does nothing.
                if (!unwrapped.injected) {
                    // The flag is set before the component is fetched, so if generatedComponent()
                    // or a later cast throws, the flag stays true and a later call will not try
                    // again.
                    unwrapped.injected = true;
                    // The component is cast to the interface for this screen even where the branch
                    // assigns nothing from it, so that cast still has to succeed for the body to
                    // finish.
                    CalsaToEntryPoint entryPoint = (CalsaToEntryPoint)unwrapped.generatedComponent();
                    // Casting the same object down to the concrete activity exposes the fields or
                    // setters that the branches with dependencies write to.
                    CalsaToActivity typedActivity = (CalsaToActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 2: {
                Hilt_LanveTorActivity unwrapped = (Hilt_LanveTorActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    LanveTorEntryPoint entryPoint = (LanveTorEntryPoint)unwrapped.generatedComponent();
                    LanveTorActivity typedActivity = (LanveTorActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 3: {
                Hilt_SearchConversationActivity unwrapped = (Hilt_SearchConversationActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    SearchConversationEntryPoint entryPoint = (SearchConversationEntryPoint)unwrapped.generatedComponent();
                    SearchConversationActivity typedActivity = (SearchConversationActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 4: {
                Hilt_ShareAndFollowActivity unwrapped = (Hilt_ShareAndFollowActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The share and follow screen's component is cast to MePageInjector, not to an
                    // interface named after that screen. Changing MePageInjector therefore changes
                    // what this branch expects.
                    MePageInjector entryPoint = (MePageInjector)unwrapped.generatedComponent();
                    ShareAndFollowActivity typedActivity = (ShareAndFollowActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 5: {
                Hilt_StartActivity unwrapped = (Hilt_StartActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // StartEntryPoint comes from a different package from most of the entry points
                    // in this switch, but the object must still be a ViewModelComponent for the
                    // line below.
                    StartEntryPoint entryPoint = (StartEntryPoint)unwrapped.generatedComponent();
                    StartActivity typedActivity = (StartActivity)unwrapped;
                    // The entry point is cast again to ViewModelComponent to reach
                    // singletonComponent, so the component object must implement both types. The
                    // commonService provider's get() result is cast to ApiService and stored
                    // directly in the activity's field.
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 6: {
                Hilt_GuideActivity unwrapped = (Hilt_GuideActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    GuideEntryPoint entryPoint = (GuideEntryPoint)unwrapped.generatedComponent();
                    GuideActivity typedActivity = (GuideActivity)unwrapped;
                    // Same commonService lookup as the start screen. Whether activities receive
                    // one shared ApiService or separate objects depends on how that provider is
                    // bound, not on this code.
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 7: {
                Hilt_GuideFirstActivity unwrapped = (Hilt_GuideFirstActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The first guide page uses GuidePageInjector, a different interface from the
                    // GuideEntryPoint used by the guide screen above it.
                    GuidePageInjector entryPoint = (GuidePageInjector)unwrapped.generatedComponent();
                    GuideFirstActivity typedActivity = (GuideFirstActivity)unwrapped;
                    // The first guide page gets the same ApiService value through the same
                    // provider as the guide screen.
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 8: {
                Hilt_InputInvitationCodeActivity unwrapped = (Hilt_InputInvitationCodeActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The invitation code screen only has its injected flag set; no service comes
                    // from its component.
                    InvitationCodeInjector entryPoint = (InvitationCodeInjector)unwrapped.generatedComponent();
                    InputInvitationCodeActivity typedActivity = (InputInvitationCodeActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 9: {
                Hilt_TestConfigActivity unwrapped = (Hilt_TestConfigActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The test config screen is paired with PushServerInjector, and nothing is
                    // assigned from it.
                    PushServerInjector entryPoint = (PushServerInjector)unwrapped.generatedComponent();
                    TestConfigActivity typedActivity = (TestConfigActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 10: {
                Hilt_MainActivity unwrapped = (Hilt_MainActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The main screen's branch only marks the activity injected; no service is
                    // assigned.
                    MainScreenInjector entryPoint = (MainScreenInjector)unwrapped.generatedComponent();
                    MainActivity typedActivity = (MainActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 11: {
                Hilt_AIAddContactActivity unwrapped = (Hilt_AIAddContactActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    AddContactEntryPoint entryPoint = (AddContactEntryPoint)unwrapped.generatedComponent();
                    AIAddContactActivity typedActivity = (AIAddContactActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 12: {
                Hilt_AiContactInfoActivity unwrapped = (Hilt_AiContactInfoActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    ContactInfoInjector entryPoint = (ContactInfoInjector)unwrapped.generatedComponent();
                    AiContactInfoActivity typedActivity = (AiContactInfoActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 13: {
                Hilt_SearchContactActivity unwrapped = (Hilt_SearchContactActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    SearchContactEntryPoint entryPoint = (SearchContactEntryPoint)unwrapped.generatedComponent();
                    SearchContactActivity typedActivity = (SearchContactActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 14: {
                Hilt_AutoReplyActivity unwrapped = (Hilt_AutoReplyActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    AutoReplyEntryPoint entryPoint = (AutoReplyEntryPoint)unwrapped.generatedComponent();
                    AutoReplyActivity typedActivity = (AutoReplyActivity)unwrapped;
                    // The value comes from the same commonService provider as the other branches,
                    // but it is written to a field named eventListener. The value's type is still
                    // ApiService.
                    typedActivity.eventListener = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 15: {
                Hilt_AutoReplyEditActivity unwrapped = (Hilt_AutoReplyEditActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    AutoReplyEditEntryPoint entryPoint = (AutoReplyEditEntryPoint)unwrapped.generatedComponent();
                    AutoReplyEditActivity typedActivity = (AutoReplyEditActivity)unwrapped;
                    // Same commonService provider and same eventListener field name as the auto
                    // reply screen.
                    typedActivity.eventListener = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 16: {
                Hilt_AutoReplySelectActivity unwrapped = (Hilt_AutoReplySelectActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    AutoReplySelectEntryPoint entryPoint = (AutoReplySelectEntryPoint)unwrapped.generatedComponent();
                    AutoReplySelectActivity typedActivity = (AutoReplySelectActivity)unwrapped;
                    // The third auto reply screen follows the same pattern, so all three auto
                    // reply screens receive the ApiService through eventListener.
                    typedActivity.eventListener = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 17: {
                Hilt_NumChooseAreaCodeActivity unwrapped = (Hilt_NumChooseAreaCodeActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    NumChooseAreaCodeEntryPoint entryPoint = (NumChooseAreaCodeEntryPoint)unwrapped.generatedComponent();
                    NumChooseAreaCodeActivity typedActivity = (NumChooseAreaCodeActivity)unwrapped;
                    // The area code picker gets commonService directly, like the start and guide
                    // screens.
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 18: {
                Hilt_NumChooseListActivity unwrapped = (Hilt_NumChooseListActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The number list picker is paired with NumberPagerInjector, not with an
                    // interface named after its own activity.
                    NumberPagerInjector entryPoint = (NumberPagerInjector)unwrapped.generatedComponent();
                    NumChooseListActivity typedActivity = (NumChooseListActivity)unwrapped;
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 19: {
                Hilt_BusinessHoursSettingActivity unwrapped = (Hilt_BusinessHoursSettingActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The business hours screen is not given a service here, though other screens
                    // in the number setting package are.
                    BusinessHoursEntryPoint entryPoint = (BusinessHoursEntryPoint)unwrapped.generatedComponent();
                    BusinessHoursSettingActivity typedActivity = (BusinessHoursSettingActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 20: {
                Hilt_ManageNumbersActivity unwrapped = (Hilt_ManageNumbersActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    ManageNumbersEntryPoint entryPoint = (ManageNumbersEntryPoint)unwrapped.generatedComponent();
                    ManageNumbersActivity typedActivity = (ManageNumbersActivity)unwrapped;
                    // The manage numbers screen gets the same ApiService through its commonService
                    // field.
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 21: {
                Hilt_MessageSignatureActivity unwrapped = (Hilt_MessageSignatureActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    MessageSignatureInjector entryPoint = (MessageSignatureInjector)unwrapped.generatedComponent();
                    MessageSignatureActivity typedActivity = (MessageSignatureActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
            case 22: {
                Hilt_NumSettingCallForwardingActivity unwrapped = (Hilt_NumSettingCallForwardingActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The call forwarding screen is paired with NumberPortInjector. Only its
                    // ability to be viewed as a ViewModelComponent matters for the assignment.
                    NumberPortInjector entryPoint = (NumberPortInjector)unwrapped.generatedComponent();
                    NumSettingCallForwardingActivity typedActivity = (NumSettingCallForwardingActivity)unwrapped;
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 23: {
                Hilt_NumSettingChangeNumActivity unwrapped = (Hilt_NumSettingChangeNumActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The change number screen is paired with NumberRenewInjector and receives
                    // commonService the same way.
                    NumberRenewInjector entryPoint = (NumberRenewInjector)unwrapped.generatedComponent();
                    NumSettingChangeNumActivity typedActivity = (NumSettingChangeNumActivity)unwrapped;
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 24: {
                Hilt_NumSettingNumNameActivity unwrapped = (Hilt_NumSettingNumNameActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    NumSettingNumNameEntryPoint entryPoint = (NumSettingNumNameEntryPoint)unwrapped.generatedComponent();
                    NumSettingNumNameActivity typedActivity = (NumSettingNumNameActivity)unwrapped;
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 25: {
                Hilt_NumSettingSaveForwardNumActivity unwrapped = (Hilt_NumSettingSaveForwardNumActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    // The screen for saving a forwarding number is paired with
                    // NumberPurchaseInjector.
                    NumberPurchaseInjector entryPoint = (NumberPurchaseInjector)unwrapped.generatedComponent();
                    NumSettingSaveForwardNumActivity typedActivity = (NumSettingSaveForwardNumActivity)unwrapped;
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            case 26: {
                Hilt_NumSettingVoicemailActivity unwrapped = (Hilt_NumSettingVoicemailActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    VoiceMailInjector entryPoint = (VoiceMailInjector)unwrapped.generatedComponent();
                    NumSettingVoicemailActivity typedActivity = (NumSettingVoicemailActivity)unwrapped;
                    // This is the only branch that reads the numberService provider instead of
                    // commonService. The result is cast to NumberService, so this screen receives
                    // no ApiService here.
                    typedActivity.numberService = (NumberService)((ViewModelComponent)entryPoint).singletonComponent.numberService.get();
                }
                break;
            }
            case 27: {
                Hilt_NumSettingVoicemailGreetingActivity unwrapped = (Hilt_NumSettingVoicemailGreetingActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    VoiceMailEditInjector entryPoint = (VoiceMailEditInjector)unwrapped.generatedComponent();
                    NumSettingVoicemailGreetingActivity typedActivity = (NumSettingVoicemailGreetingActivity)unwrapped;
                    // This is the only branch that delivers its dependency through a setter,
                    // setCallback, instead of assigning a field. Any work that setter does happens
                    // during injection.
                    typedActivity.setCallback((ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get());
                }
                break;
            }
            case 28: {
                Hilt_NumberSettingsActivity unwrapped = (Hilt_NumberSettingsActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    NumberSettingsEntryPoint entryPoint = (NumberSettingsEntryPoint)unwrapped.generatedComponent();
                    NumberSettingsActivity typedActivity = (NumberSettingsActivity)unwrapped;
                    // The number settings screen receives commonService, as the other number
                    // screens with assignments do.
                    typedActivity.commonService = (ApiService)((ViewModelComponent)entryPoint).singletonComponent.commonService.get();
                }
                break;
            }
            // Catches kind 29 and every value not listed, so a listener built with an unexpected
            // kind for some other activity fails at the cast below.
            default: {
                Hilt_AccountInfoActivity unwrapped = (Hilt_AccountInfoActivity)activity;
                if (!unwrapped.injected) {
                    unwrapped.injected = true;
                    AccountInfoInjector entryPoint = (AccountInfoInjector)unwrapped.generatedComponent();
                    AccountInfoActivity typedActivity = (AccountInfoActivity)unwrapped;
                    // Nothing to inject
                }
                break;
            }
        }
    }
}

/*
 * Activity-level Hilt component. ActivityComponent's builder creates a new one on each build()
 * from the app-wide component and that retained component, and this class in turn builds a
 * fragment-level ActivityScopeImpl on each fragment builder request. It supplies the activity's
 * Hilt view model factory, made from a fixed list of injectable view model class names plus a
 * ViewModelComponentBuilder carrying both parent components. Fragments reach the same factory
 * through ActivityScopeImpl. Nothing is cached, so each request rebuilds the key map and the
 * builder.
 */
package app.di;

import account.AccountInfoInjector;
import account.RenameInjector;
import account.ThirdPlatformInjector;

import ai.braw.number.model.BusinessHoursViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.braw.number.model.MessageSignatureViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.braw.number.model.NumChooseListModel_HiltModules_KeyModule_ProvideFactory;
import ai.braw.number.model.VoiceMailEditViewModel_HiltModules_KeyModule_ProvideFactory;
import ai.braw.number.model.VoiceMailViewModel_HiltModules_KeyModule_ProvideFactory;

import assistant.AssistantInjector;

import autoreply.AutoReplyEditInjector;
import autoreply.AutoReplyInjector;
import autoreply.AutoReplyPreviewInjector;

import block.AiBlockListInjector;

import bluetooth.BluetoothDeviceInjector;

import callhistory.CallHistoryDetailInjector;
import callhistory.CallHistoryInjector;

import callpages.CallPageInjector;

import callrecords.CallRecordDetailInjector;
import callrecords.CallRecordInjector;
import callrecords.CallRecordPersonInjector;
import callrecords.CallRecordSearchInjector;
import callrecords.CallRecordShareInjector;

import callsetup.CallIntentInjector;
import callsetup.CallPreFillInjector;
import callsetup.CallSetupInjector;

import chat.ChatInjector;
import chat.ChatMediaInjector;

import chatbot.ChatBotInjector;

import chatpages.ChatPageInjector;

import chatsearch.ChatSearchInjector;

import chatsetting.ChatSettingInjector;

import components.ViewModelComponentBuilder;

import contacts.AddContactInjector;
import contacts.ContactInfoInjector;

import contactsearch.ContactSearchInjector;

import conversation.ConversationInjector;
import conversation.ConversationListInjector;

import createchat.CreateChatInjector;

import zalvonia.ZalvoNiaHistoryInjector;
import zalvonia.ZalvoNiaInjector;
import zalvonia.ZalvoNiaLocalInjector;
import zalvonia.FaceVoiceGreetingInjector;

import feedback.AiFeedbackInjector;

import guide.GuideInjector;
import guide.GuidePageInjector;
import guide.InvitationCodeInjector;
import guide.PushServerInjector;

import livevideo.LiveVideoInjector;
import livevideo.LiveVideoShareInjector;

import login.LoginInjector;

import mainscreen.MainScreenInjector;

import members.MemberManagementInjector;

import mepage.MePageInjector;

import notification.NotificationSetInjector;

import numberchoose.NumberChooseInjector;
import numberchoose.NumberPagerInjector;

import numbersettings.BusinessHoursInjector;
import numbersettings.MessageSignatureInjector;
import numbersettings.NumberDetailInjector;
import numbersettings.NumberListInjector;
import numbersettings.NumberPortInjector;
import numbersettings.NumberPurchaseInjector;
import numbersettings.NumberRenewInjector;
import numbersettings.NumberSettingsInjector;
import numbersettings.VoiceMailEditInjector;
import numbersettings.VoiceMailInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import calsato.CalsaToInjector;

import register.RegisterEntryInjector;
import register.RegisterInjector;
import register.RegisterSuccessInjector;

import lanvetor.LanveTorInjector;

import settings.AppSettingInjector;
import settings.CallSettingInjector;
import settings.CallerIdInjector;
import settings.EnjoyInjector;
import settings.RatesInjector;
import settings.SettingInjector;

import subscription.AiCallSubCompleteInjector;
import subscription.AiCallSubscriptionInjector;
import subscription.AiNumberSubCompleteInjector;
import subscription.BalanceDetailInjector;
import subscription.BalanceUseInjector;
import subscription.BasicPlanInjector;
import subscription.GetCreditsInjector;
import subscription.GiftClaimInjector;
import subscription.SubscribeBasicAndProInjector;
import subscription.SubscribeResultInjector;
import subscription.SubscribeRetainInjector;
import subscription.SubscribeRulesInjector;
import subscription.SubscribeUpgradeProInjector;
import subscription.SubscribeWithGiftInjector;
import subscription.SubscribeWithGiftSuccessInjector;

import subscriptionupgrade.UpgradeInjector;
import subscriptionupgrade.UpgradeResultInjector;

import trycall.TryCallInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import voicechange.VoiceChangeInjector;
import voicechange.VoicePreviewInjector;

/**
 * Besides being Hilt's ActivityComponent, the class implements the many screen injector
 * interfaces, so an activity's Hilt code can cast it to the injector it needs.
 * DefaultViewModelFactories.ActivityEntryPoint is how Hilt reaches getHiltInternalFactoryFactory.
 * FragmentComponentBuilderEntryPoint is how fragments reach fragmentComponentBuilder.
 */
public final class ViewModelComponent implements CallPageInjector, CallRecordInjector, CallRecordDetailInjector,
        CallRecordPersonInjector, CallRecordSearchInjector, CallRecordShareInjector, CallSetupInjector,
        CallIntentInjector, CallPreFillInjector, CallHistoryInjector, CallHistoryDetailInjector, VoiceChangeInjector,
        VoicePreviewInjector, LiveVideoInjector, LiveVideoShareInjector, TryCallInjector, AssistantInjector,
        BluetoothDeviceInjector, ChatInjector, ChatMediaInjector, ChatBotInjector, ChatSettingInjector,
        CreateChatInjector, ZalvoNiaInjector, ZalvoNiaHistoryInjector, ZalvoNiaLocalInjector,
        FaceVoiceGreetingInjector, ConversationInjector, ConversationListInjector, MemberManagementInjector,
        MePageInjector, CalsaToInjector, LanveTorInjector, ChatSearchInjector, ChatPageInjector,
        AppPageInjector, GuideInjector, GuidePageInjector, InvitationCodeInjector, PushServerInjector,
        MainScreenInjector, AddContactInjector, ContactInfoInjector, ContactSearchInjector, AutoReplyInjector,
        AutoReplyEditInjector, AutoReplyPreviewInjector, NumberPagerInjector, NumberChooseInjector,
        NumberSettingsInjector, BusinessHoursInjector, MessageSignatureInjector, VoiceMailInjector,
        VoiceMailEditInjector, NumberDetailInjector, NumberRenewInjector, NumberPurchaseInjector, NumberPortInjector,
        NumberListInjector, AccountInfoInjector, RenameInjector, ThirdPlatformInjector, AiBlockListInjector,
        AiFeedbackInjector, LoginInjector, NotificationSetInjector, RegisterEntryInjector, RegisterInjector,
        RegisterSuccessInjector, AppSettingInjector, CallSettingInjector, EnjoyInjector, RatesInjector,
        SettingInjector, CallerIdInjector, dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        AiCallSubCompleteInjector, AiCallSubscriptionInjector, AiNumberSubCompleteInjector, BalanceDetailInjector,
        BalanceUseInjector, BasicPlanInjector, GetCreditsInjector, GiftClaimInjector, SubscribeBasicAndProInjector,
        SubscribeUpgradeProInjector, SubscribeRetainInjector, SubscribeWithGiftInjector,
        SubscribeWithGiftSuccessInjector, SubscribeResultInjector, SubscribeRulesInjector, UpgradeInjector,
        UpgradeResultInjector, DefaultViewModelFactories.ActivityEntryPoint {
    public final ViewModelComponent selfRef = this;
    // The app-wide component, passed on unchanged to the view model builder and to every fragment
    // component built here.
    public final AppComponent singletonComponent;
    // The ActivityComponent whose builder created this instance. It is passed down so view models
    // and fragments reach the same retained level.
    public final ActivityComponent activityComponent;

    public ViewModelComponent(AppComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /** View model factory for this activity, keyed by the class names of the injectable view models. */
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Entries name the view model classes: six are separate arguments and the rest sit in one
        // array. Five come from the ..._HiltModules_KeyModule_ProvideFactory.provide() calls
        // instead of literals. In Hilt, this key set is what the factory checks to decide whether
        // a requested view model class is built by Hilt, so a new injectable view model must be
        // listed here.
        java.util.Map<Class<?>, Boolean> viewModelKeys = ViewModelKeys.of("ai.braw.aicall.ui.pre_info.AICallIntentSelectionViewModel",
                "ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel",
                "ai.braw.aicall.ui.pre_info.AICallPreInfoImportantViewModel",
                "ai.braw.setting.ui.feedback.AIFeedbackVm", "ai.braw.aichat.ui.assistant.AILineViewModel",
                "ai.braw.setting.ui.account.AccountInfoVM",
                new String[]{"ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel",
                "ai.braw.contacts.ui.AddContactVm", "ai.braw.setting.ui.block.AiBlockListVm",
                "ai.braw.aicall.record.AiCallRecordVm", "ai.braw.aicall.ui.AiCallSettingViewModel",
                "ai.braw.contacts.ui.AiContactInfoVm", "ai.braw.libchatinput.aireply.AiReplyViewModel",
                "ai.braw.number.autoreply.vm.AutoReplayViewModel",
                BusinessHoursViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "ai.braw.aicall.ui.CallAiHistoryViewModel", "ai.braw.aicall.record.CallRecordPersonInfoVm",
                "ai.braw.setting.ui.set.CallSettingVm", "ai.braw.aicall.ui.CallViewModel",
                "ai.braw.aicall.ui.CallingViewModel", "ai.braw.aichat.ui.chatbot.ChatBotViewModel",
                "ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel",
                "ai.braw.aichat.ui.chatsetting.ChatSettingViewModel", "ai.braw.aichat.ui.chat.ChatViewModel",
                "ai.braw.aichat.ui.ConversationViewModel", "ai.braw.aichat.ui.createchat.CreateChatViewModel",
                "ai.braw.setting.ui.set.EnjoyVm", "ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel",
                "ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel",
                "ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryViewModel",
                "ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel",
                "ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel", "ai.braw.aichat.ui.InBoxViewModel",
                "ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel",
                "ai.braw.aicall.ui.video.LivekitVideoShareViewModel", "ai.braw.aicall.ui.video.LivekitVideoViewModel",
                "ai.braw.setting.ui.login.LoginViewModel", "ai.braw.aiphone.ui.MainViewModel",
                "ai.braw.aichat.ui.MeFragmentViewModel",
                "ai.braw.aichat.ui.member_management.MemberManagementViewModel",
                MessageSignatureViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel",
                "ai.braw.setting.ui.notification.NotificationVm",
                NumChooseListModel_HiltModules_KeyModule_ProvideFactory.provide(), "ai.braw.aichat.ui.NumberViewModel",
                "ai.braw.aichat.ui.photo_trans.CalsaToViewModel", "ai.braw.aiphone.push.PushServerVm",
                "ai.braw.setting.ui.set.RatesVm", "ai.braw.setting.ui.register.RegisterViewModel",
                "ai.braw.setting.ui.account.RenameVm", "ai.braw.aichat.ui.right_detail.LanveTorViewModel",
                "ai.braw.contacts.ui.search.SearchContactViewModel",
                "ai.braw.aichat.ui.search.SearchConversationViewModel", "ai.braw.setting.ui.set.SettingVm",
                "ai.braw.setting.ui.account.SetupCallerIdVm", "subscribe.SubscribeBasicAndProViewModel",
                "subscribe.SubscribeBasicUpgradeProViewModel", "subscribe.SubscribeRetainViewModel",
                "renreLor.SubscribeUpgradeVM", "subscribe.SubscribeWithGiftViewModel",
                "ai.braw.aicall.ui.trycall.TryCallViewModel",
                "ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel", "ai.braw.aicall.ui.VoiceChangeViewModel",
                VoiceMailEditViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                VoiceMailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), "subscribe.YourBalanceUseViewModel"});
        // A fresh builder on each call, given the same two parent components, so every view model
        // component it creates hangs off this activity's components.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder();
        builder.singletonComponent = singletonComponent;
        builder.activityComponent = activityComponent;
        // This method keeps nothing, so each call builds a new key map and builder before handing
        // them to newInstance.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, builder);
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // The fragment passed to fragment() is ignored and not stored. Every build() returns a new
        // ActivityScopeImpl tied to this component, whichever fragment asked.
        return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Passing this component lets the fragment component forward view model factory
                // requests back to getHiltInternalFactoryFactory here.
                return new ActivityScopeImpl(singletonComponent, ViewModelComponent.this);
            }
        };
    }
}

/*
 * Builds view models from a dependency-injection component. For each request it fills the shared
 * component builder with the SavedStateHandle and a new CloseableRegistry, obtains the view model
 * component, builds a map from view model class name to provider, and returns that provider's
 * instance. The view model gets a ResourceCloser over the registry, so clearing it later runs the
 * registry's main-thread check. A class name with no entry in the map ends in an
 * IllegalStateException.
 */
package app.viewmodel;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import builders.ViewModelComponentBuilder;

import checks.ContactMapper;

import collect.MapBuilder;

import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.AppComponentImpl;

import helpers.MainThreadHelper;

import holder.ComponentHolder;

import inject.Provider;

public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Must be a ViewModelComponentBuilder at runtime. create casts it and overwrites its
     * savedStateHandle and closeableRegistry fields on each call, so the builder holds the values
     * of the most recent request.
     */
    public final ComponentHolder componentHolder;

    
    public HiltViewModelFactory(ComponentHolder delegate) {
        this.componentHolder = delegate;
    }

    /**
     * Called through AbstractSavedStateViewModelFactory, which supplies the SavedStateHandle for
     * the requested view model; cl is the class to build, and its getName() is the lookup key.
     */
    @Override
    public final ViewModel create(String str, Class cl, SavedStateHandle savedStateHandle) {
        // A fresh registry per view model, so each instance is cleared against its own set of
        // closeables.
        CloseableRegistry registry = new CloseableRegistry();
        ViewModelComponentBuilder builder = (ViewModelComponentBuilder) componentHolder;
        // getClass() on null throws NullPointerException, so these two calls fail fast if the
        // holder or the handle is missing, before any builder field is written.
        builder.getClass();
        savedStateHandle.getClass();
        builder.savedStateHandle = savedStateHandle;
        builder.closeableRegistry = registry;
        // The component is built from the builder's app and activity components and passed through
        // MainThreadHelper.getEntryPoint as a ViewModelEntryPoint. It is then cast back to
        // AppComponentImpl to reach its binding fields, and that cast throws ClassCastException if
        // the entry point is another type.
        AppComponentImpl viewModelComponentImpl = (AppComponentImpl) ((ViewModelEntryPoint) MainThreadHelper.getEntryPoint(new AppComponentImpl((AppComponent) builder.appComponent, (ActivityComponent) builder.activityComponent), ViewModelEntryPoint.class));
        viewModelComponentImpl.getClass();
        // The 66 checked here equals the number of put calls below, binding0 through binding65,
        // and it presizes the builder.
        ContactMapper.checkNonNegative(66, "expectedSize");
        // View model class names mapped to their providers.
        MapBuilder mapBuilder = new MapBuilder(66);
        // Keys are fully qualified names as returned by Class.getName(), each paired with the
        // provider field of the same position. Adding a view model means adding one put here,
        // keeping the size argument equal to the new count, and listing the name in the set given
        // to DelegatingViewModelFactory.
        mapBuilder.put("ai.braw.aicall.ui.pre_info.AICallIntentSelectionViewModel", viewModelComponentImpl.binding0);
        mapBuilder.put("ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel", viewModelComponentImpl.binding1);
        mapBuilder.put("ai.braw.aicall.ui.pre_info.AICallPreInfoImportantViewModel", viewModelComponentImpl.binding2);
        mapBuilder.put("ai.braw.setting.ui.feedback.AIFeedbackVm", viewModelComponentImpl.binding3);
        mapBuilder.put("ai.braw.aichat.ui.assistant.AILineViewModel", viewModelComponentImpl.binding4);
        mapBuilder.put("ai.braw.setting.ui.account.AccountInfoVM", viewModelComponentImpl.binding5);
        mapBuilder.put("ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel", viewModelComponentImpl.binding6);
        mapBuilder.put("ai.braw.contacts.ui.AddContactVm", viewModelComponentImpl.binding7);
        mapBuilder.put("ai.braw.setting.ui.block.AiBlockListVm", viewModelComponentImpl.binding8);
        mapBuilder.put("ai.braw.aicall.record.AiCallRecordVm", viewModelComponentImpl.binding9);
        mapBuilder.put("ai.braw.aicall.ui.AiCallSettingViewModel", viewModelComponentImpl.binding10);
        mapBuilder.put("ai.braw.contacts.ui.AiContactInfoVm", viewModelComponentImpl.binding11);
        mapBuilder.put("ai.braw.libchatinput.aireply.AiReplyViewModel", viewModelComponentImpl.binding12);
        mapBuilder.put("ai.braw.number.autoreply.vm.AutoReplayViewModel", viewModelComponentImpl.binding13);
        mapBuilder.put("ai.braw.number.model.BusinessHoursViewModel", viewModelComponentImpl.binding14);
        mapBuilder.put("ai.braw.aicall.ui.CallAiHistoryViewModel", viewModelComponentImpl.binding15);
        mapBuilder.put("ai.braw.aicall.record.CallRecordPersonInfoVm", viewModelComponentImpl.binding16);
        mapBuilder.put("ai.braw.setting.ui.set.CallSettingVm", viewModelComponentImpl.binding17);
        mapBuilder.put("ai.braw.aicall.ui.CallViewModel", viewModelComponentImpl.binding18);
        mapBuilder.put("ai.braw.aicall.ui.CallingViewModel", viewModelComponentImpl.binding19);
        mapBuilder.put("ai.braw.aichat.ui.chatbot.ChatBotViewModel", viewModelComponentImpl.binding20);
        mapBuilder.put("ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel", viewModelComponentImpl.binding21);
        mapBuilder.put("ai.braw.aichat.ui.chatsetting.ChatSettingViewModel", viewModelComponentImpl.binding22);
        mapBuilder.put("ai.braw.aichat.ui.chat.ChatViewModel", viewModelComponentImpl.binding23);
        mapBuilder.put("ai.braw.aichat.ui.ConversationViewModel", viewModelComponentImpl.binding24);
        mapBuilder.put("ai.braw.aichat.ui.createchat.CreateChatViewModel", viewModelComponentImpl.binding25);
        mapBuilder.put("ai.braw.setting.ui.set.EnjoyVm", viewModelComponentImpl.binding26);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel", viewModelComponentImpl.binding27);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel", viewModelComponentImpl.binding28);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryViewModel", viewModelComponentImpl.binding29);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel", viewModelComponentImpl.binding30);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel", viewModelComponentImpl.binding31);
        mapBuilder.put("ai.braw.aichat.ui.InBoxViewModel", viewModelComponentImpl.binding32);
        mapBuilder.put("ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel", viewModelComponentImpl.binding33);
        mapBuilder.put("ai.braw.aicall.ui.video.LivekitVideoShareViewModel", viewModelComponentImpl.binding34);
        mapBuilder.put("ai.braw.aicall.ui.video.LivekitVideoViewModel", viewModelComponentImpl.binding35);
        mapBuilder.put("ai.braw.setting.ui.login.LoginViewModel", viewModelComponentImpl.binding36);
        mapBuilder.put("ai.braw.aiphone.ui.MainViewModel", viewModelComponentImpl.binding37);
        mapBuilder.put("ai.braw.aichat.ui.MeFragmentViewModel", viewModelComponentImpl.binding38);
        mapBuilder.put("ai.braw.aichat.ui.member_management.MemberManagementViewModel", viewModelComponentImpl.binding39);
        mapBuilder.put("ai.braw.number.model.MessageSignatureViewModel", viewModelComponentImpl.binding40);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel", viewModelComponentImpl.binding41);
        mapBuilder.put("ai.braw.setting.ui.notification.NotificationVm", viewModelComponentImpl.binding42);
        mapBuilder.put("ai.braw.number.model.NumChooseListModel", viewModelComponentImpl.binding43);
        mapBuilder.put("ai.braw.aichat.ui.NumberViewModel", viewModelComponentImpl.binding44);
        mapBuilder.put("ai.braw.aichat.ui.photo_trans.CalsaToViewModel", viewModelComponentImpl.binding45);
        mapBuilder.put("ai.braw.aiphone.push.PushServerVm", viewModelComponentImpl.binding46);
        mapBuilder.put("ai.braw.setting.ui.set.RatesVm", viewModelComponentImpl.binding47);
        mapBuilder.put("ai.braw.setting.ui.register.RegisterViewModel", viewModelComponentImpl.binding48);
        mapBuilder.put("ai.braw.setting.ui.account.RenameVm", viewModelComponentImpl.binding49);
        mapBuilder.put("ai.braw.aichat.ui.right_detail.LanveTorViewModel", viewModelComponentImpl.binding50);
        mapBuilder.put("ai.braw.contacts.ui.search.SearchContactViewModel", viewModelComponentImpl.binding51);
        mapBuilder.put("ai.braw.aichat.ui.search.SearchConversationViewModel", viewModelComponentImpl.binding52);
        mapBuilder.put("ai.braw.setting.ui.set.SettingVm", viewModelComponentImpl.binding53);
        mapBuilder.put("ai.braw.setting.ui.account.SetupCallerIdVm", viewModelComponentImpl.binding54);
        // Not every key shares one package prefix. Lookup uses the whole name, so each key must
        // match its class's real package exactly.
        mapBuilder.put("subscribe.SubscribeBasicAndProViewModel", viewModelComponentImpl.binding55);
        mapBuilder.put("subscribe.SubscribeBasicUpgradeProViewModel", viewModelComponentImpl.binding56);
        mapBuilder.put("subscribe.SubscribeRetainViewModel", viewModelComponentImpl.binding57);
        mapBuilder.put("renreLor.SubscribeUpgradeVM", viewModelComponentImpl.binding58);
        mapBuilder.put("subscribe.SubscribeWithGiftViewModel", viewModelComponentImpl.binding59);
        mapBuilder.put("ai.braw.aicall.ui.trycall.TryCallViewModel", viewModelComponentImpl.binding60);
        mapBuilder.put("ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel", viewModelComponentImpl.binding61);
        mapBuilder.put("ai.braw.aicall.ui.VoiceChangeViewModel", viewModelComponentImpl.binding62);
        mapBuilder.put("ai.braw.number.model.VoiceMailEditViewModel", viewModelComponentImpl.binding63);
        mapBuilder.put("ai.braw.number.model.VoiceMailViewModel", viewModelComponentImpl.binding64);
        mapBuilder.put("subscribe.YourBalanceUseViewModel", viewModelComponentImpl.binding65);
        // The map is rebuilt on every create call, and a single get picks the provider. A null
        // result means the class was not registered here and skips to the exception below.
        Provider provider = (Provider) mapBuilder.build().get(cl.getName());
        if (provider != null) {
            // The provider's result is cast to ViewModel, so a provider of another type would fail
            // here with ClassCastException.
            ViewModel viewModel = (ViewModel) provider.get();
            // Kind 0 makes ResourceCloser call notifyCleared on this registry when the view model
            // closes its closeables, which throws unless that happens on the main thread.
            viewModel.addCloseable(new ResourceCloser(registry, 0));
            return viewModel;
        }
        // Reached when cl's name has no entry, for example a class listed in
        // DelegatingViewModelFactory's set but missing from the puts above.
        throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cl.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
    }
}

/*
 * Creates the ViewModel matching a fixed index, returning a new instance on every get() call with
 * no caching in this class. Constructor arguments are the singleton services and DAOs read from
 * the component's cached providers, or a fresh ChatDatabaseOperations from createChatRepository.
 * Indexes 13, 63 and 64 are constructed with no arguments. Private inject helpers then assign
 * their services, reading them through viewModelC.appComponent rather than through component.
 * Index 32 also reads from viewModelC.appComponent, and wraps a new repository together with the
 * chat API in an InboxRepository.
 */
package app.di;

import ai.braw.aicall.db.CallDao;
import ai.braw.aicall.record.AiCallRecordVm;
import ai.braw.aicall.record.CallRecordPersonInfoVm;
import ai.braw.aicall.ui.AiCallSettingViewModel;
import ai.braw.aicall.ui.CallAiHistoryViewModel;
import ai.braw.aicall.ui.CallViewModel;
import ai.braw.aicall.ui.CallingViewModel;
import ai.braw.aicall.ui.VoiceChangeViewModel;
import ai.braw.aicall.ui.pre_info.AICallIntentSelectionViewModel;
import ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel;
import ai.braw.aicall.ui.pre_info.AICallPreInfoImportantViewModel;
import ai.braw.aicall.ui.trycall.TryCallViewModel;
import ai.braw.aicall.ui.video.LivekitVideoShareViewModel;
import ai.braw.aicall.ui.video.LivekitVideoViewModel;
import ai.braw.aichat.db.dao.FaceTranslationGroupDao;
import ai.braw.aichat.db.dao.FaceTranslationMessageDao;
import ai.braw.aichat.ui.ConversationViewModel;
import ai.braw.aichat.ui.InBoxViewModel;
import ai.braw.aichat.ui.MeFragmentViewModel;
import ai.braw.aichat.ui.NumberViewModel;
import ai.braw.aichat.ui.assistant.AILineViewModel;
import ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel;
import ai.braw.aichat.ui.chat.ChatViewModel;
import ai.braw.aichat.ui.chatbot.ChatBotViewModel;
import ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel;
import ai.braw.aichat.ui.chatsetting.ChatSettingViewModel;
import ai.braw.aichat.ui.createchat.CreateChatViewModel;
import ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryViewModel;
import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel;
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel;
import ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel;
import ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel;
import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel;
import ai.braw.aichat.ui.member_management.MemberManagementViewModel;
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel;
import ai.braw.aichat.ui.right_detail.LanveTorViewModel;
import ai.braw.aichat.ui.search.SearchConversationViewModel;
import ai.braw.aiphone.push.PushServerVm;
import ai.braw.aiphone.ui.MainViewModel;
import ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel;
import ai.braw.contacts.ui.AddContactVm;
import ai.braw.contacts.ui.AiContactInfoVm;
import ai.braw.contacts.ui.search.SearchContactViewModel;
import ai.braw.libchatinput.aireply.AiReplyViewModel;
import ai.braw.number.autoreply.vm.AutoReplayViewModel;
import ai.braw.number.model.BusinessHoursViewModel;
import ai.braw.number.model.MessageSignatureViewModel;
import ai.braw.number.model.NumChooseListModel;
import ai.braw.number.model.VoiceMailEditViewModel;
import ai.braw.number.model.VoiceMailEditViewModel_Factory;
import ai.braw.number.model.VoiceMailEditViewModel_MembersInjector;
import ai.braw.number.model.VoiceMailViewModel;
import ai.braw.number.model.VoiceMailViewModel_Factory;
import ai.braw.number.model.VoiceMailViewModel_MembersInjector;
import ai.braw.setting.ui.account.AccountInfoVM;
import ai.braw.setting.ui.account.RenameVm;
import ai.braw.setting.ui.account.SetupCallerIdVm;
import ai.braw.setting.ui.block.AiBlockListVm;
import ai.braw.setting.ui.feedback.AIFeedbackVm;
import ai.braw.setting.ui.login.LoginViewModel;
import ai.braw.setting.ui.notification.NotificationVm;
import ai.braw.setting.ui.register.RegisterViewModel;
import ai.braw.setting.ui.set.CallSettingVm;
import ai.braw.setting.ui.set.EnjoyVm;
import ai.braw.setting.ui.set.RatesVm;
import ai.braw.setting.ui.set.SettingVm;

import app.db.InboxRepository;
import app.network3.ApiService;
import app.remote.AiPhoneApi;

import aireply.remote.PromptApi;

import api.UserApi;

import service.NumberService;

import api.CallService;
import api.CallAiService;

import subscribe.SubscribeBasicAndProViewModel;
import subscribe.SubscribeBasicUpgradeProViewModel;
import subscribe.SubscribeRetainViewModel;
import subscribe.SubscribeWithGiftViewModel;
import subscribe.YourBalanceUseViewModel;

import renreLor.SubscribeUpgradeVM;

// Creates each ViewModel by its index.
public final class ViewModelSwitchingProvider implements dagger.internal.Provider<Object> {
  /**
   * Supplies the dependencies for most cases. Each get() re-reads its providers, but DoubleCheck
   * returns the same instances every time.
   */
  public final AppComponent component;

  /**
   * Its appComponent field supplies the dependencies for index 32 and for the three inject
   * helpers.
   */
  public final AppComponentImpl viewModelC;

  /**
   * Chooses the case in get(). Values 0 to 65 are handled; anything else throws AssertionError.
   */
  public final int id;

  public ViewModelSwitchingProvider(AppComponent component, AppComponentImpl viewModelC, int id) {
    this.component = component;
    this.viewModelC = viewModelC;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: // ai.braw.aicall.ui.pre_info.AICallIntentSelectionViewModel
      // The pre-call screens at indexes 0 to 2 each receive exactly one dependency: either the
      // Retrofit-created CallService or the CallDao.
      return new AICallIntentSelectionViewModel((CallService) component.callService.get());

      case 1: // ai.braw.aicall.ui.pre_info.AICallPreFillInfoViewModel
      // This is the first CallDao request, so it opens the call database if no earlier binding
      // has.
      return new AICallPreFillInfoViewModel((CallDao) component.callDao.get());

      case 2: // ai.braw.aicall.ui.pre_info.AICallPreInfoImportantViewModel
      return new AICallPreInfoImportantViewModel((CallService) component.callService.get());

      case 3: // ai.braw.setting.ui.feedback.AIFeedbackVm
      // Receives the shared ApiService, the same instance that the component's getCommonService()
      // and apiService() return.
      return new AIFeedbackVm((ApiService) component.commonService.get());

      case 4: // ai.braw.aichat.ui.assistant.AILineViewModel
      // createChatRepository runs once per ViewModel. This screen gets its own
      // ChatDatabaseOperations, while the DAOs inside it are shared with indexes 20 to 23, 25, 32
      // and 52.
      return new AILineViewModel((ApiService) component.commonService.get(), component.createChatRepository());

      case 5: // ai.braw.setting.ui.account.AccountInfoVM
      // UserApi and ApiService are built from the same Retrofit and OkHttpClient, so requests from
      // both pass through the TokenInterceptor.
      return new AccountInfoVM((UserApi) component.userService.get(), (ApiService) component.commonService.get());

      case 6: // ai.braw.aichat.ui.bluetooth.AddBluetoothDeviceViewModel
      return new AddBluetoothDeviceViewModel((ApiService) component.commonService.get());

      case 7: // ai.braw.contacts.ui.AddContactVm
      return new AddContactVm((ApiService) component.commonService.get());

      case 8: // ai.braw.setting.ui.block.AiBlockListVm
      // Screens at 8, 17, 42, 49 and 54 take only UserApi.
      return new AiBlockListVm((UserApi) component.userService.get());

      case 9: // ai.braw.aicall.record.AiCallRecordVm
      // Combines the remote CallService with the local CallDao. Whichever ViewModel first asks for
      // a CallDao triggers the opening of the call database.
      return new AiCallRecordVm((CallService) component.callService.get(), (CallDao) component.callDao.get());

      case 10: // ai.braw.aicall.ui.AiCallSettingViewModel
      return new AiCallSettingViewModel((CallAiService) component.callAiService.get(), (ApiService) component.commonService.get());

      case 11: // ai.braw.contacts.ui.AiContactInfoVm
      return new AiContactInfoVm((ApiService) component.commonService.get());

      case 12: // ai.braw.libchatinput.aireply.AiReplyViewModel
      // The only case here that uses aIKeyboardService, which SwitchingProvider creates as a
      // PromptApi.
      return new AiReplyViewModel((PromptApi) component.aIKeyboardService.get());

      case 13: // ai.braw.number.autoreply.vm.AutoReplayViewModel
      // Built by a helper that constructs the ViewModel with no arguments and then assigns
      // commonService.
      return autoReplay();

      case 14: // ai.braw.number.model.BusinessHoursViewModel
      // NumberService and ApiService both come from the shared Retrofit.
      return new BusinessHoursViewModel((NumberService) component.numberService.get(), (ApiService) component.commonService.get());

      case 15: // ai.braw.aicall.ui.CallAiHistoryViewModel
      // Takes the CallDao first, followed by two Retrofit-created APIs.
      return new CallAiHistoryViewModel((CallDao) component.callDao.get(), (ApiService) component.commonService.get(), (CallAiService) component.callAiService.get());

      case 16: // ai.braw.aicall.record.CallRecordPersonInfoVm
      // Needs only local call data, so no network API is created for this screen.
      return new CallRecordPersonInfoVm((CallDao) component.callDao.get());

      case 17: // ai.braw.setting.ui.set.CallSettingVm
      return new CallSettingVm((UserApi) component.userService.get());

      case 18: // ai.braw.aicall.ui.CallViewModel
      return new CallViewModel((ApiService) component.commonService.get(), (CallDao) component.callDao.get());

      case 19: // ai.braw.aicall.ui.CallingViewModel
      // Takes all four call-related singletons. If any of them is requested for the first time
      // here, that request builds its own chain: the CallDao opens the call database, and the
      // first API creates the shared Retrofit and OkHttpClient.
      return new CallingViewModel((ApiService) component.commonService.get(), (CallService) component.callService.get(), (CallAiService) component.callAiService.get(),
          (CallDao) component.callDao.get());

      case 20: // ai.braw.aichat.ui.chatbot.ChatBotViewModel
      // The chat screens at 20, 21, 23 and 25 take only a repository. Each receives its own
      // ChatDatabaseOperations object wrapping the same DAO instances.
      return new ChatBotViewModel(component.createChatRepository());

      case 21: // ai.braw.aichat.ui.chatsetting.ChatBroadCastContactViewModel
      return new ChatBroadCastContactViewModel(component.createChatRepository());

      case 22: // ai.braw.aichat.ui.chatsetting.ChatSettingViewModel
      // Combines the shared ApiService with a fresh repository, in that argument order.
      return new ChatSettingViewModel((ApiService) component.commonService.get(), component.createChatRepository());

      case 23: // ai.braw.aichat.ui.chat.ChatViewModel
      return new ChatViewModel(component.createChatRepository());

      case 24: // ai.braw.aichat.ui.ConversationViewModel
      // Uses the AiPhoneApi created by SwitchingProvider index 7 rather than a repository.
      return new ConversationViewModel((AiPhoneApi) component.aiChatService.get());

      case 25: // ai.braw.aichat.ui.createchat.CreateChatViewModel
      return new CreateChatViewModel(component.createChatRepository());

      case 26: // ai.braw.setting.ui.set.EnjoyVm
      // Takes no dependencies, so the instance is created directly; the same holds for indexes 40,
      // 43, 51, 60 and 62.
      return new EnjoyVm();

      case 27: // ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
      // Indexes 27 and 41 take the same four dependencies in the same order. Both DAO arguments
      // come from the one cached ChatDatabase.
      return new ZalvoNiaActivityViewModel((ApiService) component.commonService.get(), (AiPhoneApi) component.aiChatService.get(),
          (FaceTranslationMessageDao) component.faceTranslationMessageDao.get(), (FaceTranslationGroupDao) component.faceTranslationGroupDao.get());

      case 28: // ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailViewModel
      // The history screens each read only one face-translation DAO: the message DAO here and the
      // group DAO at index 29.
      return new ZalvoNiaHistoryDetailViewModel((FaceTranslationMessageDao) component.faceTranslationMessageDao.get());

      case 29: // ai.braw.aichat.ui.face_trans.history.ZalvoNiaHistoryViewModel
      return new ZalvoNiaHistoryViewModel((FaceTranslationGroupDao) component.faceTranslationGroupDao.get());

      case 30: // ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
      // Takes the same arguments as index 27 minus AiPhoneApi.
      return new ZalvoNiaLocalViewModel((ApiService) component.commonService.get(), (FaceTranslationMessageDao) component.faceTranslationMessageDao.get(),
          (FaceTranslationGroupDao) component.faceTranslationGroupDao.get());

      case 31: // ai.braw.aichat.ui.face_trans.trans.FaceVoiceGreetingViewModel
      // Needs only the chat AiPhoneApi, like index 24.
      return new FaceVoiceGreetingViewModel((AiPhoneApi) component.aiChatService.get());

      case 32: { // ai.braw.aichat.ui.InBoxViewModel
        // Reads from viewModelC.appComponent instead of component. Its createChatRepository still
        // returns a ChatDatabaseOperations used by this InboxViewModel alone.
        AppComponent appComponent = viewModelC.appComponent;
        // A new InboxRepository is built on each get(), pairing the new repository with the shared
        // AiPhoneApi.
        return new InBoxViewModel(new InboxRepository(appComponent.createChatRepository(), (AiPhoneApi) appComponent.aiChatService.get()));
      }

      case 33: // ai.braw.aiphone.viewmodel.InputInvitationCodeViewModel
      return new InputInvitationCodeViewModel((ApiService) component.commonService.get());

      case 34: // ai.braw.aicall.ui.video.LivekitVideoShareViewModel
      // The video screens take CallService plus either ApiService (index 34) or CallDao (index
      // 35).
      return new LivekitVideoShareViewModel((CallService) component.callService.get(), (ApiService) component.commonService.get());

      case 35: // ai.braw.aicall.ui.video.LivekitVideoViewModel
      return new LivekitVideoViewModel((CallService) component.callService.get(), (CallDao) component.callDao.get());

      case 36: // ai.braw.setting.ui.login.LoginViewModel
      // Login, registration (48) and settings (53) take UserApi followed by ApiService.
      return new LoginViewModel((UserApi) component.userService.get(), (ApiService) component.commonService.get());

      case 37: // ai.braw.aiphone.ui.MainViewModel
      // Pairs the shared ApiService with the chat AiPhoneApi, in that order.
      return new MainViewModel((ApiService) component.commonService.get(), (AiPhoneApi) component.aiChatService.get());

      case 38: // ai.braw.aichat.ui.MeFragmentViewModel
      return new MeFragmentViewModel((ApiService) component.commonService.get());

      case 39: // ai.braw.aichat.ui.member_management.MemberManagementViewModel
      return new MemberManagementViewModel((ApiService) component.commonService.get());

      case 40: // ai.braw.number.model.MessageSignatureViewModel
      return new MessageSignatureViewModel();

      case 41: // ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
      return new NewZalvoNiaViewModel((ApiService) component.commonService.get(), (AiPhoneApi) component.aiChatService.get(),
          (FaceTranslationMessageDao) component.faceTranslationMessageDao.get(), (FaceTranslationGroupDao) component.faceTranslationGroupDao.get());

      case 42: // ai.braw.setting.ui.notification.NotificationVm
      return new NotificationVm((UserApi) component.userService.get());

      case 43: // ai.braw.number.model.NumChooseListModel
      return new NumChooseListModel();

      case 44: // ai.braw.aichat.ui.NumberViewModel
      // Like most remaining cases, this needs only the shared ApiService.
      return new NumberViewModel((ApiService) component.commonService.get());

      case 45: // ai.braw.aichat.ui.photo_trans.CalsaToViewModel
      return new CalsaToViewModel((ApiService) component.commonService.get());

      case 46: // ai.braw.aiphone.push.PushServerVm
      return new PushServerVm((ApiService) component.commonService.get());

      case 47: // ai.braw.setting.ui.set.RatesVm
      return new RatesVm((ApiService) component.commonService.get());

      case 48: // ai.braw.setting.ui.register.RegisterViewModel
      return new RegisterViewModel((UserApi) component.userService.get(), (ApiService) component.commonService.get());

      case 49: // ai.braw.setting.ui.account.RenameVm
      return new RenameVm((UserApi) component.userService.get());

      case 50: // ai.braw.aichat.ui.right_detail.LanveTorViewModel
      return new LanveTorViewModel((ApiService) component.commonService.get());

      case 51: // ai.braw.contacts.ui.search.SearchContactViewModel
      return new SearchContactViewModel();

      case 52: // ai.braw.aichat.ui.search.SearchConversationViewModel
      // Takes the same two services in the same order as the login screen at 36.
      return new SearchConversationViewModel(component.createChatRepository());

      case 53: // ai.braw.setting.ui.set.SettingVm
      return new SettingVm((UserApi) component.userService.get(), (ApiService) component.commonService.get());

      case 54: // ai.braw.setting.ui.account.SetupCallerIdVm
      return new SetupCallerIdVm((UserApi) component.userService.get());

      case 55: // subscribe.SubscribeBasicAndProViewModel
      // The subscription screens at 55 to 59 and 65 all take only ApiService.
      return new SubscribeBasicAndProViewModel((ApiService) component.commonService.get());

      case 56: // subscribe.SubscribeBasicUpgradeProViewModel
      return new SubscribeBasicUpgradeProViewModel((ApiService) component.commonService.get());

      case 57: // subscribe.SubscribeRetainViewModel
      return new SubscribeRetainViewModel((ApiService) component.commonService.get());

      case 58: // renreLor.SubscribeUpgradeVM
      return new SubscribeUpgradeVM((ApiService) component.commonService.get());

      case 59: // subscribe.SubscribeWithGiftViewModel
      return new SubscribeWithGiftViewModel((ApiService) component.commonService.get());

      case 60: // ai.braw.aicall.ui.trycall.TryCallViewModel
      return new TryCallViewModel();

      case 61: // ai.braw.aichat.ui.face_trans.txt_trans.TxtTransViewModel
      // Uses the face-translation group DAO together with AiPhoneApi, but not the message DAO.
      return new TxtTransViewModel((AiPhoneApi) component.aiChatService.get(), (FaceTranslationGroupDao) component.faceTranslationGroupDao.get());

      case 62: // ai.braw.aicall.ui.VoiceChangeViewModel
      return new VoiceChangeViewModel();

      case 63: // ai.braw.number.model.VoiceMailEditViewModel
      // Created through the factory's newInstance(), then filled in by
      // injectVoiceMailEditViewModel. NumberService is set after construction, so the ViewModel's
      // constructor cannot use it.
      return voiceMailEditViewModel();

      case 64: // ai.braw.number.model.VoiceMailViewModel
      // Follows the same two steps as index 63, but receives both ApiService and NumberService.
      return voiceMailViewModel();

      case 65: // subscribe.YourBalanceUseViewModel
      return new YourBalanceUseViewModel((ApiService) component.commonService.get());

      default: throw new AssertionError(id);
    }
  }

  /**
   * The steps run in a fixed order, create and then inject, and the instance returned is the one
   * that was injected.
   */
  private VoiceMailEditViewModel voiceMailEditViewModel() {
    return injectVoiceMailEditViewModel(VoiceMailEditViewModel_Factory.newInstance());
  }

  private VoiceMailViewModel voiceMailViewModel() {
    return injectVoiceMailViewModel(VoiceMailViewModel_Factory.newInstance());
  }

  /**
   * Uses the same pattern as the VoiceMail helpers, but with a plain no-argument constructor
   * instead of a factory.
   */
  private AutoReplayViewModel autoReplay() {
    return injectAutoReplayViewModel(new AutoReplayViewModel());
  }

  private VoiceMailEditViewModel injectVoiceMailEditViewModel(VoiceMailEditViewModel instance) {
    // Sets only NumberService through the members injector; the edit screen receives no
    // ApiService.
    VoiceMailEditViewModel_MembersInjector.injectNumberService(instance, (NumberService) viewModelC.appComponent.numberService.get());
    return instance;
  }

  private AutoReplayViewModel injectAutoReplayViewModel(AutoReplayViewModel instance) {
    // Assigns the field directly instead of through a members injector. Because
    // AutoReplayViewModel is in another package, commonService must stay public for this line to
    // compile.
    instance.commonService = (ApiService) viewModelC.appComponent.commonService.get();
    return instance;
  }

  private VoiceMailViewModel injectVoiceMailViewModel(VoiceMailViewModel instance) {
    AppComponent appComponent = viewModelC.appComponent;
    // Both services are the component's cached singletons, shared with every other ViewModel that
    // uses them.
    VoiceMailViewModel_MembersInjector.injectCommonService(instance, (ApiService) appComponent.commonService.get());
    VoiceMailViewModel_MembersInjector.injectNumberService(instance, (NumberService) appComponent.numberService.get());
    return instance;
  }
}

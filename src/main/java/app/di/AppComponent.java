package app.di;

import ai.braw.aicall.db.CallDao;
import ai.braw.aicall.db.CallDaoPoint;
import ai.braw.aichat.db.dao.ChatConversationDao;
import ai.braw.aichat.db.dao.ChatGroupDao;
import ai.braw.aichat.db.dao.ChatGroupMemberDao;
import ai.braw.aichat.db.dao.ChatMessageDao;
import ai.braw.aichat.db.dao.ChatUserDao;
import ai.braw.aichat.db.dao.FaceTranslationGroupDao;

import app.chat.ChatAccessor;
import app.chat.ChatEntryPoint;
import app.chat.ChatProvider;
import app.db.ChatDatabaseOperations;
import app.dialog.TextUtils2;
import app.network3.ActivitySpeechVoiceSettingBinding;
import app.network3.ApiService;

import api.UserApiProvider;

import call.PreCallService;

/**
 * Holds one provider per app-wide binding and hands out the DAOs, services and chat repository
 * built from them.
 */
public final class AppComponent implements CallDaoPoint, PreCallService, ChatProvider, ChatEntryPoint, ChatAccessor, ComponentMarker, ActivitySpeechVoiceSettingBinding, UserApiProvider, zk.a_2, dagger.hilt.android.internal.managers.d_2, dl.a_2 {
  /**
   * Supplies the context both databases are opened with in SwitchingProvider cases 1 and 9.
   */
  public final cl.a_2 appContextModule;

  public final AppComponent selfComponent = this;

  public final im.a_2 callDatabase;

  public final im.a_2 callDao;

  public final im.a_2 okHttpClient;

  public final im.a_2 retrofit;

  public final im.a_2 callService;

  public final im.a_2 callAiService;

  public final im.a_2 commonService;

  public final im.a_2 aiChatService;

  public final im.a_2 chatDatabase;

  public final im.a_2 chatUserDao;

  public final im.a_2 chatConversationDao;

  public final im.a_2 chatMessageDao;

  public final im.a_2 chatGroupDao;

  public final im.a_2 chatGroupMemberDao;

  public final im.a_2 faceTranslationGroupDao;

  public final im.a_2 sharedHelper;

  public final im.a_2 userService;

  public final im.a_2 numberService;

  public final im.a_2 aIKeyboardService;

  public final im.a_2 faceTranslationMessageDao;

  /**
   * Each index must equal the case in SwitchingProvider.get that builds this field's type. The
   * numbers do not follow field order (callDatabase is 1, callDao is 0), so a new binding needs a
   * new case and a matching index here.
   */
  public AppComponent(cl.a_2 appContextModuleParam) {
    this.appContextModule = appContextModuleParam;
    this.callDatabase = TextUtils2.toObservable(this, 1);
    this.callDao = TextUtils2.toObservable(this, 0);
    this.okHttpClient = TextUtils2.toObservable(this, 4);
    this.retrofit = TextUtils2.toObservable(this, 3);
    this.callService = TextUtils2.toObservable(this, 2);
    this.callAiService = TextUtils2.toObservable(this, 5);
    this.commonService = TextUtils2.toObservable(this, 6);
    this.aiChatService = TextUtils2.toObservable(this, 7);
    this.chatDatabase = TextUtils2.toObservable(this, 9);
    this.chatUserDao = TextUtils2.toObservable(this, 8);
    this.chatConversationDao = TextUtils2.toObservable(this, 10);
    this.chatMessageDao = TextUtils2.toObservable(this, 11);
    this.chatGroupDao = TextUtils2.toObservable(this, 12);
    this.chatGroupMemberDao = TextUtils2.toObservable(this, 13);
    this.faceTranslationGroupDao = TextUtils2.toObservable(this, 14);
    this.sharedHelper = TextUtils2.toObservable(this, 15);
    this.userService = TextUtils2.toObservable(this, 16);
    this.numberService = TextUtils2.toObservable(this, 17);
    this.aIKeyboardService = TextUtils2.toObservable(this, 18);
    this.faceTranslationMessageDao = TextUtils2.toObservable(this, 19);
  }

  /**
   * Returns a new ChatDatabaseOperations on every call, built from six chat DAOs that all come
   * from chatDatabase. FaceTranslationMessageDao is not among them; ViewModels needing it read
   * faceTranslationMessageDao directly.
   */
  public final ChatDatabaseOperations createChatRepository() {
    return new ChatDatabaseOperations((ChatUserDao) chatUserDao.get(), (ChatConversationDao) chatConversationDao.get(), (ChatMessageDao) chatMessageDao.get(),
        (ChatGroupDao) chatGroupDao.get(), (ChatGroupMemberDao) chatGroupMemberDao.get(), (FaceTranslationGroupDao) faceTranslationGroupDao.get());
  }

  public final ApiService getCommonService() {
    return (ApiService) commonService.get();
  }

  @Override
  public final CallDao getCallDao() {
    return (CallDao) callDao.get();
  }
}

/*
 * Holds the application-wide object graph: one lazily created, cached instance per binding, each
 * produced by a SwitchingProvider chosen by an index. The constructor only wraps providers and
 * builds nothing. A binding's own dependencies are read from this component's other provider
 * fields at its first get(), so the first get() of a DAO also opens its database, and the first
 * get() of an API also builds the shared Retrofit and OkHttpClient. The accessor methods and
 * createChatRepository hand these shared instances to callers, and retainedComponentBuilder
 * creates ActivityComponent instances that are given this component.
 */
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.network3.ApiService;


import call.PreCallService;

public final class AppComponent implements CallDaoPoint, PreCallService, ChatProvider, ChatEntryPoint, ChatAccessor, app.chat.ChatAPIServiceEntryPoint, aiservice.CallAiServiceEntryPoint, GeneratedComponent, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
  /**
   * Supplies the Application (SwitchingProvider index 1) and the Context (index 9) used to open
   * the call and chat databases.
   */
  public final ApplicationContextModule appContextModule;

  public final AppComponent selfComponent = this;

  /**
   * Every provider field is raw, and callers cast its result. The cast must agree with the index
   * given to SwitchingProvider. A mismatch only shows up at run time, as a ClassCastException on
   * get().
   */
  public final Provider callDatabase;

  /**
   * Index 0 reads callDatabase, so the first get() here also opens the call database; later calls
   * return the cached DAO.
   */
  public final Provider callDao;

  /**
   * Every Retrofit-created API reaches this client through retrofit (index 3), so all of them
   * share one client and its TokenInterceptor.
   */
  public final Provider okHttpClient;

  public final Provider retrofit;

  public final Provider callService;

  public final Provider callAiService;

  public final Provider commonService;

  public final Provider aiChatService;

  /**
   * Opened once. Every chat DAO field, faceTranslationMessageDao included, is derived from this
   * single instance.
   */
  public final Provider chatDatabase;

  public final Provider chatUserDao;

  public final Provider chatConversationDao;

  public final Provider chatMessageDao;

  public final Provider chatGroupDao;

  public final Provider chatGroupMemberDao;

  public final Provider faceTranslationGroupDao;

  public final Provider sharedHelper;

  public final Provider userService;

  public final Provider numberService;

  public final Provider aIKeyboardService;

  public final Provider faceTranslationMessageDao;

  /**
   * SwitchingProvider keeps the reference to this component and reads its fields only inside
   * get(). No get() may run before the last assignment below, but the order of the assignments
   * does not matter: callDao (index 0) is assigned after callDatabase, yet it only reads that
   * field later.
   */
  public AppComponent(ApplicationContextModule appContextModuleParam) {
    this.appContextModule = appContextModuleParam;
    // DoubleCheck.provider stores the first result and returns it on every later get(), so each
    // binding is a single shared instance for this component.
    this.callDatabase = DoubleCheck.provider(new SwitchingProvider(this, 1));
    this.callDao = DoubleCheck.provider(new SwitchingProvider(this, 0));
    this.okHttpClient = DoubleCheck.provider(new SwitchingProvider(this, 4));
    this.retrofit = DoubleCheck.provider(new SwitchingProvider(this, 3));
    this.callService = DoubleCheck.provider(new SwitchingProvider(this, 2));
    this.callAiService = DoubleCheck.provider(new SwitchingProvider(this, 5));
    this.commonService = DoubleCheck.provider(new SwitchingProvider(this, 6));
    this.aiChatService = DoubleCheck.provider(new SwitchingProvider(this, 7));
    this.chatDatabase = DoubleCheck.provider(new SwitchingProvider(this, 9));
    this.chatUserDao = DoubleCheck.provider(new SwitchingProvider(this, 8));
    this.chatConversationDao = DoubleCheck.provider(new SwitchingProvider(this, 10));
    this.chatMessageDao = DoubleCheck.provider(new SwitchingProvider(this, 11));
    this.chatGroupDao = DoubleCheck.provider(new SwitchingProvider(this, 12));
    this.chatGroupMemberDao = DoubleCheck.provider(new SwitchingProvider(this, 13));
    this.faceTranslationGroupDao = DoubleCheck.provider(new SwitchingProvider(this, 14));
    this.sharedHelper = DoubleCheck.provider(new SwitchingProvider(this, 15));
    this.userService = DoubleCheck.provider(new SwitchingProvider(this, 16));
    this.numberService = DoubleCheck.provider(new SwitchingProvider(this, 17));
    this.aIKeyboardService = DoubleCheck.provider(new SwitchingProvider(this, 18));
    this.faceTranslationMessageDao = DoubleCheck.provider(new SwitchingProvider(this, 19));
  }

  /**
   * Returns a new ChatDatabaseOperations on every call; only the six DAO arguments are shared. For
   * example, two ViewModels that each call this get different repository objects that wrap the
   * same DAO instances.
   */
  public final ChatDatabaseOperations createChatRepository() {
    return new ChatDatabaseOperations((ChatUserDao) chatUserDao.get(), (ChatConversationDao) chatConversationDao.get(), (ChatMessageDao) chatMessageDao.get(),
        (ChatGroupDao) chatGroupDao.get(), (ChatGroupMemberDao) chatGroupMemberDao.get(), (FaceTranslationGroupDao) faceTranslationGroupDao.get());
  }

  /**
   * Returns the same cached instance as apiService(); both read commonService.
   */
  public final ApiService getCommonService() {
    return (ApiService) commonService.get();
  }

  /**
   * Builds the component that outlives configuration changes of one activity (ActivityComponent).
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        // Each build() call creates a new ActivityComponent and passes it this component.
        return new ActivityComponent(AppComponent.this);
      }
    };
  }

  @Override
  public final api.CallService getCallService() {
    // The cast holds only as long as callService keeps index 2, which creates CallService from the
    // shared Retrofit.
    return (api.CallService) callService.get();
  }

  @Override
  public final ApiService apiService() {
    return (ApiService) commonService.get();
  }

  @Override
  public final CallDao getCallDao() {
    // The first call also opens the call database through index 1.
    return (CallDao) callDao.get();
  }

  @Override
  public final app.remote.AiPhoneApi aiChatService() {
    return (app.remote.AiPhoneApi) aiChatService.get();
  }

  @Override
  public final api.CallAiService callAiService() {
    return (api.CallAiService) callAiService.get();
  }

  /** No binding disables Hilt's fragment context fix: the set stays empty. */
  @Override
  public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
    return java.util.Collections.emptySet();
  }
}

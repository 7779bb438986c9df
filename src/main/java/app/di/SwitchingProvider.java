/*
 * Builds the object behind one AppComponent binding, selected by the index fixed at construction.
 * get() creates a new object on every call; AppComponent wraps each instance in DoubleCheck, which
 * is what makes a binding built only once. Dependencies are fetched through the component's other
 * cached providers. Network APIs chain through retrofit to okHttpClient, and DAOs chain to their
 * database. A whole chain is resolved on the first request for any of its members.
 */
package app.di;

import ai.braw.aicall.db.CallDatabase;
import ai.braw.aicall.db.CallRoom_GetCallDatabaseFactory;
import ai.braw.aicall.db.CallRoom_ProvideCallDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideChatConversationDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideChatDatabaseFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideChatGroupDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideChatGroupMemberDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideChatMessageDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideChatUserDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideFaceTranslationGroupGroupDaoFactory;
import ai.braw.aichat.db.ChatDBModule_ProvideFaceTranslationMessageDaoFactory;
import ai.braw.aichat.db.ChatDatabase;

import android.app.Application;
import android.content.Context;

import aireply.remote.PromptApi;

import api.UserApi;

import app.network3.ApiService;
import app.network3.TokenInterceptor;
import app.remote.AiPhoneApi;

import api.CallService;
import api.CallAiService;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import service.NumberService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import shared.SharedHelper;

// Creates each binding of AppComponent by its index.
public final class SwitchingProvider implements Provider<Object> {
  /**
   * Read only inside get(), so all of its provider fields must be assigned before the first get().
   */
  public final AppComponent component;

  /**
   * Selects the switch case. Values 0 to 19 are handled; any other value makes get() throw an
   * AssertionError that carries the id.
   */
  public final int id;

  public SwitchingProvider(AppComponent component, int id) {
    this.component = component;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: // ai.braw.aicall.db.CallDao
      // Reads the cached CallDatabase rather than building a new one, so the DAO and every other
      // reader of callDatabase share one database.
      return CallRoom_ProvideCallDaoFactory.provideCallDao((CallDatabase) component.callDatabase.get());

      case 1: { // ai.braw.aicall.db.CallDatabase
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appContextModule);
        // Dagger's check throws NullPointerException if the module returned null, so the database
        // factory never receives a null Application.
        Preconditions.checkNotNullFromProvides(application);
        return CallRoom_GetCallDatabaseFactory.getCallDatabase(application);
      }

      case 2: // call.CallService
      // Cases 2, 5, 6, 7, 16, 17 and 18 all create their API proxy from the same cached Retrofit.
      // For example, CallService here and CallAiService in case 5 share one client, one base URL
      // and one Gson converter.
      return ((Retrofit) component.retrofit.get()).create(CallService.class);

      case 3: { // retrofit2.Retrofit
        OkHttpClient client = (OkHttpClient) component.okHttpClient.get();
        // Gson converts request and response bodies. Every API created from this Retrofit resolves
        // its relative paths against TokenInterceptor.BASE_URL.
        return new Retrofit.Builder().client(client)
            .addConverterFactory(GsonConverterFactory.create()).baseUrl(TokenInterceptor.BASE_URL).build();
      }

      case 4: { // okhttp3.OkHttpClient
        // followSslRedirects(false) stops OkHttp from following redirects that switch between HTTP
        // and HTTPS. The TokenInterceptor sees every request made through this client.
        OkHttpClient client = new OkHttpClient.Builder().followSslRedirects(false).addInterceptor(new TokenInterceptor())
            .build();
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      case 5: // call.ICallAiService
      return ((Retrofit) component.retrofit.get()).create(CallAiService.class);

      case 6: // app.network3.ApiService
      return ((Retrofit) component.retrofit.get()).create(ApiService.class);

      case 7: // app.remote.AiPhoneApi
      return ((Retrofit) component.retrofit.get()).create(AiPhoneApi.class);

      case 8: // ai.braw.aichat.db.dao.ChatUserDao
      // Cases 8, 10 to 14 and 19 each take their DAO from the one cached ChatDatabase, so
      // whichever of them runs first opens it.
      return ChatDBModule_ProvideChatUserDaoFactory.provideChatUserDao((ChatDatabase) component.chatDatabase.get());

      case 9: { // ai.braw.aichat.db.ChatDatabase
        // The chat database is opened from a Context, whereas case 1 asks for the Application;
        // both come from the same appContextModule.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.appContextModule);
        Preconditions.checkNotNullFromProvides(context);
        return ChatDBModule_ProvideChatDatabaseFactory.provideChatDatabase(context);
      }

      case 10: // ai.braw.aichat.db.dao.ChatConversationDao
      return ChatDBModule_ProvideChatConversationDaoFactory.provideChatConversationDao((ChatDatabase) component.chatDatabase.get());

      case 11: // ai.braw.aichat.db.dao.ChatMessageDao
      return ChatDBModule_ProvideChatMessageDaoFactory.provideChatMessageDao((ChatDatabase) component.chatDatabase.get());

      case 12: // ai.braw.aichat.db.dao.ChatGroupDao
      return ChatDBModule_ProvideChatGroupDaoFactory.provideChatGroupDao((ChatDatabase) component.chatDatabase.get());

      case 13: // ai.braw.aichat.db.dao.ChatGroupMemberDao
      return ChatDBModule_ProvideChatGroupMemberDaoFactory.provideChatGroupMemberDao((ChatDatabase) component.chatDatabase.get());

      case 14: // ai.braw.aichat.db.dao.FaceTranslationGroupDao
      return ChatDBModule_ProvideFaceTranslationGroupGroupDaoFactory.provideFaceTranslationGroupGroupDao((ChatDatabase) component.chatDatabase.get());

      case 15: // shared.SharedHelper
      // Takes no dependencies; DoubleCheck in AppComponent keeps the single instance.
      return new SharedHelper();

      case 16: // api.UserApi
      return ((Retrofit) component.retrofit.get()).create(UserApi.class);

      case 17: // number.NumberService
      return ((Retrofit) component.retrofit.get()).create(NumberService.class);

      case 18: // aireply.remote.PromptApi
      return ((Retrofit) component.retrofit.get()).create(PromptApi.class);

      case 19: // ai.braw.aichat.db.dao.FaceTranslationMessageDao
      return ChatDBModule_ProvideFaceTranslationMessageDaoFactory.provideFaceTranslationMessageDao((ChatDatabase) component.chatDatabase.get());

      // Reached only for an index that AppComponent does not assign; the error message is the id
      // itself.
      default: throw new AssertionError(id);
    }
  }
}

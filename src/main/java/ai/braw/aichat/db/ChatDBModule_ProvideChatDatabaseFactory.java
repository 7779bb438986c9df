package ai.braw.aichat.db;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideChatDatabase: the app component (app/di SwitchingProvider) calls
 * its static provideChatDatabase.
 */
public final class ChatDBModule_ProvideChatDatabaseFactory {
  private ChatDBModule_ProvideChatDatabaseFactory() {
  }

  public static ChatDatabase provideChatDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideChatDatabase(context));
  }
}

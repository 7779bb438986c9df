package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.ChatConversationDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideChatConversationDao: the app component (app/di SwitchingProvider) calls
 * its static provideChatConversationDao.
 */
public final class ChatDBModule_ProvideChatConversationDaoFactory {
  private ChatDBModule_ProvideChatConversationDaoFactory() {
  }

  public static ChatConversationDao provideChatConversationDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideChatConversationDao(database));
  }
}

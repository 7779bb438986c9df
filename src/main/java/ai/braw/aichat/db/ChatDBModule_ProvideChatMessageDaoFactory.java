package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.ChatMessageDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideChatMessageDao: the app component (app/di SwitchingProvider) calls
 * its static provideChatMessageDao.
 */
public final class ChatDBModule_ProvideChatMessageDaoFactory {
  private ChatDBModule_ProvideChatMessageDaoFactory() {
  }

  public static ChatMessageDao provideChatMessageDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideChatMessageDao(database));
  }
}

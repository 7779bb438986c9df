package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.ChatGroupDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideChatGroupDao: the app component (app/di SwitchingProvider) calls
 * its static provideChatGroupDao.
 */
public final class ChatDBModule_ProvideChatGroupDaoFactory {
  private ChatDBModule_ProvideChatGroupDaoFactory() {
  }

  public static ChatGroupDao provideChatGroupDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideChatGroupDao(database));
  }
}

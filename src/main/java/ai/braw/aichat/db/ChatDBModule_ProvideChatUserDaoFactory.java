package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.ChatUserDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideChatUserDao: the app component (app/di SwitchingProvider) calls
 * its static provideChatUserDao.
 */
public final class ChatDBModule_ProvideChatUserDaoFactory {
  private ChatDBModule_ProvideChatUserDaoFactory() {
  }

  public static ChatUserDao provideChatUserDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideChatUserDao(database));
  }
}

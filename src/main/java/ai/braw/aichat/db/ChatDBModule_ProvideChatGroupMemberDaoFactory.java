package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.ChatGroupMemberDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideChatGroupMemberDao: the app component (app/di SwitchingProvider) calls
 * its static provideChatGroupMemberDao.
 */
public final class ChatDBModule_ProvideChatGroupMemberDaoFactory {
  private ChatDBModule_ProvideChatGroupMemberDaoFactory() {
  }

  public static ChatGroupMemberDao provideChatGroupMemberDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideChatGroupMemberDao(database));
  }
}

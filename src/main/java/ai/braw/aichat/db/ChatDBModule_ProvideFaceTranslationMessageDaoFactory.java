package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.FaceTranslationMessageDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideFaceTranslationMessageDao: the app component (app/di SwitchingProvider) calls
 * its static provideFaceTranslationMessageDao.
 */
public final class ChatDBModule_ProvideFaceTranslationMessageDaoFactory {
  private ChatDBModule_ProvideFaceTranslationMessageDaoFactory() {
  }

  public static FaceTranslationMessageDao provideFaceTranslationMessageDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideFaceTranslationMessageDao(database));
  }
}

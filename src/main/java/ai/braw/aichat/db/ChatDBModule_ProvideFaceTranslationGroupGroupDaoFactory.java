package ai.braw.aichat.db;

import ai.braw.aichat.db.dao.FaceTranslationGroupDao;
import dagger.internal.Preconditions;

/**
 * Dagger's factory for ChatDBModule.provideFaceTranslationGroupGroupDao: the app component (app/di SwitchingProvider) calls
 * its static provideFaceTranslationGroupGroupDao.
 */
public final class ChatDBModule_ProvideFaceTranslationGroupGroupDaoFactory {
  private ChatDBModule_ProvideFaceTranslationGroupGroupDaoFactory() {
  }

  public static FaceTranslationGroupDao provideFaceTranslationGroupGroupDao(ChatDatabase database) {
    return Preconditions.checkNotNullFromProvides(ChatDBModule.INSTANCE.provideFaceTranslationGroupGroupDao(database));
  }
}

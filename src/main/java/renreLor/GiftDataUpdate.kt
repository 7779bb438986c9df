package renreLor

import ai.braw.common.base.app.BaseApplication
import app.chat.ChatEntryPoint
import app.network3.loadSubscribeGiftInfo
import dagger.hilt.EntryPoints

/**
 * The gift data of SubscribeUpgradeForGiftActivity: after the upgrade bought for the gift is
 * delivered, the user's gift rights (BaseApplication.instance.user.rightsListInfo) are read again
 * from the server.
 */
object dbUtils {
    suspend fun updateSendGiftData() {
        EntryPoints.get(BaseApplication.instance, ChatEntryPoint::class.java).getCommonService()
            .loadSubscribeGiftInfo {}
    }
}

package app.chat

import ai.braw.common.base.app.BaseApplication
import dagger.hilt.EntryPoints

internal object ChatApiProvider : () -> ApiService {
    /**
     * Looks up the Hilt entry point on every call, so BaseApplication.instance must already exist.
     */
    override fun invoke(): ApiService = EntryPoints.get(BaseApplication.instance, ChatAPIServiceEntryPoint::class.java).aiChatService()
}

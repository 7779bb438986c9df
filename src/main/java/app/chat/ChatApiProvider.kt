/*
 * Supplies the AiPhoneApi on each call by looking it up through a Hilt entry point on the
 * application instance.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import dagger.hilt.EntryPoints
import app.remote.AiPhoneApi

internal object ChatApiProvider : () -> AiPhoneApi {
    override fun invoke(): AiPhoneApi = EntryPoints.get(BaseApplication.instance, ChatAPIServiceEntryPoint::class.java).aiChatService()
}

/*
 * Wraps the arguments in an OpenSubscribePageAction and hands it to loadSubscribeGiftInfo on the
 * common service from the Hilt AppComponent.
 */
package unnamed

import ai.braw.common.base.app.BaseApplication
import android.content.Context
import app.di.AppComponent
import app.network3.loadSubscribeGiftInfo
import dagger.hilt.EntryPoints

suspend fun sendEventCoroutine(
    context: Context,
    category: String?,
    action: String?,
    source: String?,
    target: String?,
    forceSend: Boolean
) {
    // The component comes from BaseApplication.instance; context only travels inside the action.
    EntryPoints.get(BaseApplication.instance, AppComponent::class.java)
        .getCommonService()
        .loadSubscribeGiftInfo(OpenSubscribePageAction(context, category, action, source, target, forceSend))
}

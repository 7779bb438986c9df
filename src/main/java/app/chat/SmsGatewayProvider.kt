/*
 * Supplies the SmsGateway on each call through a Hilt entry point on the application.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import dagger.hilt.EntryPoints

object SmsGatewayProvider : () -> SmsGateway {
    override fun invoke(): SmsGateway = EntryPoints.get(BaseApplication.instance, SmsGatewayEntryPoint::class.java).smsGateway()
}

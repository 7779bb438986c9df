/*
 * After a 300 ms delay, passes the call signal to handleIncomingCall while lastSessionId is below
 * 5, otherwise resets that counter instead.
 */
package app.callflow

import ai.line.cpp.datatype.message.ALCallSignalMessage
import android.content.Context
import kotlinx.coroutines.delay

internal suspend fun delayedNotify(
	service: CallController,
	context: Context,
	message: ALCallSignalMessage,
) {
	delay(300L)
	if (service.lastSessionId < 5) {
		service.handleIncomingCall(context, message)
		service.lastSessionId++
	} else {
		service.lastSessionId = 0
	}
}

/*
 * Waits 200 milliseconds, then requests input focus on the tag flow layout.
 */
package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatActivity
import kotlinx.coroutines.delay

internal suspend fun showDelayed(activity: CreateChatActivity){
	delay(200)
	activity.mBinding.tagFlowLayout.requestInputFocus()
}

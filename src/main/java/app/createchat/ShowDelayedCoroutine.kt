package app.createchat

import ai.braw.aichat.ui.createchat.CreateChatActivity
import coroutine.ViewModelScopes

internal suspend fun showDelayed(activity: CreateChatActivity){
	// Focus is requested only after a 200 ms delay.
	ViewModelScopes.delay(200)
	activity.mBinding.tagFlowLayout.requestInputFocus()
}

package app.callrecord

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.RecordBaseBinding

// The call records tab of the main screen (AiCallRecordFragment) under the names its pieces use:
// HomeTabActionListener, HomeUiObserver and TabPageChangeCallback name it HomeFragment, and its
// layout's views (activity_ai_call_record, bound by CallRecordBinding over RecordBaseBinding) go
// by these names; the layout ids are in the comments.

typealias HomeFragment = AiCallRecordFragment

/** tabAll / tabMissed / tabTrans: the three tab titles. */
val RecordBaseBinding.firstTab: TextView get() = durationText
val RecordBaseBinding.secondTab: TextView get() = nameText
val RecordBaseBinding.thirdTab: TextView get() = phoneText
val RecordBaseBinding.firstTabText: TextView get() = durationText
val RecordBaseBinding.secondTabText: TextView get() = nameText
val RecordBaseBinding.thirdTabText: TextView get() = phoneText

/** all_bottom / miss_bottom / trans_bottom: the selected tab's underline. */
val RecordBaseBinding.firstTabIndicator: View get() = topDivider
val RecordBaseBinding.secondTabIndicator: View get() = separator
val RecordBaseBinding.thirdTabIndicator: View get() = bottomDivider

/** view_red_dot: new transcriptions on the third tab. */
val RecordBaseBinding.newTranIndicator: View get() = bottomSpacer
val RecordBaseBinding.newTranDot: View get() = bottomSpacer

/** hasVideoCall: the banner of a video call waiting to be joined. */
val RecordBaseBinding.hasVideoCall: View get() = rightLayout

/** The guide texts of the trial call and of the video call. */
val RecordBaseBinding.callGuideDesc: TextView get() = titleText
val RecordBaseBinding.videoGuideDesc: TextView get() = timeText

/** img_call_pad: opens the dial screen (HomeTabActionListener 3). */
val RecordBaseBinding.firstAction: ImageView get() = avatarImage
/** the call settings icon (HomeTabActionListener 4). */
val RecordBaseBinding.secondAction: ImageView get() = downloadIcon
/** viewMakeCallBg: starts the trial call (HomeTabActionListener 5). */
val RecordBaseBinding.secondIcon: View get() = footerDivider
/** videoJoin: joins the waiting video call (HomeTabActionListener 6). */
val RecordBaseBinding.firstIcon: View get() = actionButton
/** imgPhoneIcon: the video call invitation's share choices (HomeTabActionListener 7). */
val RecordBaseBinding.thirdAction: ImageView get() = deleteIcon

/** The title's "connecting" dots (TypingDotsUpdater), while the edge connection is down. */
suspend fun loadTitle(fragment: AiCallRecordFragment, text: String) {
    TypingDotsUpdater(fragment, text).update()
}

/** The video call invitation popup (HomeTabActionListener 7): the view in a padded dialog, shown. */
fun showVideoPopup(activity: android.app.Activity, view: View): app.dialog.PaddedDialog =
    app.dialog.PaddedDialog(activity, view).also { it.show() }

/** Opens the trial call's language choice. */
fun ai.braw.aicall.ui.trycall.TryCallChooseLang.Companion.start(activity: android.app.Activity) {
    activity.startActivity(android.content.Intent(activity, ai.braw.aicall.ui.trycall.TryCallChooseLang::class.java))
}

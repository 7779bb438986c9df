package app.aicall.ui

// CallAiDialogFragment's observers under the names it constructs them by: CallViewBinder's kinds
// are the dialog's view updates (0 the language panel's call info, 1 the pager page, 2 the settings
// panel while sending, 3 the hint icon, 4 the auto-play badge, 5 the speaker icon);
// CallAiDispatchLambda kind 0 is the language-change observer (at most one refresh per 500 ms).
typealias CallAiDialogObserver = CallViewBinder

/** CallAiDispatchLambda's language-change kind as an observer function (the observer takes no result). */
class LanguageChangeObserver(p0: Any?, p1: Any?, p2: Any?, p3: Any?, kind: Int) : (Any?) -> Unit {
    private val action = CallAiDispatchLambda(p0, p1, p2, p3, kind)
    override fun invoke(value: Any?) {
        action(value)
    }
}

// layout_ai_call_ai_dialog's views (CallAiPagerBindingBase) under the names the dialog's pieces
// use, read from their use: the language settings panel, the call-state header shown while sending,
// and the language row shown otherwise.
val app.binding.CallAiPagerBindingBase.lanSettingNewCalling: ai.braw.aicall.widget.AiCallSettingCallingV2
    get() = callingSettingView
val app.binding.CallAiPagerBindingBase.callStateTop: android.view.View get() = headerLayout
val app.binding.CallAiPagerBindingBase.llLangLayout: android.view.View get() = contentLayout

// The dialog's tab titles by page (their taps set speechState 0, 1, 2, the pager page): tabTitleView1
// the conversation, tabTitleView3 the summary, tabTitleView2 the notes; and the title styling steps
// of the dialog's companion under the names SummaryTabChangeListener uses.
val app.binding.CallAiPagerBindingBase.tabConversation: android.widget.TextView get() = tabTitleView1
val app.binding.CallAiPagerBindingBase.tabSummary: android.widget.TextView get() = tabTitleView3
val app.binding.CallAiPagerBindingBase.tabNote: android.widget.TextView get() = tabTitleView2
fun CallAiDialogFragment.setTabSelected(view: android.widget.TextView) = CallAiDialogFragment.selectTabTitle(this, view)
fun CallAiDialogFragment.setTabUnselected(view: android.widget.TextView) = CallAiDialogFragment.unselectTabTitle(this, view)
fun CallAiDialogFragment.setTabIndicator(view: android.widget.TextView) = CallAiDialogFragment.scrollToTabTitle(this, view)

/** The dialog's three pages (conversation, summary, notes). */
val ai.braw.businesshours.CallPagerAdapter.pages: List<*> get() = fragmentList

// Header and footer views the dialog hides once the call ended (CallAiStatusObserver, state 4), read
// from that use: the help icon, the notes line and the clear control.
val app.binding.CallAiPagerBindingBase.questionButton: android.view.View get() = rightIconView
val app.binding.CallAiPagerBindingBase.noteView: android.view.View get() = bottomTitleView
val app.binding.CallAiPagerBindingBase.clearView: android.view.View get() = bottomFooterView

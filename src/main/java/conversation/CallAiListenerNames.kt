package conversation

// CallAiFragment's listeners under the names it constructs them by; each is the app.aicall.ui
// class whose same-numbered kind handles CallAiFragment (kind 0 of FocusChangeListener hides the
// action bar on focus, kind 0 of SearchTextWatcher is the input field's watcher, kinds 0 and 2-6 of
// VoiceHintClickListener are the dtmf close, input, quick reply, translate, chat list and keypad taps;
// kind 0 of CallStateLambda is the quick reply picked in the list).
typealias EditFocusListener = app.aicall.ui.CallInputFocusListener
typealias InputTextWatcher = app.aicall.ui.CallInputTextWatcher
typealias CallActionClickListener = app.aicall.ui.VoiceHintClickListener
typealias QuickReplySelectCallback = app.aicall.ui.CallStateLambda

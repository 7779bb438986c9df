package app.brarimex

import android.view.View
import app.ui.binding2.AbstractZalvoNiaBinding

// Views of the v2 face translation screen that its handlers name but AbstractZalvoNiaBinding does
// not hold (asked of the bindings part). GUESSES from their use, until the binding has them (a
// field of the binding then takes precedence over these):

/** The talk/listen button: selected while connecting, deselected when a reconnect is needed. */
val AbstractZalvoNiaBinding.listenButton: View
    get() = talkTrans

/** The reconnect mark on the talk button, hidden once the reconnect starts. */
val AbstractZalvoNiaBinding.restartView: View
    get() = talkTransIcon

// The split-screen dialog's "more below" hints are its ear icons (ScrollBottomListener hides
// localEarIcon / remoteEarIcon once a list is scrolled to its end).

val app.ui.binding2.VoiceChatBaseBinding.localScrollHint: View
    get() = localEarIcon

val app.ui.binding2.VoiceChatBaseBinding.remoteScrollHint: View
    get() = remoteEarIcon

// The split-screen dialog's two voice buttons: localVoiceState is "me" (VoiceButtonClick kind 0),
// micVoiceState the other person (kind 1).

val app.ui.binding2.VoiceChatBaseBinding.localVoiceButton: View
    get() = localVoiceState

val app.ui.binding2.VoiceChatBaseBinding.remoteVoiceButton: View
    get() = micVoiceState

package call

import app.callbacks2.CallAudioController

/**
 * A call whose audio room has been joined: CallingViewModel.callSession holds one from the
 * moment the controller joins until the call ends, and null otherwise. CallingActivity only
 * disconnects the controller of such a session.
 */
class ActiveCallSession(val controller: CallAudioController, val startTime: Long = System.currentTimeMillis())

package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import app.logging2.Logger2
/**
 * Mode 0 marks the connection as connected and returns Unit; any other mode returns a new
 * ZalvoNiaSpeechListener.
 */
public class CallStateLambda(val callingViewModel:ZalvoNiaActivityViewModel, private val mode:Int): Function0<Any?> {
    override fun invoke(): Any? {
        return when(mode){
            0-> {
                Logger2.debug("joiningChannelSuccess")
                callingViewModel.connectionState.postValue(ConnectionState.CONNECTED)
                Unit
            }
            else-> ZalvoNiaSpeechListener(callingViewModel)
        }
    }
}

/*
 * Handles a join callback according to mode. Mode 0 requires a String argument. Any other mode
 * takes a Number, truncates it to Int, and passes its decimal string to voiceClient.onUserJoin;
 * for example, 12.7 becomes "12".
 */
package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class UserJoinLambda(val callingViewModel:ZalvoNiaActivityViewModel, private val mode:Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An argument of the wrong type throws ClassCastException.
        when(mode) {
            0->{
                (p1 as String).apply {
                    callingViewModel.viewModelScope.launch { }
                }
            }else->{
                (p1 as Number).toInt().apply {
                    callingViewModel.voiceClient.onUserJoin(this.toString())
                }
            }
        }
        // Always returns Unit, whatever the mode.
        return Unit
    }
}

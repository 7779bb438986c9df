/*
 * Captures a PagerCallback with a nullable Uri and InputEvent, and forwards both to
 * factories.handleInputEvent when invoked.
 */
package deeplink

import android.net.Uri
import android.view.InputEvent

class HandleInputEventContinuation(private val service: PagerCallback, private val uri: Uri?, private val event: InputEvent?){
    suspend operator fun invoke() {
        service.factories.handleInputEvent(uri, event)
    }
}

/*
 * Captures a possibly null Uri and passes it to factories.handleUri when invoked.
 */
package deeplink

import android.net.Uri

class HandleUriContinuation(private val service: PagerCallback, private val uri: Uri?){
    suspend operator fun invoke() {
        service.factories.handleUri(uri)
    }
}

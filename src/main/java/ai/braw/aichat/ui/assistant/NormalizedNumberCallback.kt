package ai.braw.aichat.ui.assistant

import app.util.PhoneNumberUtils2

/**
 * Passes the number picked in the sender dialog on in normalized form; the delegate's result is
 * dropped (types 1 and 2 of the shrinker-merged unnamed.ResultMappingFunction, moved here).
 */
class NormalizedNumberCallback(val delegate: (Any?) -> Any?) : (String) -> Unit {

    override fun invoke(it: String) {
        PhoneNumberUtils2.phoneUtil
        delegate(PhoneNumberUtils2.normalize(it))
    }
}

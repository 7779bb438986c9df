/*
 * Casts each value to SpeechTranslationInfo, failing on any other type, and does nothing else.
 */
package app.aicall.ui

import ai.braw.common.model.SpeechTranslationInfo

object SpeechTranslationNoOp : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        it as SpeechTranslationInfo
    }
}

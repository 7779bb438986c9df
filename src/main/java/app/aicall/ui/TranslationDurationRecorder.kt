/*
 * On each callback, stores the translation time in the transcript's duration map as
 * "tranRecognized". It is the current time minus the recorded recognizing and recognized
 * durations.
 */
package app.aicall.ui

import ai.braw.common.base.speech.AICallTranscript

/**
 * Handles updating the translation duration.
 */
private class TranslationDurationRecorder(
    private val trans: AICallTranscript,
    private val type: Int,
) :
    (Int, String) -> Unit {
    /**
     * The Int and String arguments are not read.
     */
    override fun invoke(it: Int, text: String) {
        when (type) {
            0 -> {
                // Missing entries count as 0. With asrRecognizing 200 and asrRecognized 300, the
                // stored value is now minus 500.
                trans.svrStreamMessageDuration.put(
                    "tranRecognized",
                    System.currentTimeMillis() - (trans.svrStreamMessageDuration["asrRecognizing"]
                        ?: 0L) - (trans.svrStreamMessageDuration["asrRecognized"]
                        ?: 0L),
                )
            }
            else -> {
                trans.svrStreamMessageDuration.put(
                    "tranRecognized",
                    System.currentTimeMillis() - (trans.svrStreamMessageDuration["asrRecognizing"]
                        ?: 0L) - (trans.svrStreamMessageDuration["asrRecognized"]
                        ?: 0L),
                )
            }
        }
    }
}

/*
 * Maps a transcript entry to its text so it can be passed as a function value.
 */
package app.callrecord

import ai.braw.common.base.speech.AICallTranscript

internal object TranscriptTextMapper : (AICallTranscript) -> String {
    override fun invoke(item: AICallTranscript): String = item.text
}

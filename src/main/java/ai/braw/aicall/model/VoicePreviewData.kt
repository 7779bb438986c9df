/*
 * Pairs a TextView with the name of the voice timbre it previews.
 */
package ai.braw.aicall.model

import android.widget.TextView

data class VoicePreviewData(
    val textView: TextView,
    val voiceTimbreName: String)

@file:JvmName("TranscribedRowTexts")

package app.callrecord

import app.binding.EmptyStateBaseBinding

// layout_transcribed_fragment's views under their layout ids (emptyRl, rv_trans): the binding base
// holds them as empty and list.
val EmptyStateBaseBinding.emptyRl get() = empty
val EmptyStateBaseBinding.rvTrans get() = list

/** The first three transcripts' texts joined with ";" (the transcribed row's subtitle). */
fun firstTranscriptTexts(list: Iterable<ai.braw.common.base.speech.AICallTranscript>): String =
    list.take(3).joinToString(";") { it.text }

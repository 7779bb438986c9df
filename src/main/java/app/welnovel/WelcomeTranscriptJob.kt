/*
 * Seeds the adapter with two greeting lines: a welcome translated into the peer's language and a
 * reply translated into the user's. Each translation call is skipped when the language is English
 * or unset. It requires translateLanguage to be set, and it ends by clearing the loading state.
 */
package app.welnovel

import ai.braw.common.base.speech.AICallTranscript
import app.callbacks2.TextTranslator
import app.util.getDisplayName

suspend fun CallTranscriptAdapter.welcomeTranscriptJob() = run {
    // Built separately and only handed to the adapter once complete
    val welcomeTranscripts = ArrayList<AICallTranscript>()
    val peerTranl = peerLanguage?.name ?: "en"
    val myTranl = myLanguage?.name ?: "en"
    var welcome: String = "Welcome to AI Call Translation"
    if (peerTranl != "en") {
        welcome = TextTranslator.translateText("Welcome to AI Call Translation", peerTranl)
    }
    // Type 1 falls to the right-side layout in getItemViewType, while the second line's type 2
    // takes a left-side one.
    welcomeTranscripts.add(
        AICallTranscript(
            0,
            0,
            "",
            1,
            welcome,
            null,
            getDisplayName(translateLanguage, false),
            0
        )
    )
    var greatAI: String = "It's great!"
    if (myTranl != "en") {
        greatAI = TextTranslator.translateText("It's great!", myTranl)
    }
    welcomeTranscripts.add(
        AICallTranscript(
            0,
            0,
            "",
            2,
            greatAI,
            null,
            getDisplayName(translateLanguage, false),
            0
        )
    )
    // Replacing the whole list before notifying keeps the adapter from ever showing a half-built
    // set. notifyDataSetChanged must run on the main thread.
    transcripts = welcomeTranscripts
    notifyDataSetChanged()
    onLoadingChanged?.invoke(false)
}

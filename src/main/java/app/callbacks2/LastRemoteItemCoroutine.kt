/*
 * Saves the previous remote transcript item, stores its returned id on it, then replaces it with
 * the new transcript; lastRemoteItem must be non-null.
 */
package app.callbacks2

import ai.braw.common.base.speech.AICallTranscript

suspend inline fun saveLastRemoteItem(
    recognizer: AICallSpeechRecognize,
    text: AICallTranscript
) {
    val callingViewModel = recognizer.callingViewModel
    val id = callingViewModel.voiceTimeList.insertCallTranscript(recognizer.lastRemoteItem!!)
    recognizer.lastRemoteItem!!.id = id
    recognizer.lastRemoteItem = text
}

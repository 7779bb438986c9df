/*
 * Starts streaming queued audio for the calling view model, using a no-op consumer.
 */
package app.callbacks2

suspend fun AzureSpeechRecognizer.prepareCall(): Unit {

    streamQueuedAudio(callingViewModel, NoOpLongConsumer, (UiActionLambda(this, 0) as () -> Unit))


}

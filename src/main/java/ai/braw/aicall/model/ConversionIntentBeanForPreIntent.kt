/*
 * Maps PreIntentMessage21 to PreIntentMessage, passing null as the third argument.
 */
package ai.braw.aicall.model

fun PreIntentMessage21.toPreIntentMessage(): PreIntentMessage {
    return PreIntentMessage(
        answers,
        answersType,
        null,
        messageCode
    )
}
